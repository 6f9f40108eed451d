/*
 * Holds one history row as read-only text: every field is a String returned unchanged by its
 * getter, and the class has no setter or constructor that assigns them.
 */
package com.weldator.model;

/**
 * One recharge or bill payment of the transaction history.
 */
public class HistoryBean {

    /**
     * The money values amt, balance, comm and deduction are Strings, so sums or comparisons need
     * parsing first; as text, "9" sorts after "10".
     */
    private String amt;
    private String balance;
    private String comm;
    private String deduction;
    /**
     * This is a String, not a boolean, so callers get back whatever text is stored and must
     * compare it themselves.
     */
    private String isrefundprocessed;
    private String mn;
    private String opname;
    private String optranid;
    private String status;
    private String summary;
    private String timestamp;
    private String tranid;

    public String getAmt() {
        return amt;
    }

    public String getBalance() {
        return balance;
    }

    public String getComm() {
        return comm;
    }

    public String getDeduction() {
        return deduction;
    }

    public String getIsrefundprocessed() {
        return isrefundprocessed;
    }

    public String getMn() {
        return mn;
    }

    public String getOpname() {
        return opname;
    }

    public String getOptranid() {
        return optranid;
    }

    public String getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTranid() {
        return tranid;
    }
}
