// Stand-in for the AEPS SDK's screen-flow versions (no registry serves the SDK).
package com.lordafen.aepssdk.data;

public enum UiFlow {
    FLOW_VERSION_TWO
}
