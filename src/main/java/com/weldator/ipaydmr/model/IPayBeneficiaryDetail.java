/*
 * Holds one beneficiary as plain string fields. Every field starts empty, so an unset value reads
 * as "" rather than null. IPayRemitterDetailsRequest fills it key by key from a beneficiary entry.
 */
package com.weldator.ipaydmr.model;

/**
 * One beneficiary of the remitter, as the remitter details and beneficiary replies list it. The
 * raw JSON of the entry is kept in response and handed to the transfer screen.
 */
public class IPayBeneficiaryDetail {
    public String id = "";
    public String name = "";
    public String mobile = "";
    public String account = "";
    public String bank = "";
    public String ifsc = "";
    /**
     * The server's status text is kept as given, not parsed into a flag.
     */
    public String status = "";
    public String imps = "";
    public String last_success_date = "";
    public String last_success_name = "";
    public String last_success_imps = "";
    /**
     * Raw JSON text of the whole entry, including keys not copied into the other fields.
     */
    public String response = "";

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    /**
     * mobile, imps and the last_success fields have setters but no getters here, so they are read
     * through the public fields.
     */
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }
    public String getBank() { return bank; }
    public void setBank(String bank) { this.bank = bank; }
    public String getIfsc() { return ifsc; }
    public void setIfsc(String ifsc) { this.ifsc = ifsc; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public void setImps(String imps) { this.imps = imps; }
    public void setLast_success_date(String last_success_date) { this.last_success_date = last_success_date; }
    public void setLast_success_name(String last_success_name) { this.last_success_name = last_success_name; }
    public void setLast_success_imps(String last_success_imps) { this.last_success_imps = last_success_imps; }
    public String getResponse() { return response; }
    public void setResponse(String response) { this.response = response; }
}
