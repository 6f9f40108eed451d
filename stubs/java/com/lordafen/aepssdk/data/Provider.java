// Stand-in for the AEPS SDK's bank-service providers (no registry serves the SDK).
package com.lordafen.aepssdk.data;

public enum Provider {
    EKO,
    PAYSPRINT
}
