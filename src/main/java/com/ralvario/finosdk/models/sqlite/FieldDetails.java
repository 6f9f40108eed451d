/*
 * Holds one field definition for a biller: code, field id, name, type, length, visibility, minimum
 * length, validation and three flags, all as Strings. DaoSession registers this class with
 * FieldDetailsDao. Every value is a public field that the getters and setters read and write
 * directly, with no checks or conversion.
 */
package com.ralvario.finosdk.models.sqlite;

public class FieldDetails
{
    /**
     * Leaves every field null.
     */
    public FieldDetails() { }
    /**
     * Arguments are stored in declaration order; all eleven are Strings, so swapping two compiles
     * but fills the wrong fields.
     */
    public FieldDetails(String BILLER_CODE, String FIELD_ID, String FIELD_NAME, String FIELD_TYPE, String FIELD_LENGTH, String FIELD_VISIBILITY, String FIELD_MIN_LENGTH, String FIELD_VALIDATION, String FLAG1, String FLAG2, String FLAG3) {
        this.BILLER_CODE = BILLER_CODE;
        this.FIELD_ID = FIELD_ID;
        this.FIELD_NAME = FIELD_NAME;
        this.FIELD_TYPE = FIELD_TYPE;
        this.FIELD_LENGTH = FIELD_LENGTH;
        this.FIELD_VISIBILITY = FIELD_VISIBILITY;
        this.FIELD_MIN_LENGTH = FIELD_MIN_LENGTH;
        this.FIELD_VALIDATION = FIELD_VALIDATION;
        this.FLAG1 = FLAG1;
        this.FLAG2 = FLAG2;
        this.FLAG3 = FLAG3;
    }

    /**
     * Public like the other fields, so code may bypass the setters; nothing here validates or
     * trims a value.
     */
    public String BILLER_CODE;

    public String getBILLER_CODE() {
        return BILLER_CODE;
    }

    public String getFIELD_ID() {
        return FIELD_ID;
    }

    public String getFIELD_LENGTH() {
        return FIELD_LENGTH;
    }

    public String getFIELD_MIN_LENGTH() {
        return FIELD_MIN_LENGTH;
    }

    public String getFIELD_NAME() {
        return FIELD_NAME;
    }

    public String getFIELD_TYPE() {
        return FIELD_TYPE;
    }

    public String getFIELD_VALIDATION() {
        return FIELD_VALIDATION;
    }

    public String getFIELD_VISIBILITY() {
        return FIELD_VISIBILITY;
    }

    public String getFLAG1() {
        return FLAG1;
    }

    public String getFLAG2() {
        return FLAG2;
    }

    public String getFLAG3() {
        return FLAG3;
    }

    public void setBILLER_CODE(String BILLER_CODE) {
        this.BILLER_CODE = BILLER_CODE;
    }

    public void setFIELD_ID(String FIELD_ID) {
        this.FIELD_ID = FIELD_ID;
    }

    public void setFIELD_LENGTH(String FIELD_LENGTH) {
        this.FIELD_LENGTH = FIELD_LENGTH;
    }

    public void setFIELD_MIN_LENGTH(String FIELD_MIN_LENGTH) {
        this.FIELD_MIN_LENGTH = FIELD_MIN_LENGTH;
    }

    public void setFIELD_NAME(String FIELD_NAME) {
        this.FIELD_NAME = FIELD_NAME;
    }

    public void setFIELD_TYPE(String FIELD_TYPE) {
        this.FIELD_TYPE = FIELD_TYPE;
    }

    public void setFIELD_VALIDATION(String FIELD_VALIDATION) {
        this.FIELD_VALIDATION = FIELD_VALIDATION;
    }

    public void setFIELD_VISIBILITY(String FIELD_VISIBILITY) {
        this.FIELD_VISIBILITY = FIELD_VISIBILITY;
    }

    public void setFLAG1(String FLAG1) {
        this.FLAG1 = FLAG1;
    }

    public void setFLAG2(String FLAG2) {
        this.FLAG2 = FLAG2;
    }

    public void setFLAG3(String FLAG3) {
        this.FLAG3 = FLAG3;
    }

    public String FIELD_ID;
    public String FIELD_NAME;
    public String FIELD_TYPE;
    /**
     * FIELD_LENGTH and FIELD_MIN_LENGTH are text, such as "10" and "4". Compared as strings, "10"
     * sorts before "4", so parse them before any numeric comparison; null or non-numeric text then
     * fails at the caller.
     */
    public String FIELD_LENGTH;
    public String FIELD_VISIBILITY;
    public String FIELD_MIN_LENGTH;
    public String FIELD_VALIDATION;
    /**
     * The three flags carry no meaning inside this class; they are stored and returned unchanged.
     */
    public String FLAG1;
    public String FLAG2;
    public String FLAG3;
}
