/*
 * Feeds terminal report JSON to ReportHandler.handleReport with a stub IReportStatusListener and
 * inspects the reply bytes. For setParamByClient, the handler splits the configTlv and emvTlv hex
 * strings into TLV objects and passes them to onSetParamToPinPad. It then packs the listener's
 * returned list back into the same two fields. A status-only report gets an empty reply.
 */
package com.tortebex.easylink.report;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tortebex.easylink.listener.IReportStatusListener;
import com.tortebex.easylink.model.AppSelectResponse;
import com.tortebex.easylink.model.DataModel;
import com.tortebex.easylink.model.TLVDataObject;
import com.tortebex.easylink.model.TLVObject;
import com.tortebex.easylink.model.report.BaseReportedData;
import com.tortebex.easylink.model.report.BaseRunCmdModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A terminal's setParamByClient report, through the host's listener, back as the terminal's reply. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportHandlerTest {

    /**
     * These lists record what the handler passed to onSetParamToPinPad, so the test can check the
     * parsing.
     */
    final List<TLVDataObject> configSeen = new ArrayList<>();
    final List<TLVDataObject> emvSeen = new ArrayList<>();

    /**
     * Only onSetParamToPinPad does anything; the other callbacks are empty and are not reached by
     * these reports.
     */
    final IReportStatusListener listener = new IReportStatusListener() {
        public void onReportSearchMode(String prompts, int curSearchMode) { }

        public void onReadCard(String prompts, int detectType, int status) { }

        public AppSelectResponse onSelectApp(String prompts, int timeout, List<String> appList) {
            return null;
        }

        public ArrayList<TLVDataObject> onSetParamToPinPad(String prompts, ArrayList<TLVDataObject> configList,
                                                           ArrayList<TLVDataObject> emvList, int timeout) {
            configSeen.addAll(configList);
            emvSeen.addAll(emvList);
            ArrayList<TLVDataObject> result = new ArrayList<>();
            // The answer holds a configuration TLV with tag 0x9F1A and the new value 08 40, plus
            // the first EMV item passed in, unchanged.
            result.add(new TLVObject(DataModel.DataType.CONFIGURATION_DATA, 0x9F1A, new byte[]{0x08, 0x40}));
            result.add(emvList.get(0));
            return result;
        }

        public ArrayList<BaseRunCmdModel> onRunCmd(ArrayList<BaseReportedData> statusList, int timeout) {
            return null;
        }

        public void onEnterPin(String prompts, int pinLen, String pinStatus) { }
    };

    @Test
    public void setParamByClientUnpacksTheTlvsAndPacksTheListenersAnswer() {
        // configTlv "9F1A020356" splits into tag 9F1A, length 02 and value 03 56. emvTlv holds
        // three TLVs: 9F02 with 6 bytes, 9F03 with 6 bytes, and 5F2A with 2 bytes.
        String report = "{\"currentStatus\":\"setParamByClient\",\"jsonData\":{\"configTlv\":\"9F1A020356\","
                + "\"emvTlv\":\"9F02060000000010009F03060000000000005F2A020356\",\"timeout\":5}}";

        byte[] reply = ReportHandler.handleReport(listener, report.getBytes());

        assertEquals(1, configSeen.size());
        assertEquals(0x9F1A, configSeen.get(0).getTag());
        assertArrayEquals(new byte[]{0x03, 0x56}, configSeen.get(0).getValue());
        // The third EMV item parsed is 5F2A, which shows the parser steps past each 6-byte value
        // correctly.
        assertEquals(3, emvSeen.size());
        assertEquals(0x5F2A, emvSeen.get(2).getTag());
        JsonObject root = JsonParser.parseString(new String(reply)).getAsJsonObject();
        assertEquals("setParamByClient", root.get("currentStatus").getAsString());
        // The returned config TLV is encoded back as tag, length and value: 9F1A, 02, 0840.
        assertEquals("9F1A020840", root.getAsJsonObject("jsonData").get("configTlv").getAsString());
        // Only the first EMV item was returned, so emvTlv holds just 9F02 with its 6 bytes.
        assertEquals("9F0206000000001000", root.getAsJsonObject("jsonData").get("emvTlv").getAsString());
    }

    @Test
    public void aStatusOnlyReportGetsAnEmptyReply() {
        String report = "{\"currentStatus\":\"readCardStatus\",\"prompts\":\"Insert card\","
                + "\"jsonData\":{\"detectType\":1,\"status\":0}}";

        // A readCardStatus report is answered with a zero-length array, not null.
        assertEquals(0, ReportHandler.handleReport(listener, report.getBytes()).length);
    }
}
