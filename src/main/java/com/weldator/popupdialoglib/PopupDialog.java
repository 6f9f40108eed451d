/*
 * Collects a dialog's settings through chained setters and builds the Android Dialog only when
 * showDialog runs. showDialog inflates the layout that matches the style, fills in the texts,
 * icon, tint or animation, and wires the buttons so that each one dismisses the dialog and then
 * calls the matching listener method. The object keeps the Dialog it built, so a caller can hold
 * on to it and close it later with dismissDialog, as a progress dialog needs.
 */
package com.weldator.popupdialoglib;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.airbnb.lottie.LottieDrawable;
import com.weldator.R;
import com.weldator.databinding.DialogIosBinding;
import com.weldator.databinding.DialogLottieBinding;
import com.weldator.databinding.DialogProgressBinding;
import com.weldator.databinding.DialogStandardBinding;
import com.weldator.databinding.DialogSuccessFailedAlertBinding;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;

/**
 * A dialog built in a chain: getInstance(context).setStyle(..).setHeading(..)...showDialog(listener).
 * Each getInstance gives a new dialog. A pressed button closes the dialog and is then reported to
 * the listener.
 */
public class PopupDialog {
    private final Context context;
    /**
     * With no setStyle call, the dialog shows as a one-button alert.
     */
    private Styles style = Styles.ALERT;
    private String heading;
    private String description;
    private String positiveText;
    private String negativeText;
    /**
     * 0 means no resource was chosen, so the layout's icon stays, or a style icon is picked for
     * the one-button styles.
     */
    private int icon;
    private Drawable iconDrawable;
    private int positiveBackground;
    private int progressTint;
    /**
     * Any int is a valid colour, even 0, so this flag, not the colour's value, records whether a
     * tint was set.
     */
    private boolean hasProgressTint;
    private int lottieRawRes;
    /**
     * When true, the back key or a touch outside closes the dialog without calling any listener.
     */
    private boolean cancelable = true;
    /**
     * Set by showDialog; dismissDialog and the button handlers close whichever Dialog it holds
     * when they run.
     */
    private Dialog dialog;

    private PopupDialog(Context context) {
        this.context = context;
    }

    /**
     * Settings are not shared: each call starts from the defaults.
     */
    public static PopupDialog getInstance(Context context) {
        return new PopupDialog(context);
    }

    public PopupDialog setStyle(Styles style) {
        this.style = style;
        return this;
    }

    public PopupDialog setHeading(String heading) {
        this.heading = heading;
        return this;
    }

    public PopupDialog setDescription(String description) {
        this.description = description;
        return this;
    }

    public PopupDialog setPositiveButtonText(String text) {
        this.positiveText = text;
        return this;
    }

    public PopupDialog setNegativeButtonText(String text) {
        this.negativeText = text;
        return this;
    }

    public PopupDialog setPopupDialogIcon(int drawableRes) {
        this.icon = drawableRes;
        return this;
    }

    /**
     * In STANDARD this drawable wins over a resource id; the one-button styles use only the
     * resource id.
     */
    public PopupDialog setPopupDialogIcon(Drawable drawable) {
        this.iconDrawable = drawable;
        return this;
    }

    public PopupDialog setPositiveButtonBackground(int drawableRes) {
        this.positiveBackground = drawableRes;
        return this;
    }

    public PopupDialog setProgressDialogTint(int color) {
        this.progressTint = color;
        this.hasProgressTint = true;
        return this;
    }

    /** The raw Lottie animation of the LOTTIE_ANIMATION style; 0 keeps the layout's own. */
    public PopupDialog setLottieRawRes(int rawRes) {
        this.lottieRawRes = rawRes;
        return this;
    }

    public PopupDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public PopupDialog showDialog() {
        // Without a listener the buttons still close the dialog.
        return showDialog(null);
    }

