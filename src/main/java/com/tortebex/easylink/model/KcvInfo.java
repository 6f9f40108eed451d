package com.tortebex.easylink.model;

/** How the terminal checks a written key's check value; mode 0 checks none. */
public class KcvInfo {
    public int checkMode;

    public void setCheckMode(int checkMode) {
        this.checkMode = checkMode;
    }

    public int getCheckMode() {
        return checkMode;
    }
}
