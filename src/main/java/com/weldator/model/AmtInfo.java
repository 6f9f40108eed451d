package com.weldator.model;

/**
 * One amount option of a fetched bill.
 */
public class AmtInfo {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
