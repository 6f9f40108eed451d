package com.weldator.micro;

/**
 * One AEPS or mATM transaction of the report, as AepsMatmAdapter shows it; Gson fills the fields
 * from the report's rows, whose JSON keys are these names.
 */
public class AepsMatmReportBean {
    private String type;
    private String status;
    private String amount;
    private String settledamount;
    private String bankname;
    private String aadhaarno;
    private String mobile;
    private String rrn;
    private String description;
    private String timestamp;

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getAmount() {
        return amount;
    }

    public String getSettledamount() {
        return settledamount;
    }

    public String getBankname() {
        return bankname;
    }

    public String getAadhaarno() {
        return aadhaarno;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRrn() {
        return rrn;
    }

    public String getDescription() {
        return description;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
