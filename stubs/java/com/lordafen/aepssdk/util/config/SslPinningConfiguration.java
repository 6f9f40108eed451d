// Stand-in for the AEPS SDK's certificate-pinning settings (no registry serves the SDK): whether to
// pin, the host, and the pinned key hashes.
package com.lordafen.aepssdk.util.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SslPinningConfiguration implements Serializable {
    private final boolean enabled;
    private final String domain;
    private final ArrayList<String> pins;

    public SslPinningConfiguration(boolean enabled, String domain, List<String> pins) {
        this.enabled = enabled;
        this.domain = domain;
        this.pins = new ArrayList<>(pins);
    }
}
