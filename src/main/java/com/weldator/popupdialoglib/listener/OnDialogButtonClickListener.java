package com.weldator.popupdialoglib.listener;

import android.app.Dialog;

/**
 * Told which button of a PopupDialog was pressed. The dialog is already closed when these run;
 * a caller overrides the ones it cares about.
 */
public abstract class OnDialogButtonClickListener {

    public void onPositiveClicked(Dialog dialog) {
    }

    public void onNegativeClicked(Dialog dialog) {
    }

    public void onDismissClicked(Dialog dialog) {
    }
}
