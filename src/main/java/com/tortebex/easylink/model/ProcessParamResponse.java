package com.tortebex.easylink.model;

/** The parameters the host sets on the terminal, as packed TLV hex. */
public class ProcessParamResponse {
    public String configTlv;
    public String emvTlv;

    public void setConfigTlv(String configTlv) {
        this.configTlv = configTlv;
    }

    public void setEmvTlv(String emvTlv) {
        this.emvTlv = emvTlv;
    }
}
