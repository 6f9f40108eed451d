/*
 * Holds one settlement bank account as six String fields with getters only, and nothing here
 * assigns them. SprintSettlementListRequest builds a list of these with Gson, which writes private
 * fields by reflection.
 */
package com.weldator.paysprint.sprintsettlement.model;

/**
 * One bank account that settlements are paid to.
 */
public class SprintSettlementBean {

    private String accountno;
    private String bank;
    private String id;
    private String ifsc;
    private String name;
    private String status;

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

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }
}
