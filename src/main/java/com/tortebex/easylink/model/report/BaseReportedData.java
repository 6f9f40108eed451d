/*
 * Carries one terminal report: a status string plus two TLV lists, one for configuration items and
 * one for EMV transaction items. Plain setters fill the fields and plain getters read them back.
 */
package com.tortebex.easylink.model.report;

import com.tortebex.easylink.model.TLVDataObject;

import java.util.ArrayList;

/** One status the terminal reports while it waits for a command, with its TLV data. */
public class BaseReportedData {
    public String status;
    /**
     * Either list stays null until its setter is called.
     */
    public ArrayList<TLVDataObject> configTlvList;
    public ArrayList<TLVDataObject> emvTlvList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<TLVDataObject> getConfigTlvList() {
        return configTlvList;
    }

    public void setConfigTlvList(ArrayList<TLVDataObject> configTlvList) {
        this.configTlvList = configTlvList;
    }

    public ArrayList<TLVDataObject> getEmvTlvList() {
        return emvTlvList;
    }

    public void setEmvTlvList(ArrayList<TLVDataObject> emvTlvList) {
        this.emvTlvList = emvTlvList;
    }
}
