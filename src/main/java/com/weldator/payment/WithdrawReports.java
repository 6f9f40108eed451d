/*
 * Holds one withdrawal row of the report as twelve String fields. Each setter stores its argument
 * as given, and nine of the fields also have getters.
 */
package com.weldator.payment;

/**
 * One withdrawal (settlement) of the report.
 */
public class WithdrawReports {

    /**
     * acno stays a String, so an account number keeps its leading zeros; "000123" is not shortened
     * to 123.
     */
    private String acno;
    /**
     * amount is text, so totals over several rows need each value parsed first.
     */
    private String amount;
    private String bank;
    private String bene_name;
    /**
     * ifsc is stored without any format or length check.
     */
    private String ifsc;
    private String status;
    /**
     * timestamp is kept exactly as the setter received it, so ordering rows by it depends on the
     * text's format.
     */
    private String timestamp;
    private String tranid;
    private String type;
    private String cust_id;
    private String ipay_id;
    private String optxn;

    public String getAcno() {
        return acno;
    }

    public void setAcno(String acno) {
        this.acno = acno;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBene_name() {
        return bene_name;
    }

    public void setBene_name(String bene_name) {
        this.bene_name = bene_name;
    }

    public String getIfsc() {
        return ifsc;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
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

    public String getTranid() {
        return tranid;
    }

    public void setTranid(String tranid) {
        this.tranid = tranid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public void setIpay_id(String ipay_id) {
        this.ipay_id = ipay_id;
    }

    public void setOptxn(String optxn) {
        this.optxn = optxn;
    }
}
