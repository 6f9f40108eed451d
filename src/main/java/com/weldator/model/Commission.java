package com.weldator.model;

import java.util.List;

/**
 * One provider type of the commission chart with its providers in data.
 */
public class Commission {

    private String providertype;
    private String icon;
    private int providerscount;
    private List<DataOuter> data;

    public String getProvidertype() {
        return providertype;
    }

    public String getIcon() {
        return icon;
    }

    public int getProviderscount() {
        return providerscount;
    }

    public List<DataOuter> getData() {
        return data;
    }
}
