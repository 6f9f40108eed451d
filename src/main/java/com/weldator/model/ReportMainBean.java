/*
 * Holds one user's row in a main balance report: the user and role name plus ten amounts stored as
 * decimal strings. It has the same fields, defaults and accessors as ReportDmrBean but is a
 * separate type, so a row of one cannot be passed where the other is expected. Amounts start at
 * "0.0" and text at "", and nothing is computed here.
 */
package com.weldator.model;

public class ReportMainBean {
    private String user = "";
    private String Rolename = "";
    /**
     * Each amount is text, so totals across rows need parsing first. An untouched field parses to
     * 0.0 rather than failing on null.
     */
    private String openingbal = "0.0";
    private String addbalance = "0.0";
    private String baltransfer = "0.0";
    private String addoldrefund = "0.0";
    private String commission = "0.0";
    private String surcharge = "0.0";
    private String totalrecharge = "0.0";
    private String closingbalance = "0.0";
    /**
     * expectedclosing and diff are not derived from openingbal, closingbalance or the other
     * amounts. The code that builds the row must fill them itself.
     */
    private String expectedclosing = "0.0";
    private String diff = "0.0";

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getRolename() {
        return Rolename;
    }

    public void setRolename(String rolename) {
        // Passing null here stores null, so the "" default no longer protects readers of
        // getRolename.
        Rolename = rolename;
    }

    public String getOpeningbal() {
        return openingbal;
    }

    public void setOpeningbal(String openingbal) {
        this.openingbal = openingbal;
    }

    public String getAddbalance() {
        return addbalance;
    }

    public void setAddbalance(String addbalance) {
        this.addbalance = addbalance;
    }

    public String getBaltransfer() {
        return baltransfer;
    }

    public void setBaltransfer(String baltransfer) {
        this.baltransfer = baltransfer;
    }

    public String getAddoldrefund() {
        return addoldrefund;
    }

    public void setAddoldrefund(String addoldrefund) {
        this.addoldrefund = addoldrefund;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getSurcharge() {
        return surcharge;
    }

    public void setSurcharge(String surcharge) {
        this.surcharge = surcharge;
    }

    public String getTotalrecharge() {
        return totalrecharge;
    }

    public void setTotalrecharge(String totalrecharge) {
        this.totalrecharge = totalrecharge;
    }

    public String getClosingbalance() {
        return closingbalance;
    }

    public void setClosingbalance(String closingbalance) {
        this.closingbalance = closingbalance;
    }

    public String getExpectedclosing() {
        return expectedclosing;
    }

    public void setExpectedclosing(String expectedclosing) {
        this.expectedclosing = expectedclosing;
    }

    public String getDiff() {
        return diff;
    }

    public void setDiff(String diff) {
        this.diff = diff;
    }
}
