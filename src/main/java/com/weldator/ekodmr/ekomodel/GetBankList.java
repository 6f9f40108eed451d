/*
 * Has getters only, so its fields are set by reflection, as Gson in EkoRequest.beans does by exact
 * field name.
 */
package com.weldator.ekodmr.ekomodel;

/**
 * One bank of the IFSC list.
 */
public class GetBankList {

    private String Bank_Name;
    private String bank_code;
    private String bank_id;

    public String getBank_Name() {
        return Bank_Name;
    }

    public String getBank_code() {
        return bank_code;
    }

    public String getBank_id() {
        return bank_id;
    }
}
