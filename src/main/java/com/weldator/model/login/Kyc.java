/*
 * Holds the KYC data that Gson reads from a JSON response: eight nested verify objects, one per
 * checked item, plus file paths and raw identifier strings. Each field is bound to its JSON key by
 * @SerializedName, so the key and not the Java name decides what fills it; for example
 * getVpaverify() returns the field VPAverify, which the key "vpaverify" fills. Nothing here
 * validates or converts values, and getters return fields as parsed. Since the fields are public,
 * callers may also read or overwrite them directly. Keys absent from the JSON leave null for
 * objects and strings, false for booleans and 0 for ints.
 */
package com.weldator.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Kyc {
    /**
     * Null when the response omits "vpaverify", so callers of getVpaverify() must check for null
     * before reading its flags; the same holds for the other seven verify objects.
     */
    @Expose
    @SerializedName("vpaverify")
    public VpaverifyBean VPAverify;
    @Expose
    @SerializedName("bankacverify")
    public BankacverifyBean Bankacverify;
    @Expose
    @SerializedName("voteridverify")
    public VoteridverifyBean Voteridverify;
    @Expose
    @SerializedName("gstinverify")
    public GstinverifyBean Gstinverify;
    @Expose
    @SerializedName("pancardverify")
    public PancardverifyBean Pancardverify;
    @Expose
    @SerializedName("aadhaarverify")
    public AadhaarverifyBean Aadhaarverify;
    @Expose
    @SerializedName("mobileverify")
    public MobileverifyBean Mobileverify;
    @Expose
    @SerializedName("emailidverify")
    public EmailidverifyBean Emailidverify;
    /**
     * The path strings below are stored exactly as the response gives them; nothing here checks
     * that they name an existing file or a valid URL.
     */
    @Expose
    @SerializedName("profilepicturepath")
    public String Profilepicturepath;
    @Expose
    @SerializedName("passportphotofilepath")
    public String Passportphotofilepath;
    @Expose
    @SerializedName("bankpassbookfilepath")
    public String Bankpassbookfilepath;
    @Expose
    @SerializedName("gstfilepath")
    public String Gstfilepath;
    @Expose
    @SerializedName("shoppicturepath")
    public String Shoppicturepath;
    @Expose
    @SerializedName("pancardfilepath")
    public String Pancardfilepath;
    /**
     * The five Aadhaar path fields map to five distinct keys (aadhaarfilepathback,
     * aadhaarfile2path, aadhaarfilepathfront, aadhaarfilepath, aadhaarfilepath2) and are never
     * merged, so a response that fills only one leaves the other four null.
     */
    @Expose
    @SerializedName("aadhaarfilepathback")
    public String Aadhaarfilepathback;
    @Expose
    @SerializedName("aadhaarfile2path")
    public String Aadhaarfile2path;
    @Expose
    @SerializedName("aadhaarfilepathfront")
    public String Aadhaarfilepathfront;
    @Expose
    @SerializedName("aadhaarfilepath")
    public String Aadhaarfilepath;
    @Expose
    @SerializedName("aadhaarfilepath2")
    public String Aadhaarfilepath2;
    /**
     * These plain identifier strings sit beside the Value fields of the matching verify beans.
     * Nothing keeps the two copies equal, so which one a caller reads decides what it sees.
     */
    @Expose
    @SerializedName("gstin")
    public String Gstin;
    @Expose
    @SerializedName("pancard")
    public String Pancard;
    @Expose
    @SerializedName("aadhaarnumber")
    public String Aadhaarnumber;
    @Expose
    @SerializedName("ifsc")
    public String Ifsc;
    /**
     * Kept as a string, which preserves leading zeros: an account "0012345" read as a number would
     * become 12345.
     */
    @Expose
    @SerializedName("bankac")
    public String Bankac;
    @Expose
    @SerializedName("voteridnumber")
    public String Voteridnumber;

    public VpaverifyBean getVpaverify() {
        return VPAverify;
    }

    public BankacverifyBean getBankacverify() {
        return Bankacverify;
    }

    public VoteridverifyBean getVoteridverify() {
        return Voteridverify;
    }

    public GstinverifyBean getGstinverify() {
        return Gstinverify;
    }

    public PancardverifyBean getPancardverify() {
        return Pancardverify;
    }

    public AadhaarverifyBean getAadhaarverify() {
        return Aadhaarverify;
    }

    public MobileverifyBean getMobileverify() {
        return Mobileverify;
    }

    public EmailidverifyBean getEmailidverify() {
        return Emailidverify;
    }

    public String getProfilepicturepath() {
        return Profilepicturepath;
    }

    public String getPassportphotofilepath() {
        return Passportphotofilepath;
    }

    public String getBankpassbookfilepath() {
        return Bankpassbookfilepath;
    }

    /**
     * Reads the field for key "aadhaarfilepath2", not "aadhaarfile2path"; getAadhaarfile2path()
     * below reads the other one.
     */
    public String getAadhaarfilepath2() {
        return Aadhaarfilepath2;
    }

    public String getGstfilepath() {
        return Gstfilepath;
    }

    public String getShoppicturepath() {
        return Shoppicturepath;
    }

    public String getPancardfilepath() {
        return Pancardfilepath;
    }

    public String getAadhaarfilepathback() {
        return Aadhaarfilepathback;
    }

    public String getAadhaarfile2path() {
        return Aadhaarfile2path;
    }

    public String getAadhaarfilepathfront() {
        return Aadhaarfilepathfront;
    }

    public String getAadhaarfilepath() {
        return Aadhaarfilepath;
    }

    public String getIfsc() {
        return Ifsc;
    }

    public String getBankac() {
        return Bankac;
    }

    public String getVoteridnumber() {
        return Voteridnumber;
    }

    public String getGstin() {
        return Gstin;
    }

    public String getPancard() {
        return Pancard;
    }

    public String getAadhaarnumber() {
        return Aadhaarnumber;
    }

    /**
     * All verify beans share this shape: enabled, verify, isverified and ismandatory flags, a
     * title, and a minlength to maxlength range. The VPA bean holds vpa and vpaname where the
     * others have value. It has no getters, so callers read the public fields.
     */
    public static class VpaverifyBean {
        @Expose
        @SerializedName("vpa")
        public String vpa;
        /**
         * "isverified" and "verify" are separate keys filled independently; Gson never derives one
         * from the other.
         */
        @Expose
        @SerializedName("isverified")
        public boolean Isverified;
        @Expose
        @SerializedName("vpaname")
        public String vpaname;
        @Expose
        @SerializedName("verify")
        public boolean Verify;
        @Expose
        @SerializedName("enabled")
        public boolean Enabled;
        /**
         * Absent keys leave both lengths at 0, so a missing limit looks the same as a sent zero.
         * For example, a check len >= Minlength && len <= Maxlength then passes only the empty
         * string.
         */
        @Expose
        @SerializedName("maxlength")
        public int Maxlength;
        @Expose
        @SerializedName("minlength")
        public int Minlength;
        @Expose
        @SerializedName("title")
        public String Title;
        @Expose
        @SerializedName("ismandatory")
        public boolean Ismandatory;
    }

    /**
     * Carries its own ifsc and keeps the account in Number rather than a value field. It agrees
     * with the outer Ifsc and Bankac strings only if the response sends the same data in both
     * places.
     */
    public static class BankacverifyBean {
        @Expose
        @SerializedName("ifsc")
        public String Ifsc;
        @Expose
        @SerializedName("isverified")
        public boolean Isverified;
        @Expose
        @SerializedName("verify")
        public boolean Verify;
        @Expose
        @SerializedName("enabled")
        public boolean Enabled;
        @Expose
        @SerializedName("number")
        public String Number;
        @Expose
        @SerializedName("maxlength")
        public int Maxlength;
        @Expose
        @SerializedName("minlength")
        public int Minlength;
        @Expose
        @SerializedName("title")
        public String Title;
        @Expose
        @SerializedName("ismandatory")
        public boolean Ismandatory;
    }

    /**
     * The remaining six verify beans use the same eight keys, with the entered text in Value. They
     * differ only by type, so each outer field gets its own class.
     */
    public static class VoteridverifyBean {
        @Expose
        @SerializedName("enabled")
        public boolean Enabled;
        @Expose
        @SerializedName("value")
        public String Value;
        @Expose
        @SerializedName("maxlength")
        public int Maxlength;
        @Expose
        @SerializedName("ismandatory")
        public boolean Ismandatory;
        @Expose
        @SerializedName("verify")
        public boolean Verify;
        @Expose
        @SerializedName("title")
        public String Title;
        @Expose
        @SerializedName("isverified")
        public boolean Isverified;
        @Expose
        @SerializedName("minlength")
        public int Minlength;
    }

    public static class GstinverifyBean {
        @Expose
        @SerializedName("enabled")
        public boolean Enabled;
        @Expose
        @SerializedName("value")
        public String Value;
        @Expose
        @SerializedName("maxlength")
        public int Maxlength;
        @Expose
        @SerializedName("ismandatory")
        public boolean Ismandatory;
        @Expose
        @SerializedName("verify")
        public boolean Verify;
        @Expose
        @SerializedName("title")
        public String Title;
        @Expose
        @SerializedName("isverified")
        public boolean Isverified;
        @Expose
        @SerializedName("minlength")
        public int Minlength;
    }

    public static class PancardverifyBean  {
        @Expose
        @SerializedName("enabled")
        public boolean Enabled;
        @Expose
        @SerializedName("value")
        public String Value;
        @Expose
        @SerializedName("maxlength")
        public int Maxlength;
        @Expose
        @SerializedName("ismandatory")
        public boolean Ismandatory;
        @Expose
        @SerializedName("verify")
        public boolean Verify;
        @Expose
        @SerializedName("title")
        public String Title;
        @Expose
        @SerializedName("isverified")
        public boolean Isverified;
        @Expose
        @SerializedName("minlength")
        public int Minlength;
    }

    /**
     * Value here is a separate copy from the outer Aadhaarnumber field, and either one can be null
     * while the other is set.
     */
    public static class AadhaarverifyBean {
        @Expose
        @SerializedName("enabled")
        public boolean Enabled;
        @Expose
        @SerializedName("value")
        public String Value;
        @Expose
        @SerializedName("maxlength")
        public int Maxlength;
        @Expose
        @SerializedName("ismandatory")
        public boolean Ismandatory;
        @Expose
        @SerializedName("verify")
        public boolean Verify;
        @Expose
        @SerializedName("title")
        public String Title;
        @Expose
        @SerializedName("isverified")
        public boolean Isverified;
        @Expose
        @SerializedName("minlength")
        public int Minlength;
    }

    public static class MobileverifyBean  {
        @Expose
        @SerializedName("enabled")
        public boolean Enabled;
        @Expose
        @SerializedName("value")
        public String Value;
        @Expose
        @SerializedName("maxlength")
        public int Maxlength;
        @Expose
        @SerializedName("ismandatory")
        public boolean Ismandatory;
        @Expose
        @SerializedName("verify")
        public boolean Verify;
        @Expose
        @SerializedName("title")
        public String Title;
        @Expose
        @SerializedName("isverified")
        public boolean Isverified;
        @Expose
        @SerializedName("minlength")
        public int Minlength;
    }

    /**
     * Gson matches fields by key name, so field order, which differs from BankacverifyBean, has no
     * effect on parsing.
     */
    public static class EmailidverifyBean {
        @Expose
        @SerializedName("enabled")
        public boolean Enabled;
        @Expose
        @SerializedName("value")
        public String Value;
        @Expose
        @SerializedName("maxlength")
        public int Maxlength;
        @Expose
        @SerializedName("ismandatory")
        public boolean Ismandatory;
        @Expose
        @SerializedName("verify")
        public boolean Verify;
        @Expose
        @SerializedName("title")
        public String Title;
        @Expose
        @SerializedName("isverified")
        public boolean Isverified;
        @Expose
        @SerializedName("minlength")
        public int Minlength;
    }
}
