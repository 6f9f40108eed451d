package com.weldator.plan.planutils;

import com.weldator.plan.model.StateListBean;
import com.weldator.plan.model.TariffsListBean;
import com.weldator.plan.model.TariffsListDTHBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The plan lists shared by the recharge screens and their plan pages: the circles of the plan
 * API, the mobile plans and offers, and the DTH plans. None is ever null.
 */
public class PlanConstant {
    public static List<StateListBean> STATE = new ArrayList<>();
    public static List<TariffsListBean> TARIFFS_MOBILE = new ArrayList<>();
    public static List<TariffsListDTHBean> TARIFFS_DTH = new ArrayList<>();
}
