// Stand-in for the EasyLink SDK's report listener (com.tortebex.easylink, served by no registry): the
// host's answers to what the terminal reports during a card transaction.
package com.tortebex.easylink.listener;

import com.tortebex.easylink.model.AppSelectResponse;
import com.tortebex.easylink.model.TLVDataObject;
import com.tortebex.easylink.model.report.BaseReportedData;
import com.tortebex.easylink.model.report.BaseRunCmdModel;

import java.util.ArrayList;
import java.util.List;

public interface IReportStatusListener {

    void onReportSearchMode(String prompts, int curSearchMode);

    void onReadCard(String prompts, int detectType, int status);

    AppSelectResponse onSelectApp(String prompts, int timeout, List<String> appList);

    ArrayList<TLVDataObject> onSetParamToPinPad(String prompts, ArrayList<TLVDataObject> configList,
                                                ArrayList<TLVDataObject> emvList, int timeout);

    ArrayList<BaseRunCmdModel> onRunCmd(ArrayList<BaseReportedData> statusList, int timeout);

    void onEnterPin(String prompts, int pinLen, String pinStatus);
}
