/*
 * Gson-mapped holder for eleven string settings read from JSON, each key fixed by @SerializedName
 * so renaming a Java field does not change which JSON key fills it. The public getters return the
 * raw fields unchanged, and because the fields are also public, callers can read or overwrite them
 * directly.
 */
package com.weldator.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RbldmrBean {
    @SerializedName("aepsdesc")
    @Expose
    public String aepsdesc;
    @SerializedName("transfermodes")
    @Expose
    public String transfermodes;
    @SerializedName("kycname")
    @Expose
    public String kycname;
    @SerializedName("aepsname")
    @Expose
    public String aepsname;
    @SerializedName("validationmessage")
    @Expose
    public String validationmessage;
    @SerializedName("displaymessage")
    @Expose
    public String displaymessage;
    /**
     * Amount limits arrive as strings, so callers must parse them before comparing, and a key
     * absent from the JSON leaves the field null.
     */
    @SerializedName("maxamt")
    @Expose
    public String maxamt;
    @SerializedName("minamt")
    @Expose
    public String minamt;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("settlementname")
    @Expose
    public String settlementname;
    @SerializedName("settlementnamedesc")
    @Expose
    public String settlementnamedesc;

    /**
     * Plain accessor with no defaulting, so a null from a missing key passes straight through.
     */
    public String getAepsdesc() {
        return aepsdesc;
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

    public String getSettlementname() {
        return settlementname;
    }

    public String getSettlementnamedesc() {
        return settlementnamedesc;
    }
}
