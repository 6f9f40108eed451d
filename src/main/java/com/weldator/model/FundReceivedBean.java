/*
 * Holds one received balance entry as eight read-only strings, with credit and debit in separate
 * fields.
 */
package com.weldator.model;

/**
 * One balance received from a parent.
 */
public class FundReceivedBean {

    private String balance;
    /**
     * CREDIT and DEBIT use upper-case names, unlike the other fields; anything that maps names
     * onto fields must match that case.
     */
    private String CREDIT;
    private String DEBIT;
    private String paymentMode;
    private String paymentby;
    private String paymentinfo;
    private String timestamp;
    private String tranid;

    public String getBalance() {
        return balance;
    }

    public String getCREDIT() {
        return CREDIT;
    }

    public String getDEBIT() {
        return DEBIT;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPaymentby() {
        return paymentby;
    }

    public String getPaymentinfo() {
        return paymentinfo;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTranid() {
        return tranid;
    }
}
