/*
 * Holds one bank entry annotated for Gson, each field bound to the JSON key named in its
 * @SerializedName annotation. The fields are public, and the getters and setters add no checks, so
 * reading or writing through either path touches the same value. IPayConstant.IPAY_BANKIFSC keeps
 * a static list of these entries.
 */
package com.weldator.ipaydmr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IPayBankListBean {

    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("bank_name")
    public String bank_name;
    /**
     * This is a String, not a boolean, so the value stays exactly as the JSON gave it and callers
     * must interpret it themselves; the same holds for aeps_enabled, neft_enabled, is_down,
     * ifscrequired and isverificationavailable.
     */
    @Expose
    @SerializedName("imps_enabled")
    public String imps_enabled;
    @Expose
    @SerializedName("aeps_enabled")
    public String aeps_enabled;
    @Expose
    @SerializedName("neft_enabled")
    public String neft_enabled;
    @Expose
    @SerializedName("bank_sort_name")
    public String bank_sort_name;
    @Expose
    @SerializedName("branch_ifsc")
    public String branch_ifsc;
    @Expose
    @SerializedName("ifsc_alias")
    public String ifsc_alias;
    @Expose
    @SerializedName("bank_iin")
    public String bank_iin;
    @Expose
    @SerializedName("is_down")
    public String is_down;
    @Expose
    @SerializedName("ifscrequired")
    public String ifscrequired;
    /**
     * This key is all lower case, unlike the underscored keys above, so the JSON must use exactly
     * this spelling or the field stays null.
     */
    @Expose
    @SerializedName("isverificationavailable")
    public String isverificationavailable;

    /**
     * Accessors only read and write the public field, and a key absent from the JSON leaves its
     * field null after Gson parsing.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getImps_enabled() {
        return imps_enabled;
    }

    public void setImps_enabled(String imps_enabled) {
        this.imps_enabled = imps_enabled;
    }

    public String getAeps_enabled() {
        return aeps_enabled;
    }

    public void setAeps_enabled(String aeps_enabled) {
        this.aeps_enabled = aeps_enabled;
    }

    public String getNeft_enabled() {
        return neft_enabled;
    }

    public void setNeft_enabled(String neft_enabled) {
        this.neft_enabled = neft_enabled;
    }

    public String getBank_sort_name() {
        return bank_sort_name;
    }

    public void setBank_sort_name(String bank_sort_name) {
        this.bank_sort_name = bank_sort_name;
    }

    public String getBranch_ifsc() {
        return branch_ifsc;
    }

    public void setBranch_ifsc(String branch_ifsc) {
        this.branch_ifsc = branch_ifsc;
    }

    public String getIfsc_alias() {
        return ifsc_alias;
    }

    public void setIfsc_alias(String ifsc_alias) {
        this.ifsc_alias = ifsc_alias;
    }

    public String getBank_iin() {
        return bank_iin;
    }

    public void setBank_iin(String bank_iin) {
        this.bank_iin = bank_iin;
    }

    public String getIs_down() {
        return is_down;
    }

    public void setIs_down(String is_down) {
        this.is_down = is_down;
    }

    public String getIfscrequired() {
        return ifscrequired;
    }

    public void setIfscrequired(String ifscrequired) {
        this.ifscrequired = ifscrequired;
    }

    public String getIsverificationavailable() {
        return isverificationavailable;
    }

    public void setIsverificationavailable(String isverificationavailable) {
        this.isverificationavailable = isverificationavailable;
    }
}
