package com.weldator.model;

/**
 * One user of the downline, by name.
 */
public class DownLineUserBean {

    private String name;

    public String getName() {
        return name;
    }
}
