/*
 * Describes one commission slab: min, max and commission are Strings, so range tests need parsing,
 * and ispercent is a boolean that Java leaves false when no value is assigned.
 */
package com.weldator.model;

/**
 * One amount range of a slab commission.
 */
public class Slab {

    private String min;
    private String max;
    private String commission;
    private boolean ispercent;

    public String getMin() {
        return min;
    }

    public String getMax() {
        return max;
    }

    public String getCommission() {
        return commission;
    }

    public boolean getIspercent() {
        return ispercent;
    }
}
