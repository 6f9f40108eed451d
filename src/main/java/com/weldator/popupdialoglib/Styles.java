package com.weldator.popupdialoglib;

/**
 * The kinds of PopupDialog: ALERT, SUCCESS and FAILED show a result with one button; STANDARD
 * (with an icon) and IOS ask a question with two buttons; PROGRESS and LOTTIE_ANIMATION show
 * that work is going on.
 */
public enum Styles {
    ALERT, SUCCESS, FAILED, STANDARD, IOS, PROGRESS, LOTTIE_ANIMATION
}
