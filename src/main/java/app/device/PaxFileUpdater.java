/*
 * Copies app assets into a folder under the app's private files directory and hands those files to
 * the device SDK's download call, and also connects to a device over Bluetooth, posting a
 * CardEvent for each outcome. Most state is static. The constructor stores the context in
 * appContext and builds the shared ProgressDialog, so an instance must exist before the static
 * update and path methods run, because they read both fields. Work is sent to
 * FinoApplication.runInBackground, while the dialog's Cancel button sets cancelRequested. During a
 * download, the SDK reads that flag through PaxDownloadListener.cancelDownload.
 */
package app.device;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.ralvario.finosdk.R;
import com.ralvario.finosdk.helpers.FinoApplication;
import com.tortebex.easylink.device.DeviceInfo;
import com.tortebex.easylink.listener.FileDownloadListener;

import app.card.CardEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

public class PaxFileUpdater {
    public static int mode;
    /**
     * statusCode and statusMessage are set only when the constructor receives Mode 503; other
     * modes leave the previous values.
     */
    public static int statusCode;
    public static String statusMessage = "";
    public static Context appContext;
    public static ProgressDialog progressDialog;
    /**
     * Volatile because the Cancel button writes it on the UI thread while the background download
     * reads it through the listener. It is reset at the start of each update and after a failed
     * download or connection.
     */
    public static volatile boolean cancelRequested = false;

    /**
     * Holds the constructor's context weakly; the same context is also stored in the static
     * appContext.
     */
    public WeakReference contextRef;

    public PaxFileUpdater(Context context, int Mode) {
        contextRef = new WeakReference(context);
        appContext = (Context) contextRef.get();
        mode = Mode;
        initDialog(Mode);
    }

