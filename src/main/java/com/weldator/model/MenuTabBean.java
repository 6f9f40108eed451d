/*
 * Holds one entry's id, icon, name, enable, bal and check values as a plain bean. Gson can read
 * and write it through its @Expose fields, and Java serialization can store it because it
 * implements Serializable.
 */
package com.weldator.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MenuTabBean implements Serializable {

    @Expose
    private int id = 1000;
    @Expose
    private int icon;
    @Expose
    private String name;
    @Expose
    private String enable = "1000";
    @Expose
    private String bal = "";
    @Expose
    private int check = 5000000;

    public MenuTabBean() {
    }

    /**
     * Leaves check at its default of 5000000 and bal at the empty string. Use the five-argument
     * form to set check.
     */
    public MenuTabBean(int id, int icon, String name, String enable) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.enable = enable;
    }

    public MenuTabBean(int id, int icon, String name, String enable, int check) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.enable = enable;
        this.check = check;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getBal() {
        return bal;
    }

    public void setBal(String bal) {
        this.bal = bal;
    }

    /**
     * Returns the stored int unchanged despite the is-prefix, so callers get a number such as
     * 5000000, not a boolean.
     */
    public int isCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}
