/*
 * Single-method callback receiving an int tabStatus plus userAuthId and frmaePath strings.
 */
package com.weldator.ipaydmr.listener;

public interface TabRefershListener {
    public void onTabRefersh(int tabStatus, String userAuthId, String frmaePath);
}
