package com.tortebex.easylink.util.tlv;

import com.tortebex.easylink.model.DataModel;
import com.tortebex.easylink.model.TLVDataObject;
import com.tortebex.easylink.model.TLVObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * BER-TLV as EMV uses it. A tag whose low five bits are all set goes on while each further byte
 * has its top bit set; a length below 0x80 is one byte, else 0x81 or 0x82 and one or two bytes.
 * 0x00 and 0xFF between items are padding.
 */
public class TLVUtils {

    /** The top-level items of data, each tagged with dataType. Malformed data throws IllegalArgumentException. */
    public static ArrayList<TLVDataObject> unpackTLVs(DataModel.DataType dataType, byte[] data) {
        ArrayList<TLVDataObject> list = new ArrayList<>();
        int i = 0;
        while (i < data.length) {
            if (data[i] == 0x00 || data[i] == (byte) 0xFF) {
                i++;
                continue;
            }
            int tag = data[i] & 0xFF;
            if ((data[i++] & 0x1F) == 0x1F) {
                do {
                    need(data, i, 1);
                    tag = (tag << 8) | (data[i] & 0xFF);
                } while ((data[i++] & 0x80) != 0);
            }
            need(data, i, 1);
            int len = data[i++] & 0xFF;
            if (len > 0x80) {
                int n = len & 0x7F;
                if (n > 2) {
                    throw new IllegalArgumentException("TLV length of " + n + " bytes");
                }
                need(data, i, n);
                len = 0;
                for (int k = 0; k < n; k++) {
                    len = (len << 8) | (data[i++] & 0xFF);
                }
            } else if (len == 0x80) {
                throw new IllegalArgumentException("indefinite TLV length");
            }
            need(data, i, len);
            byte[] value = new byte[len];
            System.arraycopy(data, i, value, 0, len);
            i += len;
            list.add(new TLVObject(dataType, tag, value));
        }
        return list;
    }

    /** The item as upper-case hex: tag bytes, length, value. */
    public static String packTLV(TLVDataObject tlv) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int tag = tlv.getTag();
        for (int shift = 24; shift > 0; shift -= 8) {
            if ((tag >>> shift) != 0) {
                out.write(tag >>> shift);
            }
        }
        out.write(tag);
        int len = tlv.getValue().length;
        if (len > 0xFF) {
            out.write(0x82);
            out.write(len >>> 8);
        } else if (len > 0x7F) {
            out.write(0x81);
        }
        out.write(len);
        out.write(tlv.getValue(), 0, len);
        StringBuilder sb = new StringBuilder();
        for (byte b : out.toByteArray()) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    private static void need(byte[] data, int offset, int count) {
        if (offset + count > data.length) {
            throw new IllegalArgumentException("TLV data ends at " + data.length + ", item needs " + (offset + count));
        }
    }
}
