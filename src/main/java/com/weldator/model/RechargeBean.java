/*
 * Gathers the reply to a recharge or bill payment into ten String fields, each set through its own
 * setter. balance, field1, remark and status also have getters; each setter stores its argument
 * unchanged.
 */
package com.weldator.model;

/**
 * The result of a recharge or bill payment.
 */
public class RechargeBean {

    /**
     * balance is text, so it can be shown without conversion, but comparing it with an amount
     * needs parsing first.
     */
    private String balance;
    private String field1;
    private String remark;
    private String status;
    private String apirefid;
    /**
     * commission is a String as well, so a value such as "2.50" is kept exactly as given.
     */
    private String commission;
    private String ec;
    private String mn;
    private String reqid;
    private String wallettype;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getField1() {
        return field1;
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setApirefid(String apirefid) {
        this.apirefid = apirefid;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setEc(String ec) {
        this.ec = ec;
    }

    public void setMn(String mn) {
        this.mn = mn;
    }

    public void setReqid(String reqid) {
        this.reqid = reqid;
    }

    public void setWallettype(String wallettype) {
        this.wallettype = wallettype;
    }
}
