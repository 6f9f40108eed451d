/*
 * Encodes byte arrays as uppercase hex text and decodes hex back to bytes or characters. parseHex
 * does the digit decoding, storing each digit's value in the static v before placing it as a high
 * or low nibble.
 */
package app.device;

public class HexCodec {

    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'A', 'B', 'C', 'D', 'E', 'F'
    };
    public static int v;

    public static String hexToText(String str) {
        StringBuilder output = new StringBuilder("");
        for (int i = 0; i < str.length(); i += 2) {
            // Takes two digits per char, so "4142" gives "AB"; with an odd length, substring
            // throws on the last pair.
            String s = str.substring(i, i + 2);
            int decimal = Integer.parseInt(s, 16);
            output.append((char) decimal);
        }
        return output.toString();
    }

    public static String bytesToHex(byte[] in) {
        return bytesToHex(in, 0, in.length);
    }

    public static String bytesToHex(byte[] in, int offset, int byteLen) {
        StringBuffer sb = new StringBuffer(byteLen * 2);
        for (int i = offset, n = offset + byteLen; i < n; i++) {
            appendHexByte(in[i], sb);
        }
        return sb.toString();
    }

    public static void appendHexByte(byte b, StringBuffer sb) {
        char[] digits = HEX_DIGITS;
        // Masking before shifting keeps negative bytes in range, so (byte) 0xF3 yields 'F' then
        // '3'.
        sb.append(digits[(b & 0xf0) >> 4]);
        sb.append(digits[b & 0x0f]);
    }

    public static byte[] parseHex(String hex) {
        int hexLen = hex.length();
        // For "ABC" this makes 2 bytes: 0x0A from the lone first digit, then 0xBC.
        byte[] out = new byte[(hexLen + 1) / 2];
        int i = 0;
        int pos = 0;
        // With an odd length the first digit is a low nibble on its own
        boolean highNibble = hexLen % 2 != 1;
        byte b = 0;
        while (i < hexLen) {
            int c = hex.charAt(i);
            if (c >= 48 && c <= 57) {
                v = c - 48;
            } else if (c >= 65 && c <= 70) {
                v = c - 65 + 10;
            } else if (c >= 97 && c <= 102) {
                v = c - 97 + 10;
            } else {
                throw new NumberFormatException("Invalid hex digit '" + ((char) c) + "'.");
            }
            i++;
            if (highNibble) {
                b = (byte) (v << 4);
            } else {
                // The high nibble from the previous digit is already in b, so adding v completes
                // the byte before it is stored.
                b += (byte) v;
                out[pos] = b;
                pos++;
            }
            highNibble = !highNibble;
        }
        return out;
    }

    public static String hexToAscii(String hex) {
        return new String(parseHex(hex));
    }
}
