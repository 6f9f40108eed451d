/*
 * Turns one report message from the POS into calls on an IReportStatusListener, and for some
 * statuses into a JSON reply as bytes. The message is a JSON text with a required currentStatus,
 * an optional prompts value and a jsonData object. handleReport dispatches on currentStatus.
 * Notification statuses only call the listener and return an empty array. selectApp,
 * setParamByClient and waitCmd run the listener on their own single-thread executor, wait a
 * bounded time and wrap the listener's result in a ReportResponse tagged with the same status. The
 * two build methods unpack TLV strings into typed TLV lists before the callback, and
 * setParamByClient packs the returned TLVs back into strings.
 */
package com.tortebex.easylink.report;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pax.gl.utils.impl.Convert;
import com.tortebex.easylink.core.TimeoutGuard;
import com.tortebex.easylink.listener.IReportStatusListener;
import com.tortebex.easylink.model.AppSelectResponse;
import com.tortebex.easylink.model.DataModel;
import com.tortebex.easylink.model.ProcessParamResponse;
import com.tortebex.easylink.model.ReportResponse;
import com.tortebex.easylink.model.TLVDataObject;
import com.tortebex.easylink.model.TLVObject;
import com.tortebex.easylink.model.report.BaseReportedData;
import com.tortebex.easylink.model.report.BaseRunCmdModel;
import com.tortebex.easylink.model.report.EmvAidParam;
import com.tortebex.easylink.model.report.ICSParam;
import com.tortebex.easylink.model.report.ReportedData;
import com.tortebex.easylink.model.report.RunCmdListResponse;
import com.tortebex.easylink.util.tlv.TLVUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 处理report的功能的数据和跟客户端交互
 */ 
public class ReportHandler {

