/*
 * Holds a mode name, text amount bounds, two messages and an AePS label, starting from defaults so
 * that an untouched instance returns non-null values.
 */
package com.weldator.ipaydmr.model;

public class IPayModel {
    /**
     * Defaults are set at construction and replaced by the setters. Amounts are Strings, so
     * callers must parse them before comparing; for example, "0" parses to 0.
     */
    public String name = "IMPS";
    public String minamt = "0";
    public String maxamt = "0";
    public String displaymessage = "";
    public String validationmessage = "";
    /**
     * aepsname is the only member here that SixModel lacks.
     */
    public String aepsname = "AePS";

    public String getAepsname() {
        return aepsname;
    }

    public void setAepsname(String aepsname) {
        this.aepsname = aepsname;
    }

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
