package com.weldator.utilities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Format checks of the forms: report dates, PAN, Aadhaar and UPI ids.
 */
public class ValidationUtils {

    /** Verhoeff tables: the check digit scheme of Aadhaar numbers. */
    private static final int[][] D = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {1, 2, 3, 4, 0, 6, 7, 8, 9, 5},
            {2, 3, 4, 0, 1, 7, 8, 9, 5, 6}, {3, 4, 0, 1, 2, 8, 9, 5, 6, 7},
            {4, 0, 1, 2, 3, 9, 5, 6, 7, 8}, {5, 9, 8, 7, 6, 0, 4, 3, 2, 1},
            {6, 5, 9, 8, 7, 1, 0, 4, 3, 2}, {7, 6, 5, 9, 8, 2, 1, 0, 4, 3},
            {8, 7, 6, 5, 9, 3, 2, 1, 0, 4}, {9, 8, 7, 6, 5, 4, 3, 2, 1, 0}};
    private static final int[][] P = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {1, 5, 7, 6, 2, 8, 3, 0, 9, 4},
            {5, 8, 0, 3, 7, 9, 6, 1, 4, 2}, {8, 9, 1, 6, 0, 4, 3, 5, 2, 7},
            {9, 4, 5, 3, 1, 2, 8, 7, 6, 0}, {4, 2, 8, 6, 5, 7, 3, 9, 0, 1},
            {2, 7, 9, 3, 8, 0, 6, 4, 1, 5}, {7, 0, 4, 6, 9, 1, 3, 2, 5, 8}};

    /** A real calendar date written dd-MM-yyyy, as the report screens' date fields hold it. */
    public boolean validate(String date) {
        if (date == null || !date.matches("\\d{2}-\\d{2}-\\d{4}")) {
            return false;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        sdf.setLenient(false);
        try {
            sdf.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /** Five capital letters, four digits and a capital letter, e.g. ABCDE1234F. */
    public static boolean validatePanNumber(String pan) {
        return pan != null && pan.matches("[A-Z]{5}[0-9]{4}[A-Z]");
    }

    /** Digits only, whose last digit is the Verhoeff check digit of the others (the length is checked by the callers). */
    public static boolean validateAadharNumber(String aadhaar) {
        if (aadhaar == null || !aadhaar.matches("\\d+")) {
            return false;
        }
        int c = 0;
        int len = aadhaar.length();
        for (int i = 0; i < len; i++) {
            c = D[c][P[i % 8][aadhaar.charAt(len - 1 - i) - '0']];
        }
        return c == 0;
    }

    /** A UPI id: a handle, "@" and the bank's name, e.g. name.1@okbank. */
    public static boolean isValidUpi(String upi) {
        return upi != null && upi.matches("[a-zA-Z0-9.\\-_]{2,256}@[a-zA-Z]{2,64}");
    }
}
