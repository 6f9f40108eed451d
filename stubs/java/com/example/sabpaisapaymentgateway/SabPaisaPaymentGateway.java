// Stand-in for the SabPaisa payment SDK's request (no registry serves the SDK): the payer, order and
// merchant credentials that PaymentGatewayActivity is started with.
package com.example.sabpaisapaymentgateway;

import java.io.Serializable;

public class SabPaisaPaymentGateway implements Serializable {
    private String payerName;
    private String payerEmail;
    private String payerMobile;
    private String clientTxnId;
    private String amount;
    private String clientCode;
    private String transUserName;
    private String transUserPassword;
    private String env;
    private String authKey;
    private String authIV;

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public void setPayerEmail(String payerEmail) {
        this.payerEmail = payerEmail;
    }

    public void setPayerMobile(String payerMobile) {
        this.payerMobile = payerMobile;
    }

    public void setClientTxnId(String clientTxnId) {
        this.clientTxnId = clientTxnId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public void setTransUserName(String transUserName) {
        this.transUserName = transUserName;
    }

    public void setTransUserPassword(String transUserPassword) {
        this.transUserPassword = transUserPassword;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public void setAuthIV(String authIV) {
        this.authIV = authIV;
    }

    public String getClientTxnId() {
        return clientTxnId;
    }

    public String getAmount() {
        return amount;
    }
}
