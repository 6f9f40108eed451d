package com.tortebex.easylink.model;

/** The reply to a terminal report: the status it answers and its data. */
public class ReportResponse<T> {
    public String currentStatus;
    public T jsonData;

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setJsonData(T jsonData) {
        this.jsonData = jsonData;
    }
}
