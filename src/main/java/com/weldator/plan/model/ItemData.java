package com.weldator.plan.model;

/**
 * An entry of a list of operators; BbpsBillsActivity declares such a list and calls nothing on it.
 */
public class ItemData {
}
