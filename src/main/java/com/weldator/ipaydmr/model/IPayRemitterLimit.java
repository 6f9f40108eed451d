package com.weldator.ipaydmr.model;

/**
 * One remitter limit entry of IPayConstant.IPAY_REMITTERLIMIT; callers only hold the list.
 */
public class IPayRemitterLimit {
}
