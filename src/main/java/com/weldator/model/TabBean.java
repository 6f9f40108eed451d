package com.weldator.model;

/**
 * One entry of the home screen's route pickers (add money, money transfer, AEPS): its id, icon,
 * name and description (getEnable). The fifth argument is the entry's background colour, which
 * no caller reads back.
 */
public class TabBean {
    private final int id, icon;
    private final String name, enable;

    public TabBean(int id, int icon, String name, String enable, String color) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.enable = enable;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getEnable() {
        return enable;
    }
}
