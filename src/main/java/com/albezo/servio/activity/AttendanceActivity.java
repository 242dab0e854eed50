/*
 * Shows total attendance time per employee for a chosen range and prints it as a summary or
 * detailed receipt. The spinner picks the range: its first two entries fill startTime and endTime
 * from RcDateFormatter for today or yesterday and fetch at once, while any other entry reveals two
 * date buttons whose picker callback sets the bounds. getAttendanceReport sends the range to
 * RcWebServices, sorts the returned rows by total time, longest first, and hands them to
 * SummaryAdapter, which also toggles the "no entries" view. Both print buttons send the latest
 * rows and range to RcReceipt, so they print whatever was last loaded.
 */
package com.albezo.servio.activity;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.albezo.sdk.cds.storage.PreferenceManager;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.model.response.AttendanceResponse;
import com.albezo.webservice.receipt.RcReceipt;
import com.albezo.webservice.util.RcApiResponseCodes;
import com.albezo.webservice.util.RcDateFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class AttendanceActivity extends BaseActivity {

    private AppCompatButton startDateBtn, endDateBtn;
    private RecyclerView attendanceSummaryRcv;
    private SummaryAdapter summaryAdapter;
    private View customDateLayout, noEntriesTV;

    /**
     * Latest fetched rows, kept for the print buttons; reset to an empty list when the server
     * returns no data or a not-found code.
     */
    private List<AttendanceResponse.Data> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_report);
        setTitle(R.string.attendance_report);
        displayBackButton();
        initViews();
    }

    private void initViews() {
        startDateBtn = findViewById(R.id.startDateBtn);
        endDateBtn = findViewById(R.id.endDateBtn);
        attendanceSummaryRcv = findViewById(R.id.attendanceSummaryRcv);

        summaryAdapter = new SummaryAdapter();
        attendanceSummaryRcv.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        attendanceSummaryRcv.addItemDecoration(dividerItemDecoration);

        attendanceSummaryRcv.setAdapter(summaryAdapter);

        startDateBtn.setOnClickListener(v -> {
            isStartDate = true;
            showDatePickerDialog();
        });

        endDateBtn.setOnClickListener(v -> {
            isStartDate = false;
            showDatePickerDialog();
        });

        customDateLayout = findViewById(R.id.customDateLayout);
        noEntriesTV = findViewById(R.id.noEntriesTV);

        // Both views start hidden; the spinner and the adapter decide when to show them.
        customDateLayout.setVisibility(View.GONE);
        noEntriesTV.setVisibility(View.GONE);

        MaterialButton summaryBtn = findViewById(R.id.summaryBtn);
        MaterialButton detailedBtn = findViewById(R.id.detailedBtn);

        // The last argument chooses summary (true) or detailed (false); fields are read at click
        // time, so a click before the first load passes an empty list.
        summaryBtn.setOnClickListener(v -> RcReceipt.getInstance(context).printAttendanceReport(dataList, startTime, endTime, true));
        detailedBtn.setOnClickListener(v -> RcReceipt.getInstance(context).printAttendanceReport(dataList, startTime, endTime, false));

        AppCompatSpinner spinner = findViewById(R.id.spinner);

        View spinnerLayout = findViewById(R.id.spinnerLayout);
        View spinnerIndicator = findViewById(R.id.spinnerIndicator);

        // Taps on the surrounding layout and the indicator also open the spinner's drop-down.
        spinnerLayout.setOnClickListener(v -> spinner.performClick());
        spinnerIndicator.setOnClickListener(v -> spinner.performClick());
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                // Any position above 1 is a custom range, for which nothing is fetched until an
                // end date is picked.
                if (position == 0) {
                    //today
                    startTime = RcDateFormatter.getDayStartTimeInMillis() * 1000L;
                    endTime = RcDateFormatter.getDayEndTimeInMillis() * 1000L;

                    customDateLayout.setVisibility(View.GONE);
                    getAttendanceReport();
                } else if (position == 1) {
                    //yesterday
                    Calendar yesterday = Calendar.getInstance();
                    // Moving the calendar back one day lets getMinMaxTimestamp return that day's
                    // bounds at index 0 and 1, which are scaled by 1000 like the today bounds.
                    yesterday.add(Calendar.DAY_OF_MONTH, -1);

                    long[] dayTime = RcDateFormatter.getMinMaxTimestamp(yesterday);
                    startTime = dayTime[0] * 1000;
                    endTime = dayTime[1] * 1000;

                    customDateLayout.setVisibility(View.GONE);
                    getAttendanceReport();
                } else {
                    // The button labels are reset, but startTime and endTime keep their previous
                    // values until new dates are chosen.
                    customDateLayout.setVisibility(View.VISIBLE);
                    startDateBtn.setText(R.string.start_date);
                    endDateBtn.setText(R.string.end_date);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Starts on the first entry, the today range.
        spinner.setSelection(0);
    }

    long startTime;
    long endTime;
    /**
     * Tells the shared date listener which bound the open picker sets; each date button sets it
     * before showing the dialog.
     */
    boolean isStartDate = true;

    /**
     * The picker's month is 0-based, so the label adds 1; month 2 is shown as "03".
     */
    DatePickerDialog.OnDateSetListener onDateSetListener = (view, year, month, dayOfMonth) -> {
        Calendar newDate = Calendar.getInstance();
        newDate.set(year, month, dayOfMonth);

        String dateStr = String.format(Util.getLocale(), "%02d-%02d-%04d", month + 1, dayOfMonth, year);
        // A start date is set to 00:00:01 and only stored; an end date is set to 23:59:59 and
        // starts the fetch, so picking only an end date reuses the previous startTime.
        if (isStartDate) {
            newDate.set(newDate.get(Calendar.YEAR),
                    newDate.get(Calendar.MONTH),
                    newDate.get(Calendar.DATE),
                    0, 0, 1);
            startDateBtn.setText(dateStr);
            startTime = newDate.getTimeInMillis();
        } else {
            newDate.set(newDate.get(Calendar.YEAR),
                    newDate.get(Calendar.MONTH),
                    newDate.get(Calendar.DATE),
                    23, 59, 59);
            endDateBtn.setText(dateStr);
            endTime = newDate.getTimeInMillis();
            getAttendanceReport();
        }
    };

    /**
     * Builds a timestamp in seconds from the stored operation start or end time on the day of
     * newDate; "7:30 AM" splits into hour "7" and minutes "30" once " AM" is removed, and the hour
     * is set to 7 - 3 = 4. Only " AM" is stripped, so any other text after the minutes makes
     * parseInt throw NumberFormatException; an empty stored value uses the default helpers
     * instead.
     */
    private long getTimeInMillsOperationTime(Calendar newDate, boolean isStartTime) {
        String operationTime;
        if (isStartTime) {
            operationTime = PreferenceManager.getOperationStartTime(context);
        } else {
            operationTime = PreferenceManager.getOperationEndTime(context);
        }
        long mTime;
        if (!com.albezo.webservice.util.Util.isEmpty(operationTime)) {
            String[] operationTimes = operationTime.split(":");
            String hrs = operationTimes[0];
            String mins = operationTimes[1].replaceAll(" AM", "");

            newDate.set(newDate.get(Calendar.YEAR),
                    newDate.get(Calendar.MONTH),
                    newDate.get(Calendar.DATE),
                    Integer.parseInt(hrs) - 3, Integer.parseInt(mins), 1);

            // Dividing by 1000 turns milliseconds into seconds.
            mTime = newDate.getTimeInMillis() / 1000;
        } else {
            mTime = isStartTime ? getDefaultStartTime(newDate) : getDefaultEndTime(newDate);
        }
        return mTime;
    }

    /**
     * Parses the fixed "5:00" and sets the hour to 5 - 7 = -2; Calendar is lenient by default, so
     * this rolls back to 22:00:01 on the previous day, returned in seconds.
     */
    private Long getDefaultStartTime(Calendar newDate) {
        String defaultStartTime = "5:00";

        String[] operationTimes = defaultStartTime.split(":");
        String hrs = operationTimes[0];
        String mins = operationTimes[1];

        Calendar calendar = Calendar.getInstance();
        calendar.set(newDate.get(Calendar.YEAR),
                newDate.get(Calendar.MONTH),
                newDate.get(Calendar.DATE),
                Integer.parseInt(hrs) - 7, Integer.parseInt(mins), 1);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * Same steps for "4:59": hour 4 - 7 = -3 rolls back to 21:59:01 on the previous day.
     */
    private Long getDefaultEndTime(Calendar newDate) {
        String defaultEndTime = "4:59";

        String[] operationTimes = defaultEndTime.split(":");
        String hrs = operationTimes[0];
        String mins = operationTimes[1];

        Calendar calendar = Calendar.getInstance();
        calendar.set(newDate.get(Calendar.YEAR),
                newDate.get(Calendar.MONTH),
                newDate.get(Calendar.DATE),
                Integer.parseInt(hrs) - 7, Integer.parseInt(mins), 1);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * Opens on today's date; the picked date goes to onDateSetListener, which reads isStartDate to
     * know which bound to set.
     */
    private void showDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                onDateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    private void getAttendanceReport() {
        // The progress dialog is hidden in both callbacks, including when onSuccess sends a null
        // response on to onFailure.
        showProgressDialog(true);
        RcWebServices.getInstance(this).getAttendanceReport(startTime,
                endTime,
                new Callback<AttendanceResponse>() {
                    @Override
                    public void onSuccess(AttendanceResponse object) {
                        showProgressDialog(false);
                        if (object != null) {
                            List<AttendanceResponse.Data> dataList = object.getData();
                            if (dataList != null) {
                                // Sorts in place, comparing o2 to o1 for descending total time;
                                // totals 3600, 7200, 1800 become 7200, 3600, 1800.
                                Collections.sort(dataList, (o1, o2) -> o2.getTotalTime().compareTo(o1.getTotalTime()));

                                AttendanceActivity.this.dataList = dataList;
                                summaryAdapter.updateList(dataList);
                            } else {
                                AttendanceActivity.this.dataList = new ArrayList<>();
                                summaryAdapter.updateList(new ArrayList<>());
                            }
                        } else {
                            // A null body goes through the failure path with code 1 and a generic
                            // message, so it shows an error dialog unless 1 equals the not-found
                            // code.
                            onFailure(1, getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showProgressDialog(false);
                        // Not found means no rows in range: the empty view shows and the rows are
                        // cleared so printing cannot reuse old data; other codes keep the previous
                        // rows and show the message.
                        if (code == RcApiResponseCodes.RESOURCE_NOT_FOUND_CODE) {
                            noEntriesTV.setVisibility(View.VISIBLE);
                            AttendanceActivity.this.dataList = new ArrayList<>();
                            summaryAdapter.updateList(new ArrayList<>());
                        } else {
                            DialogUtils.showErrMessage(AttendanceActivity.this, msg);
                        }
                    }
                });
    }

    private class SummaryAdapter extends RecyclerView.Adapter<SummaryAdapter.ViewHolder> {

        List<AttendanceResponse.Data> dataList = new ArrayList<>();

        /**
         * Shows the empty view for an empty list and hides it otherwise; every caller here passes
         * a non-null list, which isEmpty needs.
         */
        void updateList(List<AttendanceResponse.Data> dataList) {
            this.dataList = dataList;
            if (dataList.isEmpty()) {
                noEntriesTV.setVisibility(View.VISIBLE);
            } else {
                noEntriesTV.setVisibility(View.GONE);
            }
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_attendance_item, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            AttendanceResponse.Data data = dataList.get(position);
            holder.nameTv.setText(data.getEmployeeName());
            holder.hourTv.setText((RcDateFormatter.secondsToTime(data.getTotalTime())));
        }

        /**
         * Appends a new line and "Hr" after the hour, then draws that suffix at 80% size in black;
         * the spans start at hour.length(), so the hour text keeps the view's own style.
         */
        private Spannable getHourSpannable(String hour) {
            String hourText = hour + '\n' + "Hr";

            Spannable mSpannable = new SpannableString(hourText);
            //relative size
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.8f);
            mSpannable.setSpan(relativeSizeSpan, hour.length(), hourText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            //foreground color
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLACK);
            mSpannable.setSpan(foregroundColorSpan, hour.length(), hourText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            return mSpannable;
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView nameTv;
            private final TextView hourTv;

            public ViewHolder(View itemView) {
                super(itemView);
                nameTv = itemView.findViewById(R.id.nameTv);
                hourTv = itemView.findViewById(R.id.hourTv);
            }
        }
    }
}