    /**
     * 处理收到report命令（调用本类所有方法）的总方法
     */
    public static byte[] handleReport(final IReportStatusListener listener, byte[] data) {
        // The bytes are decoded with the platform default charset and must hold a JSON object.
        // Parse or cast errors are not caught here and propagate to the caller.
        String str = new String(data);
        JsonParser parser = new JsonParser();  //此处只支持json字符串
        JsonObject root = parser.parse(str).getAsJsonObject();

        //currentStatus字段是必须有的
        String currentStatus = root.get("currentStatus").getAsString();
        // A missing prompts key becomes the empty string rather than null.
        final String prompts;
        if (root.get("prompts") != null) {
            prompts = root.get("prompts").getAsString();
        } else {
            prompts = "";
        }
        // jsonData is required. When the key is missing, get returns null and getAsJsonObject then
        // throws NullPointerException.
        JsonObject jsonData = root.get("jsonData").getAsJsonObject();

    byte[] returnReportByte  = new byte[0];
    // Statuses not listed here fall through to the empty reply at the end. So do searchMode,
    // readCardStatus and enterPin, once their callback has run.
    switch (currentStatus) {
        case "searchMode":  //回调当前的searchMode
                final int curSearchMode = jsonData.get("curSearchMode").getAsInt();
                listener.onReportSearchMode(prompts, curSearchMode);

                Logger.debug("callback onReportSearchMode");
            break;
      case "readCardStatus":   //通知当前读卡状态
                final int detectType = jsonData.get("detectType").getAsInt();
                final int status = jsonData.get("status").getAsInt();
                listener.onReadCard(prompts, detectType, status);

                Logger.debug("callback onReadCard");
            break;
      // Only the appLabel of each appList entry is collected, in the order of appList.
      case "selectApp": //把应用列表交给客户端选择
                final int timeout = jsonData.get("timeout").getAsInt();
                final JsonArray jsonArray = jsonData.get("appList").getAsJsonArray();
          Logger.trace("selectApp timeout:" + timeout);
                Logger.trace("selectApp jsonArray:" + jsonArray);

                final List<String> appLists = new ArrayList<>();
                if (jsonArray != null) {
                    for (JsonElement element : jsonArray) {
                        JsonObject appObj = (JsonObject) element;
                        appLists.add(appObj.get("appLabel").getAsString());
                    }
                }

                Logger.debug("callback onSelectApp,appLists.size()=" + appLists.size());

                // An empty label list reaches the listener as null, not as an empty list. Only the
                // non-empty path calls TimeoutGuard.setTimeout, and it does so after the listener
                // has returned.
                FutureTask<AppSelectResponse> appSelectFutureTask = new FutureTask<>(new Callable<AppSelectResponse>() {
                      @Override
                public AppSelectResponse call() {
                        if(!appLists.isEmpty()) {
                            AppSelectResponse appSelectResponse = listener.onSelectApp(prompts, timeout, appLists);

                            TimeoutGuard.setTimeout(timeout);

                            return appSelectResponse;
                        }else{
                            return listener.onSelectApp(prompts, timeout, null);
                        }
                       }
                });
                // The callback runs on a fresh single-thread executor so this thread can bound its
                // wait. shutdown lets the pool thread end once the task finishes. A listener still
                // running when the wait expires is not interrupted or cancelled.
                ExecutorService appSelectExecutor = Executors.newSingleThreadExecutor();
                appSelectExecutor.execute(appSelectFutureTask);
                appSelectExecutor.shutdown();

                AppSelectResponse appSelectResponse = null;
                // For timeout 30 the wait lasts up to 31 seconds. An interrupt, a listener
                // exception (wrapped in ExecutionException) or the time running out is only logged
                // and leaves the response null.
                try {
                    //比超时多等一秒
                    appSelectResponse = appSelectFutureTask.get(timeout + 1, TimeUnit.SECONDS);
                } catch (InterruptedException | ExecutionException | TimeoutException e) {
                    Logger.error(e);
                }
                // A null response or the NO_APP status yields an empty reply. Otherwise the
                // listener's object is serialised as jsonData under currentStatus selectApp.
                if (appSelectResponse != null && !"NO_APP".equals(appSelectResponse.getStatus())) {
                    //发送selectAppResponse给POS
                    ReportResponse reportResponse = new ReportResponse<>();
                    reportResponse.setCurrentStatus("selectApp");
                    reportResponse.setJsonData(appSelectResponse);

                     String reportString = JsonConverter.toJson(reportResponse);
                     Logger.trace("report Response:" + reportString);
                      returnReportByte = reportString.getBytes();
                      Logger.debug("return report select app rsp" );
                    return returnReportByte;
                }else {
                     //返回空
                         Logger.debug("return report select app byte 0" );
                         return new byte[0];
                }

      // setParamByClient and waitCmd always return a JSON reply, even when the listener fails or
      // times out.
      case "setParamByClient": //把参数列表交给客户端设置，结果回传给POS
                returnReportByte = buildSetParamResponse(listener,prompts,jsonData);
                return  returnReportByte;
      case "waitCmd": //把状态列表交给客户端，返回要执行的命令
                returnReportByte = buildRunCmdResponse(listener,jsonData);
                return returnReportByte;
            // pinLen defaults to 0 when the key is absent, but pinStatus is required.
            case "enterPin":
                int pinLen = 0;
                if(jsonData.get("pinLen") != null) {
                    pinLen = jsonData.get("pinLen").getAsInt();
                }
                listener.onEnterPin(prompts, pinLen, jsonData.get("pinStatus").getAsString());
            break;
        }

        Logger.debug("return report byte 0" );
        return new byte[0];
    }

