package com.albezo.webservice.db.converter;

import java.util.Date;

public class DateConverter {
    /**
     * Converts long to {@link Date}.
     * @param timestamp The timestamp in milliseconds.
     * @return The Date, or null if timestamp is null.
     */
    public static Date toDate(Long timestamp) {
        // Null passes through so a missing value stays missing; a timestamp of 0 gives the epoch,
        // not null.
        return timestamp == null ? null : new Date(timestamp);
    }

    /**
     * Converts a {@link Date} to a timestamp.
     * @param date The Date to convert.
     * @return The long milliseconds from 1970.
     */
    public static Long toTimestamp(Date date) {
        // Milliseconds since the epoch, so a round trip through toDate keeps full precision.
        return date == null ? null : date.getTime();
    }

}
