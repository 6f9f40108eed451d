package com.weldator.plan.model;

/**
 * One circle of the plan API: its name (title) and the code the plan URLs take.
 */
public class StateListBean {
    private String title = "";
    private String code = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
