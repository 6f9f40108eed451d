/*
 * Holds payment charge settings that Gson reads from JSON, pairing charge values with display
 * titles for several payment methods. Every value, including the charges, is kept as a string
 * exactly as sent, so its number format is whatever the response uses. Getters return fields
 * unchanged, and a missing key gives null.
 */
package com.weldator.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PgchargesBean {
    /**
     * A charge kept as text; a caller needing arithmetic must parse it and handle null or
     * non-numeric input.
     */
    @Expose
    @SerializedName("pgchargeothers")
    public String pgchargeothers;
    @Expose
    @SerializedName("pgchargeotherstitle")
    public String pgchargeotherstitle;
    @Expose
    @SerializedName("pgchargewallets")
    public String pgchargewallets;
    @Expose
    @SerializedName("pgchargewalletstitle")
    public String pgchargewalletstitle;
    @Expose
    @SerializedName("pgchargenetbanking")
    public String pgchargenetbanking;
    @Expose
    @SerializedName("pgchargenetbankingtitle")
    public String pgchargenetbankingtitle;
    /**
     * A separate key from "pgchargeupi"; Gson fills each independently, so one may be set while
     * the other is null.
     */
    @Expose
    @SerializedName("pgchargeupidirect")
    public String pgchargeupidirect;
    @Expose
    @SerializedName("pgchargeupi")
    public String pgchargeupi;
    @Expose
    @SerializedName("pgchargeupititle")
    public String pgchargeupititle;
    @Expose
    @SerializedName("pgchargedc")
    public String pgchargedc;
    @Expose
    @SerializedName("pgchargedctitle")
    public String pgchargedctitle;
    /**
     * Filled from "pgchargecctitle" alone; nothing in this class relates it to the other fields.
     */
    @Expose
    @SerializedName("pgchargecctitle")
    public String pgchargecctitle;

    public String getPgchargeothers() {
        return pgchargeothers;
    }

    public String getPgchargeotherstitle() {
        return pgchargeotherstitle;
    }

    public String getPgchargewallets() {
        return pgchargewallets;
    }

    public String getPgchargewalletstitle() {
        return pgchargewalletstitle;
    }

    public String getPgchargenetbanking() {
        return pgchargenetbanking;
    }

    public String getPgchargenetbankingtitle() {
        return pgchargenetbankingtitle;
    }

    public String getPgchargeupidirect() {
        return pgchargeupidirect;
    }

    public String getPgchargeupi() {
        return pgchargeupi;
    }

    public String getPgchargeupititle() {
        return pgchargeupititle;
    }

    public String getPgchargedc() {
        return pgchargedc;
    }

    public String getPgchargedctitle() {
        return pgchargedctitle;
    }

    public String getPgchargecctitle() {
        return pgchargecctitle;
    }
}
