package com.weldator.model;

/**
 * One additional detail of a fetched bill.
 */
public class AddInfo {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
