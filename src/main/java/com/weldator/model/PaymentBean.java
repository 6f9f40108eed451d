package com.weldator.model;

/**
 * A payment row; no caller reads a field of it.
 */
public class PaymentBean {

}
