/*
 * Holds one row of a user list as strings: names, ids, two balances, outlet, creator and lock
 * state. The fields are public and also have getters and setters, so code may read or change them
 * either way with the same effect. Every field starts non-null: "" for text, "false" for islocked,
 * and "0" for balanced, dmrbalanced and islockedout.
 */
package com.weldator.model;

public class UserListBean {
    public String username = "";
    public String name = "";
    public String balance = "";
    public String dmrbalance = "";
    public String userid = "";
    public String outletname = "";
    /**
     * islocked uses the text "false" while islockedout uses "0", so callers must compare each
     * against its own form. Neither is parsed here.
     */
    public String islocked = "false";
    public String createdby = "";
    /**
     * balanced and dmrbalanced default to "0" while balance and dmrbalance default to "", so they
     * are separate values set independently.
     */
    public String balanced = "0";
    public String dmrbalanced = "0";
    public String islockedout = "0";

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getDmrbalance() {
        return dmrbalance;
    }

    public void setDmrbalance(String dmrbalance) {
        this.dmrbalance = dmrbalance;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getOutletname() {
        return outletname;
    }

    public void setOutletname(String outletname) {
        this.outletname = outletname;
    }

    public String getIslocked() {
        return islocked;
    }

    public void setIslocked(String islocked) {
        this.islocked = islocked;
    }

    public String getCreatedby() {
        return createdby;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public String getBalanced() {
        return balanced;
    }

    public void setBalanced(String balanced) {
        this.balanced = balanced;
    }

    public String getDmrbalanced() {
        return dmrbalanced;
    }

    public void setDmrbalanced(String dmrbalanced) {
        this.dmrbalanced = dmrbalanced;
    }

    public String getIslockedout() {
        return islockedout;
    }

    public void setIslockedout(String islockedout) {
        this.islockedout = islockedout;
    }
}
