package com.weldator.plan.planlistener;

/**
 * Hands a chosen plan back to the recharge screen: the amount, then two texts that depend on the
 * list (description and plan for DTH, empty for mobile plans).
 */
public interface SelectListener {
    void onSelect(String data, String type, String type_circle);
}
