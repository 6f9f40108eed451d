/*
 * Defines two int codes, 100 and 101, named for flexible and immediate update starts, and an enum
 * of those two modes.
 */
package com.weldator.appupdate;

public class Constants {

    public static final int UPDATE_ERROR_START_APP_UPDATE_FLEXIBLE = 100;
    public static final int UPDATE_ERROR_START_APP_UPDATE_IMMEDIATE = 101;

    public enum UpdateMode{
        FLEXIBLE,
        IMMEDIATE
    }
}
