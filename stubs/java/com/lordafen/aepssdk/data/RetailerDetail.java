// Stand-in for the AEPS SDK's retailer details (no registry serves the SDK): the agent's API token
// and Aadhaar number, handed to the SDK with its configuration.
package com.lordafen.aepssdk.data;

import java.io.Serializable;

public class RetailerDetail implements Serializable {
    private final String apiToken;
    private final String aadhaarNumber;

    public RetailerDetail(String apiToken, String aadhaarNumber) {
        this.apiToken = apiToken;
        this.aadhaarNumber = aadhaarNumber;
    }

    public String getApiToken() {
        return apiToken;
    }

    public String getAadhaarNumber() {
        return aadhaarNumber;
    }

}
