// Stand-in for the card SDK's UI and conversion helpers (com.ralvario.finosdk, served by no
// registry): its alert dialogs, the check of which PIN pad is chosen, and bytes as hex text.
package com.ralvario.finosdk.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import app.device.AppConfig;
import app.prefs.PrefStore;

public class Utils {

    public static AlertDialog showErrorDialog(Context context, String title, String message, boolean cancelable) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** OK closes the dialog and, when finish is true, the activity behind it. */
    public static AlertDialog showErrorDialogFinish(final Activity activity, String title, String message,
                                                    boolean cancelable, final boolean finish) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (finish) {
                            activity.finish();
                        }
                    }
                })
                .show();
    }

    public static AlertDialog showDialogSecugen(Context context, String title, String message) {
        return showErrorDialog(context, title, message, false);
    }

    public static boolean isAF60SWatchDataDeviceSelected(Context context) {
        return AppConfig.DEVICE_TYPE_AF60.equalsIgnoreCase(
                PrefStore.getInstance(context).getString(PrefStore.PrefKey.STR_DEVICE_TYPE, ""));
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
