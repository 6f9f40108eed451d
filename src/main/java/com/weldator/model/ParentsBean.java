/*
 * Collects one upline user's details into eleven String fields, each written through its own
 * setter, which stores the value as given.
 */
package com.weldator.model;

/**
 * One parent (upline) user.
 */
public class ParentsBean {

    private String address;
    private String createdby;
    private String firstName;
    private String gstin;
    private String lvl;
    private String outletname;
    /**
     * roleDisplayName and roleName are separate fields, so a role's shown label and its name are
     * stored independently and may differ.
     */
    private String roleDisplayName;
    private String roleName;
    /**
     * uname, userid and username are three distinct fields; setting one leaves the other two
     * unchanged.
     */
    private String uname;
    private String userid;
    private String username;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * gstin is stored as text with no format check.
     */
    public void setGstin(String gstin) {
        this.gstin = gstin;
    }

    public void setLvl(String lvl) {
        this.lvl = lvl;
    }

    public void setOutletname(String outletname) {
        this.outletname = outletname;
    }

    public void setRoleDisplayName(String roleDisplayName) {
        this.roleDisplayName = roleDisplayName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
