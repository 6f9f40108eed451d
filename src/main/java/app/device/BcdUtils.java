/*
 * Converts text to hexadecimal strings and hex or digit strings to byte arrays with static
 * helpers; strToBcd uses digitValue to turn each character into one nibble.
 */
package app.device;

public class BcdUtils {
    public static final char[] HEX_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    // Maps 'a'-'z' and 'A'-'Z' to 10 and up, anything else relative to '0'
    public static int digitValue(byte c) {
        if (c >= 97 && c <= 122) {
            // Subtracting 'W' (87) puts 'a' at 10, so 'c' (99) gives 12.
            return c - 'W';
        }
        if (c >= 65 && c <= 90) {
            // Subtracting '7' (55) puts 'A' at 10.
            return c - '7';
        }
        return c - '0';
    }

    public static String stringToHex(String s) {
        char[] ch = s.toCharArray();
        StringBuffer str = new StringBuffer();
        for (int i = 0; i < ch.length; i++) {
            // No padding is added, so "A1" gives "4131".
            str.append(Integer.toHexString(ch[i]));
        }
        return str.toString();
    }

    public static byte[] hexToBytes(String s) {
        int sz = s.length();
        if (sz > 0 && sz % 2 != 0) {
            throw new RuntimeException("odd-length string");
        }
        byte[] ret = new byte[(sz / 2)];
        for (int i = 0; i < sz; i += 2) {
            int hi = Character.digit(s.charAt(i), 16);
            int lo = Character.digit(s.charAt(i + 1), 16);
            if (hi == -1 || lo == -1) {
                throw new RuntimeException("non-hex digit");
            }
            // For "1F", hi 1 and lo 15 give (1 << 4) + 15 = 31.
            ret[i / 2] = (byte) ((hi << 4) + lo);
        }
        return ret;
    }

    public static byte[] strToBcd(String s) {
        if (s != null) {
            int sz = s.length();
            if (sz % 2 != 0) {
                // Padding on the left keeps digits aligned, so "123" becomes "0123" and packs to
                // 0x01, 0x23.
                s = "0" + s;
                sz = s.length();
            }
            int size = sz;
            // After padding, sz below 2 means only an empty string, giving an empty array.
            if (sz >= 2) {
                size = sz / 2;
            }
            byte[] ret = new byte[size];
            byte[] ch = s.getBytes();
            for (int i = 0; i < ch.length / 2; i++) {
                int j = i * 2;
                ret[i] = (byte) ((digitValue(ch[j]) << 4) + digitValue(ch[j + 1]));
            }
            return ret;
        }
        throw new IllegalArgumentException("strToBcd input arg is null");
    }
}
