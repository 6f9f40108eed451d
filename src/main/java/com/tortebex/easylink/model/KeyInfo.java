/*
 * Holds one key load for the terminal: the index and type of the source key, and the slot, length,
 * type and bytes of the key to store. The setters fill every field, but only the destination slot,
 * length and value have getters.
 */
package com.tortebex.easylink.model;

/** A key to write to the terminal: where it comes from, where it goes, and its value. */
public class KeyInfo {
    public byte srcKeyIndex;
    public byte srcKeyType;
    public byte dstKeyIndex;
    /**
     * This length is set separately from dstKeyValue, and nothing here makes it agree with the
     * array's length.
     */
    public byte dstKeyLen;
    public byte dstKeyType;
    public byte[] dstKeyValue;

    public void setSrcKeyIndex(byte srcKeyIndex) {
        this.srcKeyIndex = srcKeyIndex;
    }

    public void setSrcKeyType(byte srcKeyType) {
        this.srcKeyType = srcKeyType;
    }

    public void setDstKeyIndex(byte dstKeyIndex) {
        this.dstKeyIndex = dstKeyIndex;
    }

    public void setDstKeyLen(byte dstKeyLen) {
        this.dstKeyLen = dstKeyLen;
    }

    public void setDstKeyType(byte dstKeyType) {
        this.dstKeyType = dstKeyType;
    }

    public void setDstKeyValue(byte[] dstKeyValue) {
        this.dstKeyValue = dstKeyValue;
    }

    public byte getDstKeyIndex() {
        return dstKeyIndex;
    }

    public byte getDstKeyLen() {
        return dstKeyLen;
    }

    public byte[] getDstKeyValue() {
        return dstKeyValue;
    }
}
