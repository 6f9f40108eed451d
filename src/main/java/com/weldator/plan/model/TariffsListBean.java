package com.weldator.plan.model;

/**
 * One mobile plan or special offer: price, validity, details, the date of its last update, and
 * the type that names its tab.
 */
public class TariffsListBean {
    private final String rs, validity, detail, last_update, type;

    public TariffsListBean(String rs, String validity, String detail, String last_update, String type) {
        this.rs = rs;
        this.validity = validity;
        this.detail = detail;
        this.last_update = last_update;
        this.type = type;
    }

    public String getRs() {
        return rs;
    }

    public String getValidity() {
        return validity;
    }

    public String getDetail() {
        return detail;
    }

    public String getLast_update() {
        return last_update;
    }

    public String getType() {
        return type;
    }
}
