package com.weldator.plan.adapters;

/**
 * The plan list adapter the plan pages declare; they show their plans through MobPlanListAdapter
 * and DthListAdapter and call nothing on this one.
 */
public class PlanListAdapter {
}
