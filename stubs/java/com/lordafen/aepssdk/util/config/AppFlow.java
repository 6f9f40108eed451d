// Stand-in for the AEPS SDK's per-provider flow flags (no registry serves the SDK): six OTP flags,
// then six eKYC flags, each group in the order ipay, paysprint, fingpay, lordafen, yesbank, eko.
package com.lordafen.aepssdk.util.config;

import java.io.Serializable;

public class AppFlow implements Serializable {
    private final boolean[] otp;
    private final boolean[] ekyc;

    public AppFlow(boolean ipayOtp, boolean paysprintOtp, boolean fingpayOtp, boolean lordafenOtp,
                   boolean yesbankOtp, boolean ekoOtp, boolean ipayEkyc, boolean paysprintEkyc,
                   boolean fingpayEkyc, boolean lordafenEkyc, boolean yesbankEkyc, boolean ekoEkyc) {
        this.otp = new boolean[]{ipayOtp, paysprintOtp, fingpayOtp, lordafenOtp, yesbankOtp, ekoOtp};
        this.ekyc = new boolean[]{ipayEkyc, paysprintEkyc, fingpayEkyc, lordafenEkyc, yesbankEkyc, ekoEkyc};
    }
}
