/*
 * Getters only: fields are filled by exact name through reflection. remaining stays text, so any
 * arithmetic on it needs parsing first.
 */
package com.weldator.ekodmr.ekomodel;

/**
 * The sender's limit on one pipe.
 */
public class GetCustomerLimit {

    private String is_registered;
    private String pipe;
    private String remaining;
    private String status;

    public String getIs_registered() {
        return is_registered;
    }

    public String getPipe() {
        return pipe;
    }

    public String getRemaining() {
        return remaining;
    }

    public String getStatus() {
        return status;
    }
}
