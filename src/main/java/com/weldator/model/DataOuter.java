package com.weldator.model;

import java.util.List;

/**
 * One provider of the commission chart: a flat commission or a list of slabs.
 */
public class DataOuter {

    private String providername;
    private String commission;
    private boolean ispercent;
    private boolean isslab;
    private int slabcount;
    private List<Slab> slab;

    public String getProvidername() {
        return providername;
    }

    public String getCommission() {
        return commission;
    }

    public boolean ispercent() {
        return ispercent;
    }

    public boolean isslab() {
        return isslab;
    }

    public int getSlabcount() {
        return slabcount;
    }

    public List<Slab> getSlab() {
        return slab;
    }
}
