/*
 * Read-only transfer record filled by reflection by field name, as EkoRequest.beans does with
 * Gson. A key with no matching field is skipped.
 */
package com.weldator.ekodmr.ekomodel;

/**
 * One money transfer of the sender.
 */
public class GetTransactionsBean {

    private String acno;
    /**
     * Amount as text; parse it before any arithmetic.
     */
    private String amount;
    private String bank;
    private String ifsc;
    private String optxn;
    private String status;
    private String t_id;
    /**
     * Raw text, unparsed.
     */
    private String timestamp;

    public String getAcno() {
        return acno;
    }

    public String getAmount() {
        return amount;
    }

    public String getBank() {
        return bank;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getOptxn() {
        return optxn;
    }

    public String getStatus() {
        return status;
    }

    public String getT_id() {
        return t_id;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
