/*
 * Maps one settings JSON object onto public fields by key, covering names, descriptions, amount
 * limits, transfer modes, a KYC switch, settlement labels and messages. Each getter returns its
 * field directly, without computing or checking anything.
 */
package com.weldator.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FingpaydmrBean {

    @Expose
    @SerializedName("aepsname")
    public String aepsname;
    /**
     * Kept as a string, so comparing limits needs numeric parsing: "1000" compared as text is less
     * than "200".
     */
    @Expose
    @SerializedName("minamt")
    public String minamt;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("aepsdesc")
    public String aepsdesc;
    @Expose
    @SerializedName("maxamt")
    public String maxamt;
    @Expose
    @SerializedName("kycname")
    public String kycname;
    @Expose
    @SerializedName("transfermodes")
    public String transfermodes;
    /**
     * A primitive boolean, so an omitted key cannot be told apart from false.
     */
    @Expose
    @SerializedName("enablekyc")
    public boolean enablekyc;
    @Expose
    @SerializedName("settlementname")
    public String settlementname;
    @Expose
    @SerializedName("settlementnamedesc")
    public String settlementnamedesc;
    @Expose
    @SerializedName("displaymessage")
    public String displaymessage;
    @Expose
    @SerializedName("validationmessage")
    public String validationmessage;

    public String getAepsdesc() {
        return aepsdesc;
    }

    public String getSettlementname() {
        return settlementname;
    }

    public String getSettlementnamedesc() {
        return settlementnamedesc;
    }

    public String getTransfermodes() {
        return transfermodes;
    }

    public String getKycname() {
        return kycname;
    }

    public boolean isEnablekyc() {
        return enablekyc;
    }

    public String getAepsname() {
        return aepsname;
    }

    public String getValidationmessage() {
        return validationmessage;
    }

    public String getDisplaymessage() {
        return displaymessage;
    }

    public String getMaxamt() {
        return maxamt;
    }

    public String getMinamt() {
        return minamt;
    }

    public String getName() {
        return name;
    }
}
