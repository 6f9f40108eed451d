// Stand-in for the card SDK's last-error holder (com.ralvario.finosdk, served by no registry): the
// message and the details of the last failure, for the screen that reports it.
package com.ralvario.finosdk.models;

public class ErrorSingletone {

    private static ErrorSingletone instance;
    private String errorMessage;
    private String errorDtlsMessage;

    public static synchronized ErrorSingletone getInstance() {
        if (instance == null) {
            instance = new ErrorSingletone();
        }
        return instance;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorDtlsMessage() {
        return errorDtlsMessage;
    }

    public void setErrorDtlsMessage(String errorDtlsMessage) {
        this.errorDtlsMessage = errorDtlsMessage;
    }
}
