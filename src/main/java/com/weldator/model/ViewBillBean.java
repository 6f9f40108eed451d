/*
 * Holds one fetched bill's details as ten public string fields that Gson fills from JSON. Each
 * @SerializedName gives the same key as its field name, so the JSON keys are exactly these names,
 * including camelCase ones such as dueDate and billAmount. Fields start null and stay null when a
 * key is absent from the JSON.
 */
package com.weldator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewBillBean {
    @Expose
    @SerializedName("customername")
    public String customername;
    @Expose
    @SerializedName("billnumber")
    public String billnumber;
    @Expose
    @SerializedName("billdate")
    public String billdate;
    @Expose
    @SerializedName("dueDate")
    public String dueDate;
    @Expose
    @SerializedName("billperiod")
    public String billperiod;
    @Expose
    @SerializedName("statusMessage")
    public String statusMessage;
    /**
     * maxBillAmount and billAmount are text, so a caller comparing a payment with the maximum must
     * parse both first.
     */
    @Expose
    @SerializedName("maxBillAmount")
    public String maxBillAmount;
    /**
     * acceptPartPay and acceptPayment hold whatever string the JSON contains. Nothing here turns
     * them into booleans.
     */
    @Expose
    @SerializedName("acceptPartPay")
    public String acceptPartPay;
    @Expose
    @SerializedName("acceptPayment")
    public String acceptPayment;
    @Expose
    @SerializedName("billAmount")
    public String billAmount;


    public String getBillperiod() {
        return billperiod;
    }

    public void setBillperiod(String billperiod) {
        this.billperiod = billperiod;
    }

    public String getBilldate() {
        return billdate;
    }

    public void setBilldate(String billdate) {
        this.billdate = billdate;
    }

    public String getBillnumber() {
        return billnumber;
    }

    public void setBillnumber(String billnumber) {
        this.billnumber = billnumber;
    }

    public String getCustomername() {
        return customername;
    }

    public void setCustomername(String customername) {
        this.customername = customername;
    }

    public String getMaxBillAmount() {
        return maxBillAmount;
    }

    public void setMaxBillAmount(String maxBillAmount) {
        this.maxBillAmount = maxBillAmount;
    }

    public String getAcceptPartPay() {
        return acceptPartPay;
    }

    public void setAcceptPartPay(String acceptPartPay) {
        this.acceptPartPay = acceptPartPay;
    }

    public String getAcceptPayment() {
        return acceptPayment;
    }

    public void setAcceptPayment(String acceptPayment) {
        this.acceptPayment = acceptPayment;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public String getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }
}
