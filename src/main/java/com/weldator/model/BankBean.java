/*
 * Holds one bank account's name, number, bank, branch, IFSC code, wallet type and flags, each with
 * a getter and setter except id. Every field is a String, so flags such as isdmr, ismain and
 * allowpaymentrequest hold whatever text they were given. They must be compared as text rather
 * than tested as booleans.
 */
package com.weldator.model;

/**
 * A bank account of the company or the user, as the bank-details screens list it.
 */
public class BankBean {

    private String accountname;
    private String accountnumber;
    /**
     * Whether payment requests may use this account, kept as text like the other flags.
     */
    private String allowpaymentrequest;
    private String bankname;
    private String branchname;
    private String ifsc;
    private String isdmr;
    /**
     * Marks the main account, also as text.
     */
    private String ismain;
    private String wallettype;
    /**
     * This class can only write id; it has no getter for it.
     */
    private String id;

    public String getAccountname() {
        return accountname;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    public String getAccountnumber() {
        return accountnumber;
    }

    public void setAccountnumber(String accountnumber) {
        this.accountnumber = accountnumber;
    }

    public String getAllowpaymentrequest() {
        return allowpaymentrequest;
    }

    public void setAllowpaymentrequest(String allowpaymentrequest) {
        this.allowpaymentrequest = allowpaymentrequest;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBranchname() {
        return branchname;
    }

    public void setBranchname(String branchname) {
        this.branchname = branchname;
    }

    public String getIfsc() {
        return ifsc;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public String getIsdmr() {
        return isdmr;
    }

    public void setIsdmr(String isdmr) {
        this.isdmr = isdmr;
    }

    public String getIsmain() {
        return ismain;
    }

    public void setIsmain(String ismain) {
        this.ismain = ismain;
    }

    public String getWallettype() {
        return wallettype;
    }

    public void setWallettype(String wallettype) {
        this.wallettype = wallettype;
    }

    public void setId(String id) {
        this.id = id;
    }
}
