// Stand-in for the AEPS SDK's style settings (no registry serves the SDK).
package com.lordafen.aepssdk.util.config;

import java.io.Serializable;

public class AepsStyleConfig implements Serializable {
    private final boolean statusBarIconsLight;

    private AepsStyleConfig(boolean statusBarIconsLight) {
        this.statusBarIconsLight = statusBarIconsLight;
    }

    public static class Builder {
        private boolean statusBarIconsLight = true;

        public Builder setStatusBarIconsLight(boolean statusBarIconsLight) {
            this.statusBarIconsLight = statusBarIconsLight;
            return this;
        }

        public AepsStyleConfig build() {
            return new AepsStyleConfig(statusBarIconsLight);
        }
    }
}
