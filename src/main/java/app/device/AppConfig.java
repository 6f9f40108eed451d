package app.device;

/**
 * Settings of the card SDK: which device holds the keys, the server the key tasks post to and the
 * token sent with each request.
 */
public class AppConfig {
    public static final int DEVICE_MODE_EASYLINK = 0;
    public static final int DEVICE_MODE_PINPAD = 1;
    public static final String DEVICE_TYPE_AF60 = "AF60S";

    public static int deviceMode = DEVICE_MODE_EASYLINK;
    public static String serverUrl = "https://www.payportal.example/finosdk/";
    public static String authenticationToken = "";
    public static String logPrefix = "FinoSDK";
}
