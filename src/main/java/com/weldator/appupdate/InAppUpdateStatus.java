package com.weldator.appupdate;

/**
 * The state of the app-update check that InAppUpdateManager hands to its handler.
 */
public class InAppUpdateStatus {
    private final boolean updateAvailable;
    private final boolean downloaded;

    public InAppUpdateStatus(boolean updateAvailable, boolean downloaded) {
        this.updateAvailable = updateAvailable;
        this.downloaded = downloaded;
    }

    public boolean isUpdateAvailable() {
        return updateAvailable;
    }

    /** True once a flexible update has been downloaded and waits for completeUpdate(). */
    public boolean isDownloaded() {
        return downloaded;
    }
}
