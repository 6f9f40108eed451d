package com.tortebex.easylink.model.report;

/** A reported status that carries a parameter bean. */
public class ReportedData<T> extends BaseReportedData {
    public T paramBean;

    public T getParamBean() {
        return paramBean;
    }

    public void setParamBean(T paramBean) {
        this.paramBean = paramBean;
    }
}
