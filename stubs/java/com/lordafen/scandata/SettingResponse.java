// Stand-in for the fingerprint-capture library's device-list reply (no registry serves it): the
// server's device-list answer, read with Gson; "aepsdevicelist" holds the devices the agent may use.
package com.lordafen.scandata;

import java.io.Serializable;
import java.util.List;

public class SettingResponse {
    private List<Device> aepsdevicelist;

    public List<Device> getAepsdevicelist() {
        return aepsdevicelist;
    }

    public static class Device implements Serializable {
        public String name;
        public String packagename;
    }
}
