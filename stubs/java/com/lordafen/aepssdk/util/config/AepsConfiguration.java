// Stand-in for the AEPS SDK's configuration (no registry serves the SDK): what the app hands to the
// SDK's splash screen, built with its Builder.
package com.lordafen.aepssdk.util.config;

import com.lordafen.aepssdk.data.MenuAction;
import com.lordafen.aepssdk.data.Provider;
import com.lordafen.aepssdk.data.RetailerDetail;
import com.lordafen.aepssdk.data.UiFlow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AepsConfiguration implements Serializable {
    private boolean rootCheck;
    private boolean testDeviceCheck;
    private boolean versionCheck;
    private Provider provider;
    private boolean daily2fa;
    private boolean txn2fa;
    private SslPinningConfiguration sslPinning;
    private ArrayList<MenuAction> mainMenu = new ArrayList<>();
    private AepsStyleConfig styleConfig;
    private String twofacharge;
    private UiFlow uiFlow;
    private String lat;
    private String lng;
    private AppFlow appFlow;
    private RetailerDetail retailerDetail;

    private AepsConfiguration() {
    }

    public Provider getProvider() {
        return provider;
    }

    public List<MenuAction> getMainMenu() {
        return mainMenu;
    }

    public RetailerDetail getRetailerDetail() {
        return retailerDetail;
    }

    public static class Builder {
        private final AepsConfiguration c = new AepsConfiguration();

        public Builder doRootCheck(boolean check) {
            c.rootCheck = check;
            return this;
        }

        public Builder doTestDeviceCheck(boolean check) {
            c.testDeviceCheck = check;
            return this;
        }

        public Builder doVersionCheck(boolean check) {
            c.versionCheck = check;
            return this;
        }

        public Builder provider(Provider provider) {
            c.provider = provider;
            return this;
        }

        public Builder enableDaily2fa(boolean enable) {
            c.daily2fa = enable;
            return this;
        }

        public Builder enableTxn2fa(boolean enable) {
            c.txn2fa = enable;
            return this;
        }

        public Builder sslPinning(SslPinningConfiguration sslPinning) {
            c.sslPinning = sslPinning;
            return this;
        }

        public Builder mainMenu(List<MenuAction> menu) {
            c.mainMenu = new ArrayList<>(menu);
            return this;
        }

        public Builder styleConfig(AepsStyleConfig styleConfig) {
            c.styleConfig = styleConfig;
            return this;
        }

        public Builder twofacharge(String charge) {
            c.twofacharge = charge;
            return this;
        }

        public Builder uiFlow(UiFlow uiFlow) {
            c.uiFlow = uiFlow;
            return this;
        }

        public Builder lat(String lat) {
            c.lat = lat;
            return this;
        }

        public Builder lng(String lng) {
            c.lng = lng;
            return this;
        }

        public Builder appFlow(AppFlow appFlow) {
            c.appFlow = appFlow;
            return this;
        }

        public Builder retailerDetail(RetailerDetail retailerDetail) {
            c.retailerDetail = retailerDetail;
            return this;
        }

        public AepsConfiguration build() {
            return c;
        }
    }
}
