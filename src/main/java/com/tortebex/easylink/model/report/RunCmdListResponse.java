package com.tortebex.easylink.model.report;

import java.util.ArrayList;

/** The commands the host sends back for a waitCmd report. */
public class RunCmdListResponse {
    public ArrayList<BaseRunCmdModel> cmdList;

    public void setCmdList(ArrayList<BaseRunCmdModel> cmdList) {
        this.cmdList = cmdList;
    }
}
