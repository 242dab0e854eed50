/*
 * Converts between OffsetDateTime and ISO-8601 text that carries an offset. OffsetDateTime.parse
 * reads the same ISO_OFFSET_DATE_TIME layout that formatter writes, so formatted output parses
 * back.
 */
package com.albezo.webservice.db.converter;

import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class IsoDateConverter {
    private static DateTimeFormatter formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;

    /**
     * No null check here or in fromOffsetDateTime, so null input throws.
     */
    public static OffsetDateTime toOffsetDateTime(String value) {
        return OffsetDateTime.parse(value);
    }
    
    public static String fromOffsetDateTime(OffsetDateTime date) {
        return date.format(formatter);
    }
}
