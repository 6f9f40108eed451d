package com.weldator.listener;

import com.weldator.model.RechargeBean;

/**
 * Result of a recharge or bill payment: a status word, a message and the parsed bean (null on
 * errors).
 */
public interface RechargeListener {
    void onRecharge(String status, String message, RechargeBean rechargeBean);
}
