// Stand-in for the AEPS SDK's device entry (no registry serves the SDK): one biometric device the
// agent can pick, as the device list shows it.
package com.lordafen.aepssdk.data;

import java.io.Serializable;

public class AepsDeviceList implements Serializable {
    private String name;
    private String packagename;

    public AepsDeviceList(String name, String packagename) {
        this.name = name;
        this.packagename = packagename;
    }

    public String getName() {
        return name;
    }

    public String getPackagename() {
        return packagename;
    }
}
