/*
 * Describes one row of the recent-transactions list with five String fields, each exposed by a
 * plain getter and never assigned inside the class.
 */
package com.weldator.model;

/**
 * One of the last ten transactions on the home screen.
 */
public class LastTenBean {

    private String amt;
    private String mn;
    private String providername;
    private String status;
    private String timestamp;

    public String getAmt() {
        return amt;
    }

    public String getMn() {
        return mn;
    }

    public String getProvidername() {
        return providername;
    }

    public String getStatus() {
        return status;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
