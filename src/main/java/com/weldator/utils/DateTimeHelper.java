package com.weldator.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the server's timestamps and writes them for display ("05 Jan 2025, 10:15 AM").
 */
public class DateTimeHelper {
    private static final String[] SERVER_FORMATS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm", "yyyy-MM-dd"};

    /** Throws IllegalArgumentException when the text matches none of the server's formats. */
    public static Date parseDateFormat(String text) {
        for (String format : SERVER_FORMATS) {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
            sdf.setLenient(false);
            try {
                return sdf.parse(text);
            } catch (ParseException ignored) {
                // try the next format
            }
        }
        throw new IllegalArgumentException("Unparseable date: " + text);
    }

    public static String toPostDateTime(Date date) {
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(date);
    }
}
