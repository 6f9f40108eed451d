/*
 * Holds one settlement account from the settlement list reply; it has only getters, so Gson fills
 * its four fields by reflection.
 */
package com.weldator.ekosettlement.model;

/**
 * One bank account that settlements are paid to.
 */
public class EkoSettlementBean {

    private String accountno;
    private String bank;
    private String id;
    private String ifsc;

    public String getAccountno() {
        return accountno;
    }

    public String getBank() {
        return bank;
    }

    public String getId() {
        return id;
    }

    public String getIfsc() {
        return ifsc;
    }
}
