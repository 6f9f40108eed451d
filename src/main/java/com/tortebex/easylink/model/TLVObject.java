package com.tortebex.easylink.model;

/** A TLV item that knows which data it belongs to. */
public class TLVObject extends TLVDataObject {
    public DataModel.DataType dataType;

    public TLVObject(DataModel.DataType dataType, int tag, byte[] value) {
        super(tag, value);
        this.dataType = dataType;
    }

    public DataModel.DataType getDataType() {
        return dataType;
    }
}
