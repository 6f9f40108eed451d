/*
 * Holds one settings entry that Gson reads from JSON: display names and descriptions, amount
 * limits, transfer modes, messages, and a payout notice with title, text and content path. The
 * getters return the public fields unchanged, and no parsing or checks happen here. It shares most
 * keys with the other settings beans but has enablepayoutnotice, title, content and contentpath
 * where they have enablekyc.
 */
package com.weldator.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClaredmrBean {

    @Expose
    @SerializedName("aepsname")
    public String aepsname;
    /**
     * minamt and maxamt stay strings, so parse them before comparing: as text, "100" sorts before
     * "20".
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
    /**
     * A single string; any splitting into separate modes is left to callers.
     */
    @Expose
    @SerializedName("transfermodes")
    public String transfermodes;
    /**
     * False when the key is missing, so an absent key reads the same as an explicit false.
     */
    @Expose
    @SerializedName("enablepayoutnotice")
    public boolean enablepayoutnotice;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("content")
    public String content;
    @Expose
    @SerializedName("contentpath")
    public String contentpath;
    @Expose
    @SerializedName("settlementnamedesc")
    public String settlementnamedesc;
    @Expose
    @SerializedName("settlementname")
    public String settlementname;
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

    public String getContentpath() {
        return contentpath;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnablepayoutnotice() {
        return enablepayoutnotice;
    }

    public String getTransfermodes() {
        return transfermodes;
    }

    public String getKycname() {
        return kycname;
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
