package com.weldator.payment;

/**
 * One payment gateway offered for paying a recharge or bill: its id, icon, name, description
 * (getEnable), the name PaymentManager knows it by (getSelect_name), and the id of the gateway
 * now chosen (isCheck), so the row is checked when both ids are equal.
 */
public class PaymentTabBean {
    private final int id, icon, check;
    private final String name, enable, select_name;

    public PaymentTabBean(int id, int icon, String name, String enable, String select_name, int check) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.enable = enable;
        this.select_name = select_name;
        this.check = check;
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

    public String getSelect_name() {
        return select_name;
    }

    public int isCheck() {
        return check;
    }
}
