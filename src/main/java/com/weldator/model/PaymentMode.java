/*
 * Holds one payment mode as two Strings: a name with a getter and setter, and an id set through
 * setId.
 */
package com.weldator.model;

/**
 * One payment mode of a payment request.
 */
public class PaymentMode {

    private String paymentmode;
    private String id;

    public String getPaymentmode() {
        return paymentmode;
    }

    public void setPaymentmode(String paymentmode) {
        this.paymentmode = paymentmode;
    }

    public void setId(String id) {
        this.id = id;
    }
}