    /**
     * 构建setParam的回调，下载参数
     */
    public static byte[] buildSetParamResponse(final IReportStatusListener listener, final String prompts, JsonObject jsonData) {
        // configTlv, emvTlv and timeout are all required. Before the callback starts, each TLV
        // string goes through Convert.strToBcd with right padding and is unpacked by TLVUtils into
        // a list tagged as configuration or transaction data.
        final String configTlv = jsonData.get("configTlv").getAsString();
        final String emvTlv = jsonData.get("emvTlv").getAsString();
        final int timeout = jsonData.get("timeout").getAsInt();

        Logger.debug("configTlv:" + configTlv + ",\n emvTlv:" + emvTlv);

        final ArrayList<TLVDataObject> configList = TLVUtils.unpackTLVs(DataModel.DataType.CONFIGURATION_DATA, Convert.strToBcd(configTlv, Convert.EPaddingPosition.PADDING_RIGHT));
        final ArrayList<TLVDataObject> emvList = TLVUtils.unpackTLVs(DataModel.DataType.TRANSACTION_DATA, Convert.strToBcd(emvTlv, Convert.EPaddingPosition.PADDING_RIGHT));

        FutureTask<ArrayList<TLVDataObject>> setParamFutureTask = new FutureTask<ArrayList<TLVDataObject>>(new Callable<ArrayList<TLVDataObject>>() {
            @Override
            public ArrayList<TLVDataObject> call() {
                return listener.onSetParamToPinPad(prompts, configList, emvList, timeout);
            }
        });
        // The guard's timeout is set here, before the listener thread starts, whereas the
        // selectApp path sets it only after the listener returns.
        TimeoutGuard.setTimeout(timeout);

        ExecutorService setParamExecutor = Executors.newSingleThreadExecutor();
        setParamExecutor.execute(setParamFutureTask);
        setParamExecutor.shutdown();

        ArrayList<TLVDataObject> setParamResultList = null;
        try {
            //比超时多等一秒
            setParamResultList = setParamFutureTask.get(timeout + 1, TimeUnit.SECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            Logger.error(e);
        }

        ProcessParamResponse processParamResponse = new ProcessParamResponse();
        StringBuilder outConfigTlvBuffer = new StringBuilder("");
        StringBuilder outEmvTlvBuffer = new StringBuilder("");

        // Items that are TLVObject go to configTlv or emvTlv by their data type, and one with any
        // other data type is dropped. Any other TLVDataObject is packed into configTlv. Within
        // each string, order follows the listener's list. A null or empty list gives two empty
        // strings, so both fields are always present.
        if (setParamResultList != null && setParamResultList.size() > 0) {
            for (int i = 0; i < setParamResultList.size(); i++) {
                if (setParamResultList.get(i) instanceof TLVObject) {
                    if (DataModel.DataType.CONFIGURATION_DATA == ((TLVObject) setParamResultList.get(i)).getDataType()) {
                        outConfigTlvBuffer.append(TLVUtils.packTLV(setParamResultList.get(i)));
                    } else if (DataModel.DataType.TRANSACTION_DATA == ((TLVObject) setParamResultList.get(i)).getDataType()) {
                        outEmvTlvBuffer.append(TLVUtils.packTLV(setParamResultList.get(i)));
                    }
                } else if (setParamResultList.get(i) instanceof TLVDataObject) {
                    outConfigTlvBuffer.append(TLVUtils.packTLV(setParamResultList.get(i)));
                }
            }

            //拼装接口返回值给POS
            processParamResponse.setConfigTlv(outConfigTlvBuffer.toString());
            processParamResponse.setEmvTlv(outEmvTlvBuffer.toString());
        } else {
            processParamResponse.setConfigTlv("");
            processParamResponse.setEmvTlv("");
        }

        // The reply carries currentStatus setParamByClient, the status it answers.
        ReportResponse<ProcessParamResponse> reportResponse = new ReportResponse<>();
        reportResponse.setCurrentStatus("setParamByClient");
        reportResponse.setJsonData(processParamResponse);

        String setParamRsp = JsonConverter.toJson(reportResponse);
        Logger.verbose("setParamRsp" + setParamRsp);

        return setParamRsp.getBytes();
    }


    /**
     * 处理report的runCmd回调
     */
    public static byte[] buildRunCmdResponse(final IReportStatusListener listener, JsonObject jsonData) {

        // timeout and statusList are required. Each statusList element must carry configTlv,
        // emvTlv and status, because the TLVs are unpacked before the status is examined.
        final int timeout = jsonData.get("timeout").getAsInt();
        JsonArray jsonArray = jsonData.get("statusList").getAsJsonArray();

        ArrayList<BaseRunCmdModel> setRunCmdResultList = null;
        if (jsonArray != null) {
            final ArrayList<BaseReportedData> statusList = new ArrayList<>();
            for (JsonElement element : jsonArray) {
                JsonObject elementObj = (JsonObject) element;
                String configTlv = elementObj.get("configTlv").getAsString();
                String emvTlv = elementObj.get("emvTlv").getAsString();
                Logger.debug("configTlv:" + configTlv + ",\n emvTlv:" + emvTlv);
                final ArrayList<TLVDataObject> configList = TLVUtils.unpackTLVs(DataModel.DataType.CONFIGURATION_DATA, Convert.strToBcd(configTlv, Convert.EPaddingPosition.PADDING_RIGHT));
                final ArrayList<TLVDataObject> emvList = TLVUtils.unpackTLVs(DataModel.DataType.TRANSACTION_DATA, Convert.strToBcd(emvTlv, Convert.EPaddingPosition.PADDING_RIGHT));

                String subStatus = elementObj.get("status").getAsString();

                Logger.info( "subStatus:" + subStatus);

                // Only three statuses become entries; any other status is skipped silently, so
                // statusList can be shorter than the array. setEmvAidParam reaches the listener as
                // setEMVAidParam, while readCardOK and setICSParam keep their names.
                switch (subStatus) {
                    case "readCardOK":
                        BaseReportedData baseReportedData = new BaseReportedData();
                        baseReportedData.setStatus(subStatus);
                        baseReportedData.setConfigTlvList(configList);
                        baseReportedData.setEmvTlvList(emvList);
                        statusList.add(baseReportedData);
                        break;
                    case "setEmvAidParam":
                        // The parameter bean is read from the emvAidParam or iCSParam object of
                        // the same element and mapped by JsonConverter.
                        EmvAidParam emvAidParam = JsonConverter.fromJson(elementObj.get("emvAidParam"), EmvAidParam.class);
                        Logger.debug("=====" + emvAidParam.toString());
                        ReportedData emvAidParamReportedData = new ReportedData<EmvAidParam>();
                        emvAidParamReportedData.setParamBean(emvAidParam);
                        emvAidParamReportedData.setConfigTlvList(configList);
                        emvAidParamReportedData.setEmvTlvList(emvList);
                        emvAidParamReportedData.setStatus("setEMVAidParam");
                        statusList.add(emvAidParamReportedData);
                        break;
                    case "setICSParam":
                        ICSParam iCSParam = JsonConverter.fromJson(elementObj.get("iCSParam"), ICSParam.class);
                        ReportedData emviCSParamReportedData = new ReportedData<ICSParam>();
                        emviCSParamReportedData.setParamBean(iCSParam);
                        emviCSParamReportedData.setConfigTlvList(configList);
                        emviCSParamReportedData.setEmvTlvList(emvList);
                        emviCSParamReportedData.setStatus("setICSParam");
                        statusList.add(emviCSParamReportedData);
                        break;
                }
            }

            // The listener receives the whole status list at once and returns the commands for the
            // POS, under the same bounded wait as the other callbacks.
            FutureTask<ArrayList<BaseRunCmdModel>> setRunCmdFutureTask = new FutureTask<>(new Callable<ArrayList<BaseRunCmdModel>>() {
                @Override
                public ArrayList<BaseRunCmdModel> call() {
                    return listener.onRunCmd(statusList, timeout);
                }
            });
            TimeoutGuard.setTimeout(timeout);

            ExecutorService setRunCmdExecutor = Executors.newSingleThreadExecutor();
            setRunCmdExecutor.execute(setRunCmdFutureTask);
            setRunCmdExecutor.shutdown();
            try {
                //比超时多等一秒
                setRunCmdResultList = setRunCmdFutureTask.get(timeout + 1, TimeUnit.SECONDS);
            } catch (InterruptedException | ExecutionException | TimeoutException e) {
                Logger.error(e);
            }
        }

        // A timeout, an exception or an interrupt leaves the result list null, and that null is
        // what setCmdList receives. The waitCmd reply is still built and returned.
        RunCmdListResponse runCmdListResponse = new RunCmdListResponse();
        runCmdListResponse.setCmdList(setRunCmdResultList);


        if(setRunCmdResultList!=null && setRunCmdResultList.size()>0) {
            Logger.debug(" to pos, size:" + setRunCmdResultList.size());
            for (BaseRunCmdModel cmdModel : setRunCmdResultList) {
                Logger.debug(" to pos, cmd:" + cmdModel.getCmd() + ", class:" + cmdModel.getClass().getSimpleName());

            }
        }

        //发送runCmdListResponse给POS
        ReportResponse<RunCmdListResponse> reportResponse = new ReportResponse<>();
        reportResponse.setCurrentStatus("waitCmd");
        reportResponse.setJsonData(runCmdListResponse);

        String runCmdData = JsonConverter.toJson(reportResponse);
        Logger.verbose("runCmdData, to pos:" + runCmdData);
        return runCmdData.getBytes();
    }
}
