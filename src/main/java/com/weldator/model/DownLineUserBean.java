package com.weldator.model;

/**
 * One user of the downline: the name the picker shows and the username that
 * SessionManager.downline_username looks up by it.
 */
public class DownLineUserBean {

    private String name;
    private String username;

    public String getName() {
        return name;
    }
}
