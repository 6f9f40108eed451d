package com.tortebex.easylink.model.report;

/** A command the host sends the terminal to run. */
public class BaseRunCmdModel {
    public String cmd;

    public BaseRunCmdModel(String cmd) {
        this.cmd = cmd;
    }

    public String getCmd() {
        return cmd;
    }
}
