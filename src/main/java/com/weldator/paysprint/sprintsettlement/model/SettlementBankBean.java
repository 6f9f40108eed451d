/*
 * Describes one bank of the settlement bank list with nine String fields. id and name have getters
 * and setters, while the other seven have only setters, each storing its value unchanged.
 */
package com.weldator.paysprint.sprintsettlement.model;

/**
 * One bank of the settlement bank list.
 */
public class SettlementBankBean {

    private String id;
    private String name;
    /**
     * The enabled flags are Strings, not booleans, so any test of them is a string comparison made
     * by the caller.
     */
    private String aadhaarpayEnabled;
    /**
     * Failure rates are also kept as text and need parsing before any numeric comparison.
     */
    private String aadhaarpayFailureRate;
    private String aepsEnabled;
    private String aepsFailureRate;
    private String ftype;
    private String iin;
    private String imagepath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAadhaarpayEnabled(String aadhaarpayEnabled) {
        this.aadhaarpayEnabled = aadhaarpayEnabled;
    }

    public void setAadhaarpayFailureRate(String aadhaarpayFailureRate) {
        this.aadhaarpayFailureRate = aadhaarpayFailureRate;
    }

    public void setAepsEnabled(String aepsEnabled) {
        this.aepsEnabled = aepsEnabled;
    }

    public void setAepsFailureRate(String aepsFailureRate) {
        this.aepsFailureRate = aepsFailureRate;
    }

    public void setFtype(String ftype) {
        this.ftype = ftype;
    }

    public void setIin(String iin) {
        this.iin = iin;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }
}
