// Stand-in for the EasyLink SDK's device description (com.tortebex.easylink, served by no registry):
// how a terminal is reached, its name and its address.
package com.tortebex.easylink.device;

public class DeviceInfo {

    public enum CommType { BLUETOOTH, USB }

    private final CommType commType;
    private final String name;
    private final String address;

    public DeviceInfo(CommType commType, String name, String address) {
        this.commType = commType;
        this.name = name;
        this.address = address;
    }

    public CommType getCommType() {
        return commType;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
