package com.weldator.listener;

import com.weldator.appsession.SessionManager;
import com.weldator.model.RechargeBean;

/**
 * Lets one screen tell another that something changed (operator picked, balance, status), with
 * three free string values whose meaning the caller decides.
 */
public interface UpdateListener {
    void onUpdate(SessionManager session, RechargeBean rechargeBean, String first, String second, String third);
}
