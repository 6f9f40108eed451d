/*
 * Carries one operator's code, name, icon, SMS code, enabled flag and type for the selection
 * screen, all as strings.
 */
package com.weldator.model;

/**
 * An operator shown on the operator selection screen, copied from Constant.OP.
 */
public class ClickOperatorBean {
    /**
     * All six fields share one declaration. Code, name and icon have both getters and setters,
     * while the SMS code, enabled flag and type can only be set.
     */
    private String providercode, providername, providericon, providersmscode, isenabled, providertype;

    public String getProvidercode() {
        return providercode;
    }

    public void setProvidercode(String providercode) {
        this.providercode = providercode;
    }

    public String getProvidername() {
        return providername;
    }

    public void setProvidername(String providername) {
        this.providername = providername;
    }

    public String getProvidericon() {
        return providericon;
    }

    public void setProvidericon(String providericon) {
        this.providericon = providericon;
    }

    public void setProvidersmscode(String providersmscode) {
        this.providersmscode = providersmscode;
    }

    public void setIsenabled(String isenabled) {
        this.isenabled = isenabled;
    }

    public void setProvidertype(String providertype) {
        this.providertype = providertype;
    }
}
