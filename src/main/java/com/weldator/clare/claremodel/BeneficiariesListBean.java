/*
 * Holds one beneficiary as plain text fields written by setters. Nothing is checked or converted,
 * so a field stays null until its setter runs and keeps whatever text it gets, empty strings
 * included.
 */
package com.weldator.clare.claremodel;

/**
 * One beneficiary of the sender.
 */
public class BeneficiariesListBean {

    private String acname;
    /**
     * Held as a String rather than a number, so leading zeros and the exact digits are kept as
     * given.
     */
    private String acno;
    private String bankname;
    private String id;
    private String ifsc;
    private String mobile;
    /**
     * Stored as given; no format check happens here.
     */
    private String upihandle;
    private String isactive;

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

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIfsc() {
        return ifsc;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUpihandle() {
        return upihandle;
    }

    public void setUpihandle(String upihandle) {
        this.upihandle = upihandle;
    }

    public void setIsactive(String isactive) {
        this.isactive = isactive;
    }
}
