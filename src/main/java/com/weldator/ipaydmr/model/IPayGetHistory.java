package com.weldator.ipaydmr.model;

/**
 * One money transfer of the remitter's history, read by Gson from a row of the history reply
 * (field names as the server sends them).
 */
public class IPayGetHistory {
    public String bank = "";
    public String acno = "";
    public String ifsc = "";
    public String type = "";
    public String amount = "";
    public String tranid = "";
    public String optxn = "";
    public String cust_id = "";
    public String status = "";
    public String timestamp = "null";
    public String allowrefund = "false";
    public String dmttxnid = "";
    public String uniquetxnid = "";

    public String getBank() { return bank; }
    public String getAcno() { return acno; }
    public String getIfsc() { return ifsc; }
    public String getType() { return type; }
    public String getAmount() { return amount; }
    public String getTranid() { return tranid; }
    public String getOptxn() { return optxn; }
    public String getCust_id() { return cust_id; }
    public String getStatus() { return status; }
    public String getTimestamp() { return timestamp; }
    public String getAllowrefund() { return allowrefund; }
    public String getDmttxnid() { return dmttxnid; }
    public String getUniquetxnid() { return uniquetxnid; }
}
