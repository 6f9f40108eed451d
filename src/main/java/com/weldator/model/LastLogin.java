/*
 * Carries one sign-in record as five String fields that callers only read through plain getters;
 * nothing in the class sets or checks them.
 */
package com.weldator.model;

/**
 * One sign-in of the user: where and from which device.
 */
public class LastLogin {

    private String device;
    private String ip;
    private String location;
    private String timestamp;
    private String type;

    public String getDevice() {
        return device;
    }

    public String getIp() {
        return ip;
    }

    public String getLocation() {
        return location;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }
}
