package com.albezo.webservice.db.controller;

import android.content.Context;

import com.albezo.sdk.cds.storage.PreferenceManager;
import com.albezo.webservice.AppExecutors;
import com.albezo.webservice.db.AppDatabase;
import com.albezo.webservice.logger.Logger;
import com.albezo.webservice.util.Util;

import java.util.Calendar;

public class DbController {
    private static final String TAG = DbController.class.getSimpleName();

    static AppExecutors appExecutors;
    static AppDatabase database;

    private static DbController sInstance;
    protected static Context context;

    /**
     * Every subclass constructor reassigns these static fields, so building any controller
     * replaces the executor and database for all of them.
     */
    DbController() {
        appExecutors = new AppExecutors();
        database = getDatabase();
    }

    /**
     * Context is stored on every call. getInstance(Context) stores it only while no instance
     * exists.
     */
    public static void createInstance(Context appContext) {
        context = appContext;
        if (sInstance == null) {
            synchronized (DbController.class) {
                if (sInstance == null) {
                    sInstance = new DbController();
                }
            }
        }
    }

    public static DbController getInstance(Context appContext) {
        if (sInstance == null) {
            context = appContext;
            synchronized (DbController.class) {
                if (sInstance == null) {
                    sInstance = new DbController();
                }
            }
        }
        return sInstance;
    }

    /**
     * Reads the static context, so createInstance or getInstance(Context) must run before the
     * first controller is built.
     */
    public AppDatabase getDatabase() {
        return AppDatabase.getInstance(context, appExecutors);
    }

    public AppExecutors getThreadExecutor() {
        return appExecutors;
    }

    public void clearAllTablesData() {
        // Catches only errors raised while submitting the task; an exception inside the task
        // occurs on the disk IO thread and is not caught here.
        try {
            appExecutors.diskIO().execute(() -> database.clearAllTables());
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
    }

    public void closeDatabase() {
        try {
            appExecutors.diskIO().execute(() -> {
                database.close();
            });
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
    }

    /**
     * An interrupt ends the sleep early and is swallowed, leaving the thread's interrupt status
     * cleared.
     */
    public static void addDelay() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) { }
    }

    public static void addDelay(int delay) {
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) { }
    }

    /**
     * Generate start of day timestamp from the day start time
     * This helps to get the operation start time even if the date is still the previous day,
     * but the time is greater than the day operation start time,
     *
     * @return time as long
     * @see PreferenceManager#getOperationStartTime(Context)
     */
    public static Long getDayStartFromOperationStartTime() {
        // Expects "h:mm AM" or "h:mm PM", the hour in 12- or 24-hour form (the picker writes
        // "10:15 PM"); for example, "6:30 AM" gives h "6", m "30" and isAm true. The hour modulo
        // 12 is set with the AM/PM. A value with no ":" or a non-numeric part throws.
        String operationStartTime = PreferenceManager.getOperationStartTime(context);
        // An empty or missing setting falls back to the fixed 05:00 start.
        if (!Util.isEmpty(operationStartTime)) {
            String[] timearray = operationStartTime.split(":");
            boolean isAm = operationStartTime.endsWith("AM");
            String h = timearray[0];
            String m = timearray[1].replaceAll(" AM", "")
                    .replaceAll(" PM", "");
            Calendar calendarFrom = Calendar.getInstance();
            int fromYear = calendarFrom.get(Calendar.YEAR);
            int fromMonth = calendarFrom.get(Calendar.MONTH);
            int fromDay = calendarFrom.get(Calendar.DAY_OF_MONTH);
            calendarFrom.set(fromYear, fromMonth, fromDay,
                    Integer.parseInt(h),
                    Integer.parseInt(m),
                    1);
            calendarFrom.set(Calendar.HOUR, Integer.parseInt(h) % 12);
            if (isAm) {
                calendarFrom.set(Calendar.AM_PM, Calendar.AM);
            } else {
                calendarFrom.set(Calendar.AM_PM, Calendar.PM);
            }

            Calendar calendarTo = Calendar.getInstance();
            calendarTo.set(Calendar.HOUR_OF_DAY, 0);
            calendarTo.set(Calendar.MINUTE, 0);
            calendarTo.set(Calendar.SECOND, 0);

            Calendar operationStartCal = Calendar.getInstance();
            // Moves the start back one day while today's start moment is still ahead of now, so
            // the returned time is never later than the current time.
            if (calendarTo.getTime().getTime() < calendarFrom.getTime().getTime() &&
                    calendarFrom.getTime().getTime() > operationStartCal.getTime().getTime()) {
                calendarFrom.add(Calendar.DAY_OF_MONTH, -1);
            }
            // Returns seconds; milliseconds are dropped by the division.
            return calendarFrom.getTimeInMillis() / 1000;
        }

        long defaultStartTime = getDefaultStartTime();
        Logger.info(TAG, "DayStartFromOperationStartTime :: " + defaultStartTime);
        return defaultStartTime;
    }

    /**
     * Get the current time as a timestamp in seconds
     *
     * @return time as long
     */
    public Long getDayEndFromOperationEndTime() {
        // Returns the current time, not a configured operation end time.
        long currentTime = Calendar.getInstance().getTimeInMillis() / 1000;
        Logger.info(TAG, "DayEndFromOperationEndTime :: " + currentTime);
        return currentTime;
    }

    /**
     * Get the start of day timestamp from present date 05:00 AM,
     * or from the previous day if it is not yet 05:00 AM
     *
     * @return time as long
     */
    public static Long getDefaultStartTime() {
        Calendar startTimeCalendar = Calendar.getInstance();

        int year = startTimeCalendar.get(Calendar.YEAR);
        int month = startTimeCalendar.get(Calendar.MONTH);
        int dayofmonth = startTimeCalendar.get(Calendar.DAY_OF_MONTH);

        startTimeCalendar.set(year, month, dayofmonth);
        startTimeCalendar.set(Calendar.HOUR_OF_DAY, 5);
        startTimeCalendar.set(Calendar.MINUTE, 0);
        startTimeCalendar.set(Calendar.SECOND, 0);

        Calendar currentTime = Calendar.getInstance();
        currentTime.set(Calendar.HOUR_OF_DAY, 0);
        currentTime.set(Calendar.MINUTE, 0);
        currentTime.set(Calendar.SECOND, 0);
        currentTime.set(Calendar.AM_PM, Calendar.AM);
        // Before 05:00 the previous day's 05:00 is used; for example, 03:00 on day D gives D-1
        // 05:00:00.
        if (Calendar.getInstance().getTime().getTime() < startTimeCalendar.getTime().getTime()) {
            startTimeCalendar.add(Calendar.DAY_OF_MONTH, -1);
        }

        return startTimeCalendar.getTimeInMillis() / 1000;
    }

    /**
     * Get the end of day timestamp, one day after the default start time
     *
     * @return time as long
     */
    public Long getDefaultEndTime() {
        Calendar endTimeCalendar = Calendar.getInstance();
        // getDefaultStartTime() is in seconds
        endTimeCalendar.setTimeInMillis(getDefaultStartTime() * 1000);
        // Adds one calendar day, so across a daylight saving change the span is 23 or 25 hours
        // rather than 86400 seconds.
        endTimeCalendar.add(Calendar.DAY_OF_MONTH, 1);
        return endTimeCalendar.getTimeInMillis() / 1000;
    }
}
