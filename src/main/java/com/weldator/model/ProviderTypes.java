/*
 * Holds one provider type record as five string fields. Each is marked @Expose, so Gson includes
 * it when its builder excludes fields without that annotation; the class has only getters and
 * setters.
 */
package com.weldator.model;

import com.google.gson.annotations.Expose;

public class ProviderTypes {
    @Expose
    private String id;
    @Expose
    private String providertype;
    /**
     * Kept as a string rather than a boolean, so whatever flag text the source sends is stored as
     * is. The same goes for enablepin.
     */
    @Expose
    private String usemainwallet;
    @Expose
    private String timestamp;
    @Expose
    private String enablepin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProvidertype() {
        return providertype;
    }

    public void setProvidertype(String providertype) {
        this.providertype = providertype;
    }

    public String getUsemainwallet() {
        return usemainwallet;
    }

    public void setUsemainwallet(String usemainwallet) {
        this.usemainwallet = usemainwallet;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getEnablepin() {
        return enablepin;
    }

    public void setEnablepin(String enablepin) {
        this.enablepin = enablepin;
    }
}
