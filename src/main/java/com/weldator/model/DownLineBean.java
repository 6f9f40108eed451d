/*
 * Holds one downline user's transaction as eleven read-only strings: amounts, number, provider,
 * three identifiers, status, time and user name.
 */
package com.weldator.model;

/**
 * One transaction of a downline user.
 */
public class DownLineBean {

    /**
     * Kept apart from amt; both are text and must be parsed before any arithmetic.
     */
    private String amountcharged;
    private String amt;
    private String mn;
    private String optranid;
    private String providername;
    private String providertype;
    /**
     * reqid, tranid and optranid are three separate identifier fields for the same transaction.
     */
    private String reqid;
    private String status;
    private String timestamp;
    private String tranid;
    private String uname;

    public String getAmountcharged() {
        return amountcharged;
    }

    public String getAmt() {
        return amt;
    }

    public String getMn() {
        return mn;
    }

    public String getOptranid() {
        return optranid;
    }

    public String getProvidername() {
        return providername;
    }

    public String getProvidertype() {
        return providertype;
    }

    public String getReqid() {
        return reqid;
    }

    public String getStatus() {
        return status;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTranid() {
        return tranid;
    }

    public String getUname() {
        return uname;
    }
}
