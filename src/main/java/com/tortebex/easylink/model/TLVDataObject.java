package com.tortebex.easylink.model;

/** One BER-TLV item: its tag (all tag bytes, e.g. 0x9F02) and its value. */
public class TLVDataObject {
    public int tag;
    public byte[] value;

    public TLVDataObject(int tag, byte[] value) {
        this.tag = tag;
        this.value = value;
    }

    public int getTag() {
        return tag;
    }

    public byte[] getValue() {
        return value;
    }
}
