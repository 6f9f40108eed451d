/*
 * Describes one member's payment request awaiting approval as twelve mutable String fields. Each
 * field has a setter that stores its argument unchanged, and each except bankid has a getter.
 * Nothing here validates or links the fields, so bank and bankid, or paymentmode and
 * paymentmodeid, are set independently and can disagree if a caller fills only one.
 */
package com.weldator.model;

/**
 * One payment request from a member, waiting for approval.
 */
public class RequestsListBean {

    /**
     * accountnumber is a String, so leading zeros in an account number such as "00123" survive,
     * which a numeric type would drop.
     */
    private String accountnumber;
    /**
     * amt is text, so sorting requests by it as strings would put "500" after "1000".
     */
    private String amt;
    private String bank;
    private String name;
    private String paymentmode;
    private String paymentmodeid;
    private String prid;
    /**
     * slip is stored as given, with no check for null or empty.
     */
    private String slip;
    private String timestamp;
    private String type;
    private String username;
    private String bankid;

    public String getAccountnumber() {
        return accountnumber;
    }

    public void setAccountnumber(String accountnumber) {
        this.accountnumber = accountnumber;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPaymentmode() {
        return paymentmode;
    }

    public void setPaymentmode(String paymentmode) {
        this.paymentmode = paymentmode;
    }

    public String getPaymentmodeid() {
        return paymentmodeid;
    }

    public void setPaymentmodeid(String paymentmodeid) {
        this.paymentmodeid = paymentmodeid;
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

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setBankid(String bankid) {
        this.bankid = bankid;
    }
}