    public PopupDialog showDialog(final OnDialogButtonClickListener listener) {
        // The settings are read only here, so a setter called after showDialog does not change a
        // dialog already shown.
        dialog = new Dialog(context);
        // Android requires window features to be requested before setContentView, so this comes
        // first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root;
        switch (style) {
            case STANDARD: {
                DialogStandardBinding b = DialogStandardBinding.inflate(inflater);
                texts(b.tvHeading, b.tvDescription);
                // The drawable is checked first; with neither a drawable nor an id, the layout's
                // own icon shows.
                if (iconDrawable != null) {
                    b.ivIcon.setImageDrawable(iconDrawable);
                } else if (icon != 0) {
                    b.ivIcon.setImageResource(icon);
                }
                buttons(b.btnPositive, b.btnNegative, listener);
                root = b.getRoot();
                break;
            }
            case IOS: {
                DialogIosBinding b = DialogIosBinding.inflate(inflater);
                texts(b.tvHeading, b.tvDescription);
                buttons(b.btnPositive, b.btnNegative, listener);
                root = b.getRoot();
                break;
            }
            case PROGRESS: {
                DialogProgressBinding b = DialogProgressBinding.inflate(inflater);
                // Without the flag, the layout's own progress colour is kept.
                if (hasProgressTint) {
                    b.progressBar.setIndeterminateTintList(ColorStateList.valueOf(progressTint));
                }
                root = b.getRoot();
                break;
            }
            case LOTTIE_ANIMATION: {
                DialogLottieBinding b = DialogLottieBinding.inflate(inflater);
                // With 0 the layout's animation is left as it is, and this code does not start it.
                if (lottieRawRes != 0) {
                    b.lottieAnimationView.setAnimation(lottieRawRes);
                    b.lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                    b.lottieAnimationView.playAnimation();
                }
                root = b.getRoot();
                break;
            }
            default: {
                // ALERT, SUCCESS and FAILED: a result with one button that closes it.
                DialogSuccessFailedAlertBinding b = DialogSuccessFailedAlertBinding.inflate(inflater);
                texts(b.tvHeading, b.tvDescription);
                // The caller's icon comes first; otherwise the style picks a platform icon. For
                // example, FAILED with no icon gets ic_delete, and ALERT gets ic_dialog_alert.
                b.lottieIcon.setImageResource(icon != 0 ? icon
                        : style == Styles.SUCCESS ? android.R.drawable.checkbox_on_background
                        : style == Styles.FAILED ? android.R.drawable.ic_delete
                        : android.R.drawable.ic_dialog_alert);
                // A caller that names no button gets the plain "OK".
                b.btnDismiss.setText(positiveText != null ? positiveText : context.getString(R.string.ok));
                b.btnDismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onDismissClicked(dialog);
                        }
                    }
                });
                root = b.getRoot();
                break;
            }
        }
        // The chosen layout's root becomes the dialog's whole content.
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            // A transparent window lets the layout's own shape and corners show, not the default
            // dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        // Returning this lets a caller keep the object and close the dialog later.
        return this;
    }

    public void dismissDialog() {
        // Does nothing when the dialog was never shown or is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void texts(TextView headingView, TextView descriptionView) {
        headingView.setText(heading);
        descriptionView.setText(description);
    }

    /**
     * STANDARD and IOS share this wiring; a null listener still leaves both buttons closing the
     * dialog.
     */
    private void buttons(TextView positive, TextView negative, final OnDialogButtonClickListener listener) {
        // A question whose caller names no buttons gets the plain "Yes" and "No".
        positive.setText(positiveText != null ? positiveText : context.getString(R.string.yes));
        // 0 keeps the background from the layout.
        if (positiveBackground != 0) {
            positive.setBackgroundResource(positiveBackground);
        }
        negative.setText(negativeText != null ? negativeText : context.getString(R.string.no));
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the listener runs, so a listener that opens a new
                // dialog does not stack it over this one.
                dialog.dismiss();
                if (listener != null) {
                    listener.onPositiveClicked(dialog);
                }
            }
        });
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onNegativeClicked(dialog);
                }
            }
        });
    }
}
