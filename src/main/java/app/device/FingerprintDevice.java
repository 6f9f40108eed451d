/*
 * Keeps one shared fingerprint-sensor wrapper that, when no USB cable is connected, initializes
 * the sensor on a background task, opens it, reads its image size and allocates a template buffer
 * sized by the sensor library. getInstance lazily creates the shared object, and initDevice either
 * shows a dialog or starts InitTask. InitTask's background step sets the static deviceAttached
 * flag and a result string. Its post-execute step then sends that string to the handler on the
 * main thread, with arg1 0 for success and 1 for failure. The sensor and permissionIntent fields
 * are used directly by the task, so they must be assigned before initDevice runs.
 */
package app.device;

import SecuGen.FDxSDKPro.JSGFPLib;
import SecuGen.FDxSDKPro.SGDeviceInfoParam;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.ralvario.finosdk.R;
import com.ralvario.finosdk.helpers.Utils;

public class FingerprintDevice {

    /**
     * Single shared object, created on the first getInstance call.
     */
    public static FingerprintDevice instance;
    /**
     * Written only by InitTask; also read at the start of the background step to decide whether to
     * wait before Init.
     */
    public static boolean deviceAttached = false;
    /**
     * Allocated only after a successful init, with length taken from sizeBuffer[0]; templateCopy
     * is assigned this same array reference, not a separate copy.
     */
    public byte[] template;
    public byte[] templateCopy;
    // Holds the one size that GetMaxTemplateSize writes.
    public int[] sizeBuffer = new int[1];
    /**
     * Passed to requestPermission for the sensor's USB device, so it must be set before InitTask
     * runs.
     */
    public PendingIntent permissionIntent;
    /**
     * Copied from the device info after the device opens.
     */
    public int imageWidth;
    public int imageHeight;
    public JSGFPLib sensor;
    public boolean pending =false;

    public FingerprintDevice() {

    }

    public static FingerprintDevice getInstance() {
        if (instance == null) {
            instance = new FingerprintDevice();
        }
        return instance;
    }

    public void initDevice(Context context) {

        // A connected USB cable blocks initialization, and the user is asked to remove it.
        if (isUsbAttached(context)) {
            Utils.showDialogSecugen(context, context.getString(R.string.STR_INFO), context.getString(R.string
                    .str_remove_attached_usb_cable));
        } else {
            @SuppressLint("HandlerLeak") Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // onPostExecute sends arg1 0 on success and arg1 1 on failure, with the result
                    // text in obj.
                    if (msg.arg1 == 0) { //success
                        return;
                    }
                    String result = (String) msg.obj;
                }
            };
            new InitTask(context, handler).execute();
        }

    }

    /**
     * Registering a null receiver returns the last sticky USB_STATE broadcast without installing a
     * receiver; its "connected" extra is the answer.
     */
    public static boolean isUsbAttached(Context context) {
        boolean isUsbAttached = false;
        Intent intent = context.registerReceiver(null, new IntentFilter("android.hardware.usb.action.USB_STATE"));
        isUsbAttached = intent.getExtras().getBoolean("connected");
        return isUsbAttached;
    }

    public class InitTask extends AsyncTask<Void, Void, String> {
        public Handler handler;
        public Context context;
        public String result;

        public InitTask(Context context, Handler handler) {
            this.context = context;
            this.handler = handler;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(Void... params) {

            // When no device is attached yet, waits 4000 ms before Init; an interruption only ends
            // the wait early.
            try {
                if (!deviceAttached)
                    Thread.sleep(4000);
            } catch (Exception e) {
            }

            // Init returns 0 on success; 55 is reported as an unsupported device, and any other
            // nonzero value as a general failure.
            long error = sensor.Init(255L);
            if (error != 0L) {

                if (error == 55L) {
                    result = "The attached fingerprint device is not supported on Android";
                } else {
                    result = "Fingerprint device initialization failed!";
                }
                deviceAttached = false;
            } else {
                UsbDevice usbDevice = sensor.GetUsbDevice();
                if (usbDevice != null) {
                    // requestPermission is asynchronous in Android, so OpenDevice runs without
                    // waiting for the user's answer.
                    sensor.GetUsbManager().requestPermission(usbDevice, permissionIntent);
                    error = sensor.OpenDevice(0);
                    if (error != 0L) {
                        result = context.getString(R.string.SECUENDEVICE_NOT_FOUND);
                        deviceAttached = false;
                        return result;
                    }
                    SGDeviceInfoParam deviceInfo = new SGDeviceInfoParam();
                    error = sensor.GetDeviceInfo(deviceInfo);
                    if (error != 0L) {
                        result = context.getString(R.string.SECUENDEVICE_NOT_FOUND);
                        deviceAttached = false;
                        return result;
                    }
                    imageWidth = deviceInfo.imageWidth;
                    imageHeight = deviceInfo.imageHeight;
                    // The format is set first; GetMaxTemplateSize then writes a byte count into
                    // sizeBuffer[0], which sizes template.
                    sensor.SetTemplateFormat((short) 768);
                    sensor.GetMaxTemplateSize(sizeBuffer);
                    template = new byte[sizeBuffer[0]];
                    templateCopy = template;

                    result = "Device attached";
                    // The only path that sets deviceAttached to true.
                    deviceAttached = true;

                } else {
                    result = "Secugen fingerprint sensor not found!";
                    deviceAttached = false;
                }
            }
            return result;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            Message messge;
            // Success is chosen from the static flag, not from the text in s.
            if (deviceAttached == true) {
                messge = new Message();
                messge.obj = s + "";
                messge.arg1 = 0;
                handler.sendMessage(messge);
            } else {
                messge = new Message();
                messge.obj = s + "";
                messge.arg1 = 1;
                handler.sendMessage(messge);

            }
        }
    }

}
