package com.tortebex.easylink.model;

/** The host's choice among the card's applications: a status (NO_APP when none) and the index chosen. */
public class AppSelectResponse {
    public String status;
    public int appIndex;

    public AppSelectResponse(String status, int appIndex) {
        this.status = status;
        this.appIndex = appIndex;
    }

    public String getStatus() {
        return status;
    }
}
