// Stand-in for the terminal vendor's conversion helper (com.pax.gl.utils.impl, served by no
// registry): packs a string of hex digits into BCD bytes, two digits a byte.
package com.pax.gl.utils.impl;

public class Convert {

    public enum EPaddingPosition { PADDING_LEFT, PADDING_RIGHT }

    /** An odd count of digits gets a '0' on the side given: "ABC" right-padded is {0xAB, 0xC0}. */
    public static byte[] strToBcd(String str, EPaddingPosition paddingPosition) {
        if (str == null) {
            return null;
        }
        if (str.length() % 2 != 0) {
            str = paddingPosition == EPaddingPosition.PADDING_LEFT ? "0" + str : str + "0";
        }
        byte[] out = new byte[str.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(str.charAt(2 * i), 16);
            int lo = Character.digit(str.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not a hex digit in " + str);
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }
}
