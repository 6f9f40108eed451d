/*
 * Drives loading of pinpad keys through a chain of background tasks whose results arrive on three
 * Handlers. start runs KeyInitTask, whose result reaches initHandler, which writes the returned
 * key into a pinpad or through the EasyLink SDK and then runs KeyUploadTask. errorHandler receives
 * the upload result and runs KeyRequestTask, and keyLoadHandler takes the returned KeyData, either
 * restarting the flow or loading work keys and finishing with onKeysLoaded. The shared retryCount
 * limits the counted key requests that follow a failed write or upload to three, and the context,
 * config and keyData set by start are used by the later steps.
 */
package app.device;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvario.finosdk.R;
import com.ralvario.finosdk.helpers.FinoApplication;
import com.ralvario.finosdk.helpers.Utils;
import com.tortebex.easylink.model.KcvInfo;
import com.tortebex.easylink.model.KeyInfo;

import app.card.EventResult;
import app.card.KeyData;
import app.card.SessionManager;
import app.config.KeyConfig;
import app.pinpad.PinpadManager;
import app.prefs.PrefStore;
import app.task.KeyInitTask;
import app.task.KeyRequestTask;
import app.task.KeyUploadTask;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class KeyLoader {

    /**
     * Created lazily by getInstance, which returns the same object on every later call.
     */
    public static KeyLoader instance;
    public Context context;
    public KeyConfig config;
    public KeyData keyData;
    public ProgressDialog progressDialog;
    public KeyInitTask initTask;

    public KeyRequestTask pendingTask = null;
    /**
     * Each retry branch checks that this is below three before incrementing it, so at most three
     * retries run before the failure path is taken.
     */
    public int retryCount = 0;

    public static KeyLoader getInstance() {
        if (instance == null) {
            instance = new KeyLoader();
        }
        return instance;
    }

    public void start(Context context, KeyData keyData, KeyConfig config) {
        this.context = context;
        this.config = config;
        this.keyData = keyData;
        // Reset here, which is why keyLoadHandler saves and restores it around its call to start.
        retryCount = 0;
        initTask = new KeyInitTask(context, initHandler, PrefStore.getInstance(context).getString(PrefStore.PrefKey.PINPAD_HW_NUMBER, null));
        initTask.execute();
    }

    /**
     * Posts the dismissal of the progressDialog to the given handler
     * @param handler UI thread handler
     */
    public void dismissLater(Handler handler) {
        // Zero delay still queues the dismissal behind any show that showProgress already posted
        // to the same handler, so the show runs first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        }, 0);
    }

    //region ---------------------------------------- Init Handler ---------------------------------------
    public Handler initHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A message here means the init task has finished, so its reference is cleared.
            initTask = null;
            // arg1 of 0 means failure, and obj then holds the message text.
            if (msg.arg1 == 0) {
                String message = String.valueOf(msg.obj);
                // Messages starting with "fail" or "Fail" lose their first four characters before
                // display, so "failTimeout" shows "Timeout".
                if (message.startsWith("fail") || message.startsWith("Fail")) {
                    Utils.showErrorDialogFinish((Activity) context, context.getString(R.string.STR_INFO), message.substring(4), false, true);
                } else {
                    Utils.showErrorDialogFinish((Activity) context, context.getString(R.string.STR_INFO), message, false, true);
                }
            } else {
                // init task was success, now load key into device
                final Handler uiHandler = new Handler();
                showProgress(uiHandler);

                // On success obj carries the key as a hex string.
                String tpk2 = (String) msg.obj;
                if( AppConfig.deviceMode == AppConfig.DEVICE_MODE_PINPAD ){
                    try {
                        boolean status = false;
                        // The AF60 check reads the stored device type preference.
                        if(isAf60Selected()){
                            status = PinpadManager.getInstance().watchDataPinpad.loadMasterKey(tpk2, 0, 1);
                        } else {
                            status = PinpadManager.getInstance().defaultPinpad.loadMasterKey(tpk2, 0, 1);
                        }

                        if (status) {
                            dismissLater(uiHandler);
                            // Key loading succeeded, start the upload task
                            new KeyUploadTask(context, errorHandler,
                                    PrefStore.getInstance(context).getString(PrefStore.PrefKey.PINPAD_HW_NUMBER, null)).execute();
                        } else {
                            dismissLater(uiHandler);
                            // Requests the key again while fewer than three retries have run;
                            // after that, event code 9904 is raised instead.
                            if (retryCount < 3) {
                                retryCount++;
                                new KeyRequestTask(context, keyLoadHandler,
                                        PrefStore.getInstance(context).getString(PrefStore.PrefKey.PINPAD_HW_NUMBER, null)).execute();
                            } else {
                                FinoApplication.getApp().doEvent(new EventResult(EventResult.Status.FAILED, "9904"));
                            }
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                        dismissLater(uiHandler);
                        FinoApplication.getApp().doEvent(new EventResult(EventResult.Status.FAILED, "9904"));
                    }
                } else {
                    // Outside pinpad mode the key is written through the EasyLink SDK, and a
                    // return of 0 means success.
                    int ret = writeKey2(tpk2);
                    if (ret != 0) {
                        progressDialog.dismiss();
                        if (retryCount < 3) {
                            retryCount++;
                            new KeyRequestTask(context, keyLoadHandler,
                                    PrefStore.getInstance(context).getString(PrefStore.PrefKey.PINPAD_HW_NUMBER, null)).execute();
                        } else {
                            // After three retries the SDK's own return code is reported as the
                            // failure.
                            FinoApplication.getApp().doEvent(new EventResult(EventResult.Status.FAILED, ret));
                        }
                    } else {
                        dismissLater(uiHandler);
                        new KeyUploadTask(context, errorHandler,
                                PrefStore.getInstance(context).getString(PrefStore.PrefKey.PINPAD_HW_NUMBER, null)).execute();
                    }
                }
            }
        }
    };

    public static int writeKey2(String tpk2) {

            return writeKeyToDevice(tpk2);

    }

    public static int writeKeyToDevice(String tpk2) {
        // The key length is the decoded byte count, so 32 hex digits give 16.
        byte tpk[] = HexCodec.parseHex(tpk2);
        // Encrypted key (type 2) decrypted with key index 30 and written to index 31
        KeyInfo keyInfo = new KeyInfo();
        keyInfo.setSrcKeyIndex((byte) 30);
        keyInfo.setSrcKeyType((byte) 2);
        keyInfo.setDstKeyIndex((byte) 31);
        keyInfo.setDstKeyLen((byte) tpk.length);
        keyInfo.setDstKeyType((byte) 2);
        keyInfo.setDstKeyValue(tpk);
        KcvInfo kcvInfo = new KcvInfo();
        kcvInfo.setCheckMode(0);
        // The SDK's return code is handed back unchanged, and initHandler treats 0 as success.
        int ret = FinoApplication.getEasyLinkSdkManager().writeKey(keyInfo, kcvInfo, 60);
        return ret;
    }

    private boolean isAf60Selected(){
        return isAf60Device();
    }

    /**
     * Receives the KeyUploadTask result; both outcomes lead to a new KeyRequestTask, but a failure
     * counts against retryCount and, once three retries have run, shows the error instead.
     */
    public Handler errorHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 0) {
                String message = (String) msg.obj;
                if (retryCount < 3) {
                    retryCount++;
                    new KeyRequestTask(context, keyLoadHandler,
                            PrefStore.getInstance(context).getString(PrefStore.PrefKey.PINPAD_HW_NUMBER, null)).execute();
                } else {
                    if (message.startsWith("fail") || message.startsWith("Fail")) {
                        Utils.showErrorDialog(context, context.getString(R.string.STR_INFO), message.substring(4), false);
                    } else {
                        Utils.showErrorDialog(context, context.getString(R.string.STR_INFO), message, false);
                    }
                }
            } else {

                new KeyRequestTask(context, keyLoadHandler,
                        PrefStore.getInstance(context).getString(PrefStore.PrefKey.PINPAD_HW_NUMBER, null)).execute();
            }
        }
    };

    /**
     * Receives the KeyRequestTask result, with obj holding either an error message or the KeyData
     * to load.
     */
    public Handler keyLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 0) {
                String message = (String) msg.obj;
                if (message.startsWith("fail") || message.startsWith("Fail")) {
                    Utils.showErrorDialog(context, context.getString(R.string.STR_INFO), message.substring(4), false);
                } else {
                    Utils.showErrorDialog(context, context.getString(R.string.STR_INFO), message, false);
                }
            } else {
                keyData = (KeyData) msg.obj;

                // In pinpad mode, a key status of "N" (compared case-insensitively) sends the flow
                // back through start to load a master key again.
                if((AppConfig.deviceMode == AppConfig.DEVICE_MODE_PINPAD) && (keyData.getKeyStatus().equalsIgnoreCase("N"))){
                    // start resets retryCount, so it is saved and restored to keep the three-retry
                    // limit across restarts.
                    int retries = retryCount;
                    start(context, keyData, config);
                    retryCount = retries;
                } else {
                    // This local dialog is not shown here; loadKeyIntoDevice dismisses it on every
                    // outcome.
                    ProgressDialog progressDialog = new ProgressDialog(context);
                    progressDialog.setMessage("Load Keys Into PinPad Device...");
                    progressDialog.setCancelable(false);
                    loadKeys(context, keyData.getTpkTdk(), keyData, progressDialog);
                }
            }
        }
    };

    public void loadKeys(Context context, String tpkTdk, KeyData keyData, ProgressDialog progressDialog) {
        // Forwards the tpkTdk string together with the check value from keyData.
        loadKeyIntoDevice(tpkTdk, keyData.getTdkKcv(), progressDialog, context);
    }

    public void loadKeyIntoDevice(String tpkTdk, String tdkKcv, ProgressDialog progressDialog, Context context) {
        // Chooses the pinpad through a Utils check, which is separate from the device type
        // preference used by isAf60Selected.
        boolean isAF60SSelected = Utils.isAF60SWatchDataDeviceSelected(context);
        try {

            if (isAF60SSelected) {
                /* AF60S Key Loading */
                if (PinpadManager.getInstance().watchDataPinpad.loadWorkKeys(tpkTdk, null, tdkKcv, 0, 1)) {
                    if (PinpadManager.getInstance().watchDataPinpad != null && PinpadManager.getInstance().watchDataPinpad.isOpen()) {
                        PinpadManager.getInstance().watchDataPinpad.close();
                        PinpadManager.getInstance().watchDataPinpad = null;
                    }
                    progressDialog.dismiss();
                    // onKeysLoaded records the logon data and then notifies config.
                    onKeysLoaded(context);
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(context, "Tpk Tdk Load Failed", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (PinpadManager.getInstance().defaultPinpad.loadWorkKeys(tpkTdk, null, tdkKcv, 0, 1)) {

                    if (PinpadManager.getInstance().defaultPinpad != null && PinpadManager.getInstance().defaultPinpad.isOpen()) {
                        PinpadManager.getInstance().defaultPinpad.close();
                        PinpadManager.getInstance().defaultPinpad = null;
                    }
                    progressDialog.dismiss();
                    onKeysLoaded(context);
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(context, "Tpk Tdk Load Failed", Toast.LENGTH_SHORT).show();
                }
            }
        }catch (Exception e){
            // Any exception leads to the same dismissal and toast as a failed load.
            e.printStackTrace();
            progressDialog.dismiss();
            Toast.makeText(context, "Tpk Tdk Load Failed", Toast.LENGTH_SHORT).show();
        }
    }

    public void showProgress(Handler handler) {
        // A dialog that is still showing is dismissed before it is replaced, so two never stack.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Load Keys Into PinPad Device...");
        // The user can cancel this dialog, unlike the one keyLoadHandler creates.
        progressDialog.setCancelable(true);

        // show is posted rather than called, so it runs on the handler's thread after the current
        // message has finished.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.show();
            }
        }, 0);
    }

    public final void onKeysLoaded( Context context) {
        // Calculating current logon date
        DateFormat currentLogonDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date currentLogonDate = new Date();

        // Stores today's date formatted as yyyy-MM-dd.
        PrefStore.getInstance(context).putString(PrefStore.PrefKey.LOGON_DATE, "" + currentLogonDateFormat.format(currentLogonDate));

        // User ID | Pinpad HW Number
        PrefStore.getInstance(context).putString(PrefStore.PrefKey.USERID_HW_NUMBER, SessionManager.getInstance().getUserId()
                + "|" + PrefStore.getInstance(context).getString(PrefStore.PrefKey.PINPAD_HW_NUMBER, null));

        AppLogger.log("TPK & TLK Upload Success");
        // config.onComplete is the last step of the whole chain.
        config.onComplete();
    }
    //endregion

    public final boolean isAf60Device() {
        // Compares the stored device type with the AF60 constant, ignoring case.
        String deviceType = PrefStore.getInstance(context).getString(PrefStore.PrefKey.STR_DEVICE_TYPE, "");
        return deviceType.equalsIgnoreCase(AppConfig.DEVICE_TYPE_AF60);
    }
}
