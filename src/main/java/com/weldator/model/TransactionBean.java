/*
 * Holds one transaction record as ten @Expose string fields for Gson. The two refund getters turn
 * their flags into display labels instead of returning them raw. getIsrefundrequest maps "true" to
 * "Pending" and anything else to "Request Refund", while getIsrefundprocessed combines both flags
 * into one status label.
 */
package com.weldator.model;

import com.google.gson.annotations.Expose;

public class TransactionBean {
    @Expose
    private String timestamp;
    @Expose
    private String providername;
    @Expose
    private String mn;
    @Expose
    private String amt;
    @Expose
    private String optranid;
    @Expose
    private String status;
    @Expose
    private String isrefundrequest;
    @Expose
    private String isrefundprocessed; // 0 = pending; 1 = accepted; 2 = declined
    @Expose
    private String reqid;
    @Expose
    private String tranid;

    public TransactionBean() {
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getProvidername() {
        return providername;
    }

    public void setProvidername(String providername) {
        this.providername = providername;
    }

    public String getMn() {
        return mn;
    }

    public void setMn(String mn) {
        this.mn = mn;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getOptranid() {
        return optranid;
    }

    public void setOptranid(String optranid) {
        this.optranid = optranid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsrefundrequest() {
        // The field must be set before this call, because equals is called on it and a null value
        // throws NullPointerException. "false" or any other text gives "Request Refund".
        if (isrefundrequest.equals("true")) {
            return "Pending";
        } else {
            return "Request Refund";
        }

    }

    public void setIsrefundrequest(String isrefundrequest) {
        this.isrefundrequest = isrefundrequest;
    }

    public String getIsrefundprocessed() {
        // For example, processed "0" with request "true" gives "Pending...", but "0" with request
        // "false" falls through to "Request Refund". "1" and "2" give their labels whatever the
        // request flag holds. isrefundprocessed must be non-null, and isrefundrequest must be too
        // when processed is "0".
        if (isrefundprocessed.equals("0") && isrefundrequest.equals("true")) {
            return "Pending...";
        } else if (isrefundprocessed.equals("1")) {
            return "Accepted";
        } else if (isrefundprocessed.equals("2")) {
            return "Declined";
        } else {
            return "Request Refund";
        }

    }

    public void setIsrefundprocessed(String isrefundprocessed) {
        this.isrefundprocessed = isrefundprocessed;
    }

    public String getReqid() {
        return reqid;
    }

    public void setReqid(String reqid) {
        this.reqid = reqid;
    }

    public String getTranid() {
        return tranid;
    }

    public void setTranid(String tranid) {
        this.tranid = tranid;
    }
}
