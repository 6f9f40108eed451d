/*
 * Grows a byte array by copying the old contents and the new bytes into a fresh array on each
 * append; data stays null until the first append or setData, and length reports 0 for null.
 */
package app.device;

public class ByteBuilder {
    public static byte[] zeroByte;
    public byte[] data = null;

    static {
        byte[] bytes = new byte[1];
        zeroByte = bytes;
        bytes[0] = 0;
    }

    public void appendByte(byte value) {
        appendBytes(new byte[]{value}, 1);
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public final void appendBytes(byte[] bytes, int n) {
        int llen = length();
        byte[] nbuf = new byte[llen + n];
        if (llen > 0) {
            System.arraycopy(data, 0, nbuf, 0, llen);
        }
        // Only the first n bytes of the argument are copied.
        System.arraycopy(bytes, 0, nbuf, llen, n);
        setData(nbuf);
    }

    public byte[] getData() {
        return data;
    }

    public int length() {
        if (data == null) {
            return 0;
        }
        return data.length;
    }
}
