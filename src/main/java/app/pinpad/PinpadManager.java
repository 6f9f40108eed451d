package app.pinpad;

/** The PIN pads the key loader writes to: the AF60S (watchdata) one and the default one. */
public class PinpadManager {
    public static PinpadManager instance;
    public Pinpad watchDataPinpad = new Pinpad();
    public Pinpad defaultPinpad = new Pinpad();

    public static synchronized PinpadManager getInstance() {
        if (instance == null) {
            instance = new PinpadManager();
        }
        return instance;
    }
}
