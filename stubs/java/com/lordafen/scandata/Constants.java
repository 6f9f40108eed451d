// Stand-in for the fingerprint-capture library's constants (no registry serves it): the request
// code and the result extras its callers read.
package com.lordafen.scandata;

public final class Constants {
    public static final int CAPTURE_DATA_REQUEST = 7001;

    private Constants() {
    }

    public static final class INTENTS {
        public static final String CAPTURE_DATA_STATUS = "capture_data_status";
        public static final String CAPTURE_DATA = "capture_data";
        public static final String CAPTURE_TYPE = "capture_type";

        private INTENTS() {
        }
    }
}
