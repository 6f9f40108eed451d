/*
 * Stores one payment request sent by the user as mutable String fields, each set through its own
 * setter. Setters store the value as given, with no trimming, parsing or null check, so a caller
 * reading amt or timestamp gets back exactly the text it put in.
 */
package com.weldator.model;

/**
 * One payment request the user sent.
 */
public class MyRequestsListBean {

    private String amt;
    /**
     * Like every field here, declinereason stays null until its setter runs, so a list row built
     * without it must tolerate null.
     */
    private String declinereason;
    private String paymentinfo;
    private String paymentmode;
    private String prid;
    private String slip;
    private String status;
    private String timestamp;
    private String wallettype;
    private String paymentmodeid;
    private String type;

    public String getAmt() {
        return amt;
    }

    /**
     * The amount is kept as a String, so a value such as "1,500.00" is stored unchanged and any
     * arithmetic needs parsing by the caller.
     */
    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getDeclinereason() {
        return declinereason;
    }

    public void setDeclinereason(String declinereason) {
        this.declinereason = declinereason;
    }

    public String getPaymentinfo() {
        return paymentinfo;
    }

    public void setPaymentinfo(String paymentinfo) {
        this.paymentinfo = paymentinfo;
    }

    public String getPaymentmode() {
        return paymentmode;
    }

    public void setPaymentmode(String paymentmode) {
        this.paymentmode = paymentmode;
    }

    public String getPrid() {
        return prid;
    }

    public void setPrid(String prid) {
        this.prid = prid;
    }

    public String getSlip() {
        return slip;
    }

    public void setSlip(String slip) {
        this.slip = slip;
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

    public String getWallettype() {
        return wallettype;
    }

    public void setWallettype(String wallettype) {
        this.wallettype = wallettype;
    }

    public void setPaymentmodeid(String paymentmodeid) {
        this.paymentmodeid = paymentmodeid;
    }

    public void setType(String type) {
        this.type = type;
    }
}
