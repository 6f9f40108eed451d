/*
 * Holds one server-configured registration field. IPayRemitterDetailsRequest sets every property
 * from the answer and stores the list in IPayConstant. Strings start empty and the flags and
 * lengths start at false and 0, which is also what they get when the server omits them.
 */
package com.weldator.ipaydmr.model;

/**
 * One remitter registration field as the server configures it: the slot name (field1 to field15),
 * its title, input type, lengths, default and the request parameter its value is sent under.
 */
public class IPayRegistrationFields {
    public String name = "";
    public String title = "";
    public String type = "";
    /**
     * A missing ismandatory or enabled reads as false.
     */
    public boolean ismandatory;
    /**
     * minlength and maxlength are 0 when the server omits them, so a 0 cannot be told apart from
     * an absent limit.
     */
    public int minlength;
    public int maxlength;
    public String valueformat = "";
    public String defaultvalue = "";
    public boolean enabled;
    public String parametername = "";
    /**
     * Kept as the server's text; nothing here compiles or checks the pattern.
     */
    public String validationregex = "";

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public boolean isIsmandatory() { return ismandatory; }
    public void setIsmandatory(boolean ismandatory) { this.ismandatory = ismandatory; }
    public int getMinlength() { return minlength; }
    public void setMinlength(int minlength) { this.minlength = minlength; }
    public int getMaxlength() { return maxlength; }
    public void setMaxlength(int maxlength) { this.maxlength = maxlength; }
    public String getValueformat() { return valueformat; }
    public void setValueformat(String valueformat) { this.valueformat = valueformat; }
    public String getDefaultvalue() { return defaultvalue; }
    public void setDefaultvalue(String defaultvalue) { this.defaultvalue = defaultvalue; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public String getParametername() { return parametername; }
    public void setParametername(String parametername) { this.parametername = parametername; }
    public String getValidationregex() { return validationregex; }
    public void setValidationregex(String validationregex) { this.validationregex = validationregex; }
}
