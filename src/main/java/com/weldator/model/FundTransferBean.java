/*
 * Holds one balance transfer to a member as ten strings with getters and setters, except userId,
 * so an entry can be built or changed as well as read.
 */
package com.weldator.model;

/**
 * One balance transfer to a member.
 */
public class FundTransferBean {

    private String balance;
    /**
     * These upper-case field names differ from the rest, and their accessors getCREDIT and
     * setCREDIT follow that case.
     */
    private String CREDIT;
    private String DEBIT;
    private String firstName;
    private String paymentMode;
    private String paymentinfo;
    private String timestamp;
    private String tranid;
    /**
     * This field is separate from firstName, and each is stored exactly as given.
     */
    private String userName;
    /**
     * This class can only set userId; it has no getter for it.
     */
    private String userId;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCREDIT() {
        return CREDIT;
    }

    public void setCREDIT(String CREDIT) {
        this.CREDIT = CREDIT;
    }

    public String getDEBIT() {
        return DEBIT;
    }

    public void setDEBIT(String DEBIT) {
        this.DEBIT = DEBIT;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getPaymentinfo() {
        return paymentinfo;
    }

    public void setPaymentinfo(String paymentinfo) {
        this.paymentinfo = paymentinfo;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTranid() {
        return tranid;
    }

    public void setTranid(String tranid) {
        this.tranid = tranid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