    /**
     * Opens the asset and uses available() as its size. A missing target is created and chmodded,
     * a target of the same length is left as is, and any other target is deleted and recreated. It
     * then copies in 1024-byte chunks until read returns 0 or less. For example, a 5000-byte asset
     * takes four full chunks plus one of 904 bytes. Both streams are closed on every return path.
     */
    public static void copyAsset(Context context, String fileName, String filePath) throws IOException {
        FileOutputStream fout = null;
        InputStream in = null;
        try {
            Log.d("PaxFilesUtils", "prepare copy ASSERT/" + fileName + "file to" + filePath);
            int filesize = 0;
            try {
                in = context.getAssets().open(fileName);
                // This size is compared with the existing file's length, so a file of equal length
                // but different content is not copied again.
                filesize = in == null ? 0 : in.available();
                Log.d("PaxFilesUtils", "AssetsFilePath:" + fileName + " FileSize:" + filesize);
                Log.d("PaxFilesUtils", "strDesFilePath:" + filePath);

                if (in == null) {
                    Log.d("PaxFilesUtils", "file[" + fileName + "]not exists in the ASSERT,don't need to copy!");
                } else {
                    File file = new File(filePath);
                    if (!file.exists()) {
                        if (file.createNewFile()) {
                            // exec starts chmod as a separate process and does not wait for it to
                            // finish.
                            Runtime.getRuntime().exec("chmod 766 " + file);
                        } else {
                            in.close();
                            return;
                        }
                    } else if (file.length() == filesize) {
                        Log.d("PaxFilesUtils", "File is consistent, do not need to copy!");
                        in.close();
                        return;
                    } else if (file.delete() && file.createNewFile()) {
                        Runtime.getRuntime().exec("chmod 766 " + file);
                    } else {
                        in.close();
                        return;
                    }

                    fout = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int length = in.read(buffer);
                        // read returns -1 at end of stream; any result of 0 or less ends the copy
                        // and closes both streams.
                        if (length <= 0) {
                            fout.close();
                            in.close();
                            return;
                        }
                        fout.write(buffer, 0, length);
                    }
                }
            } catch (Exception e) {
                Log.d("PaxFilesUtils", e.getMessage());
                if (in != null) {
                    // The partial target is deleted and the error rethrown only once the asset was
                    // opened; if opening the asset itself fails, the exception is just logged.
                    new File(filePath).delete();
                    throw e;
                }
            }
            if (fout != null) {
                fout.close();
            }
            if (in != null) {
                in.close();
            }
        } catch (Throwable th) {
            if (fout != null) {
                fout.close();
            }
            if (in != null) {
                in.close();
            }
            throw th;
        }
    }

    public static void copyFile(Context context, String fileName, String filePath) throws IOException {
        copyAsset(context, fileName, filePath);
    }

    /**
     * Copies the named asset to <filesDir>/app/<fileName>; an IOException is logged and not passed
     * on.
     */
    public static void installAsset(String fileName) {
        try {
            copyFile(getAppContext(), fileName, getAppFilePath(getAppContext(), fileName));
        } catch (IOException e) {
            Log.e("PaxFilesUtils", e.getMessage());
        }
    }

    /**
     * Clears any earlier cancel, shows the shared dialog if it is hidden, and then downloads on a
     * background thread. The dialog stays up until dismissDialog is called.
     */
    public static void updateInBackground(final String fileName) {
        cancelRequested = false;
        if (progressDialog != null && !progressDialog.isShowing()) {
            configureDialog("Updating", "Please wait...");
            progressDialog.show();
        } else {
            configureDialog("Updating", "Please wait...");
        }
        FinoApplication.getApp().runInBackground(new Runnable() {
            public void run() {
                String path = PaxFileUpdater.getAppFilePath(PaxFileUpdater.getAppContext(), fileName);
                PaxFileUpdater.startDownload(fileName, path);
            }
        });
    }

    /**
     * Copies four EMV assets one after another on a background thread; the first IOException stops
     * the remaining copies.
     */
    public static void updateEmvFiles() {
        FinoApplication.getApp().runInBackground(new Runnable() {
            public void run() {
                try {
                    PaxFileUpdater.copyAsset(PaxFileUpdater.getAppContext(), PaxFileUpdater.getAppContext().getString(R
                                    .string.mtm_file_emv_pkg), PaxFileUpdater
                            .getAppFilePath(PaxFileUpdater.getAppContext(), PaxFileUpdater.getAppContext().getString(R
                                    .string.mtm_file_emv_pkg)));
                    PaxFileUpdater.copyAsset(PaxFileUpdater.getAppContext(), PaxFileUpdater.getAppContext().getString(R
                                    .string.mtm_file_emv_ui), PaxFileUpdater
                            .getAppFilePath(PaxFileUpdater.getAppContext(), PaxFileUpdater.getAppContext().getString(R
                                    .string.mtm_file_emv_ui)));
                    PaxFileUpdater.copyAsset(PaxFileUpdater.getAppContext(), PaxFileUpdater.getAppContext().getString(R
                                    .string.mtm_file_emv_class), PaxFileUpdater
                            .getAppFilePath(PaxFileUpdater.getAppContext(), PaxFileUpdater.getAppContext().getString(R
                                    .string.mtm_file_emv_class)));
                    PaxFileUpdater.copyAsset(PaxFileUpdater.getAppContext(), PaxFileUpdater.getAppContext().getString(R
                                    .string.mtm_file_emv_param), PaxFileUpdater
                            .getAppFilePath(PaxFileUpdater.getAppContext(), PaxFileUpdater.getAppContext().getString(R
                                    .string.mtm_file_emv_param)));
                } catch (IOException e) {
                    Log.e("PaxFilesUtils", e.getMessage());
                }
            }
        });
    }

    public static boolean isCancelled() {
        return cancelRequested;
    }

    public static boolean setCancelled(boolean cancelled) {
        cancelRequested = cancelled;
        return cancelled;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Builds <filesDir>/app/<filename>; for example, filesDir "/f" and "emv.bin" give
     * "/f/app/emv.bin". Returns null if the folder cannot be created.
     */
    public static String getAppFilePath(Context context, String filename) {
        String fileRoot = context.getFilesDir().getPath() + "/app/";
        String filePath = fileRoot + filename;
        if (ensureDirectory(fileRoot)) {
            return filePath;
        }
        return null;
    }

    /**
     * True when the folder already exists or mkdirs creates it along with any missing parents.
     */
    public static boolean ensureDirectory(String fileRoot) {
        File rootDir = new File(fileRoot);
        if (rootDir.exists() || rootDir.mkdirs())
            return true;
        return false;
    }

    public static void startDownload(String fileName, String filePath) {
        downloadFile(fileName, filePath);
    }

    /**
     * installAsset runs first so the local copy is current; then the SDK downloads it. Return code
     * 0 posts DOWNLOAD_SUCCESS. Any other code clears the cancel flag and posts DOWNLOAD_FAILED
     * with that code.
     */
    public static void downloadFile(String fileName, String filePath) {
        installAsset(fileName);
        int iRet = FinoApplication.getEasyLinkSdkManager().fileDownLoad(fileName, filePath, new PaxDownloadListener
                ());
        if (iRet == 0) {
            FinoApplication.getApp().doEvent(new CardEvent(CardEvent.EventType.DOWNLOAD_SUCCESS));
        } else {
            cancelRequested = false;
            FinoApplication.getApp().doEvent(new CardEvent(CardEvent.EventType.DOWNLOAD_FAILED, iRet));
        }
    }

    /**
     * Makes the shared dialog modal, so neither an outside touch nor the back key dismisses it.
     */
    public static void configureDialog(String title, String message) {
        progressDialog.setTitle("Updating");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    /**
     * Builds the shared dialog against appContext. Its Cancel button dismisses the dialog, sets
     * the cancel flag read by PaxDownloadListener, and posts DOWNLOAD_STOP.
     */
    public final void initDialog(int Mode) {
        progressDialog = new ProgressDialog(appContext);
        configureDialog("Downloading", "Please wait...");
        progressDialog.setButton(Dialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int choice) {
                dialog.dismiss();
                PaxFileUpdater.setCancelled(true);
                FinoApplication.getApp().doEvent(new CardEvent(CardEvent.EventType.DOWNLOAD_STOP));
            }
        });
        switch (Mode) {
            case 503:
                statusCode = 4;
                statusMessage = "Files updated successfully.";
            default:
        }
    }

    /**
     * The SDK listener for fileDownLoad: progress reports are ignored, and cancelDownload returns
     * the shared cancel flag.
     */
    public static class PaxDownloadListener implements FileDownloadListener {
        public PaxDownloadListener() {
        }

        public void onDownloadProgress(int i, int i1) {
        }

        public boolean cancelDownload() {
            return PaxFileUpdater.isCancelled();
        }
    }

    /**
     * Blocking Bluetooth connect; 0 posts CONNECT_MAIN_SUCCESS, and any other code clears the
     * cancel flag and posts CONNECT_MAIN_FAILED with that code.
     */
    public final void connectDevice(String name, String address) {
        DeviceInfo deviceInfo = new DeviceInfo(DeviceInfo.CommType.BLUETOOTH, name, address);
        int iRet = FinoApplication.getEasyLinkSdkManager().connect(deviceInfo);
        if (iRet == 0) {
            Log.i("log", "connect success");
            FinoApplication.getApp().doEvent(new CardEvent(CardEvent.EventType.CONNECT_MAIN_SUCCESS));
        } else {
            cancelRequested = false;
            FinoApplication.getApp().doEvent(new CardEvent(CardEvent.EventType.CONNECT_MAIN_FAILED, iRet));
        }

    }

    /**
     * Puts the connection message on the shared dialog and shows it if hidden, then connects on a
     * background thread.
     */
    public void connectInBackground(final String name, final String address) {

        if (progressDialog == null || !progressDialog.isShowing()) {
            (progressDialog).setMessage(appContext.getString(R.string.connection_pax));
            progressDialog.show();
        } else {
            (progressDialog).setMessage(appContext.getString(R.string.connection_pax));
        }

        FinoApplication.getApp().runInBackground(new Runnable() {
            public void run() {
                PaxFileUpdater.this.connectDevice(name, address);
            }
        });
    }

    public void dismissDialog() {
        // Dismisses only a dialog that exists and is showing, so repeated calls do nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
