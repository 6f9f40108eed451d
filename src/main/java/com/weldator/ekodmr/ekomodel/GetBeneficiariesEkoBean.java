/*
 * Read-only holder whose private fields are filled by reflection, such as Gson in
 * EkoRequest.beans. Renaming a field means its key no longer fills it, leaving it null.
 */
package com.weldator.ekodmr.ekomodel;

/**
 * One beneficiary of the sender.
 */
public class GetBeneficiariesEkoBean {

    private String account;
    private String bank;
    private String ifsc;
    /**
     * A string, not a boolean; callers compare its text themselves.
     */
    private String is_imps_scheduled;
    private String recipient_id;
    private String recipient_mobile;
    private String recipient_name;

    public String getAccount() {
        return account;
    }

    public String getBank() {
        return bank;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getIs_imps_scheduled() {
        return is_imps_scheduled;
    }

    public String getRecipient_id() {
        return recipient_id;
    }

    public String getRecipient_mobile() {
        return recipient_mobile;
    }

    public String getRecipient_name() {
        return recipient_name;
    }
}
