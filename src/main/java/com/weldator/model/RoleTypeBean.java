package com.weldator.model;

/**
 * A role the user may create: role is the role name, rolename its display name.
 */
public class RoleTypeBean {

    private String role;
    private String rolename;

    public RoleTypeBean(String role, String rolename) {
        this.role = role;
        this.rolename = rolename;
    }

    public String getRole() {
        return role;
    }

    public String getRolename() {
        return rolename;
    }
}
