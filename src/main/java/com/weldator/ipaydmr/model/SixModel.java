/*
 * Carries the same four fields and defaults as IPayModel, without aepsname, through pass-through
 * accessors. The two classes share no supertype, so a default changed in one is not changed in the
 * other.
 */
package com.weldator.ipaydmr.model;

public class SixModel {
    public String name = "IMPS";
    /**
     * Both bounds default to the text "0". A numeric check must parse them, and a setter given
     * null overwrites the default.
     */
    public String minamt = "0";
    public String maxamt = "0";

    public String displaymessage = "";
    public String validationmessage = "";


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMinamt() {
        return minamt;
    }

    public void setMinamt(String minamt) {
        this.minamt = minamt;
    }

    public String getMaxamt() {
        return maxamt;
    }

    public void setMaxamt(String maxamt) {
        this.maxamt = maxamt;
    }

    public String getDisplaymessage() {
        return displaymessage;
    }

    public void setDisplaymessage(String displaymessage) {
        this.displaymessage = displaymessage;
    }

    public String getValidationmessage() {
        return validationmessage;
    }

    public void setValidationmessage(String validationmessage) {
        this.validationmessage = validationmessage;
    }

}
