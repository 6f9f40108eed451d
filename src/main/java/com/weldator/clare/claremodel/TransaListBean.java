/*
 * Holds one transfer as plain text fields, each with a getter and setter pair. Values are stored
 * as given without checks and stay null until set.
 */
package com.weldator.clare.claremodel;

/**
 * One money transfer of the sender.
 */
public class TransaListBean {

    private String acname;
    private String acno;
    /**
     * Text, not a number, so sums or comparisons need parsing by the caller, and non-numeric text
     * such as an empty string would fail there.
     */
    private String amt;
    private String ifsc;
    private String rrn;
    private String status;
    /**
     * Kept as raw text; no date parsing or time zone is applied here.
     */
    private String timestamp;
    /**
     * Also text, so the same parsing applies.
     */
    private String yourcost;

    public String getAcname() {
        return acname;
    }

    public void setAcname(String acname) {
        this.acname = acname;
    }

    public String getAcno() {
        return acno;
    }

    public void setAcno(String acno) {
        this.acno = acno;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getIfsc() {
        return ifsc;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public String getRrn() {
        return rrn;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getYourcost() {
        return yourcost;
    }

    public void setYourcost(String yourcost) {
        this.yourcost = yourcost;
    }
}
