package com.tortebex.easylink.model;

/** Where a TLV item belongs: the terminal's configuration or the card transaction's EMV data. */
public class DataModel {
    public enum DataType { CONFIGURATION_DATA, TRANSACTION_DATA }
}
