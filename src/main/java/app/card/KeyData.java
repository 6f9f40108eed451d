package app.card;

/** The work keys the server sends: the key status, the TPK/TDK under the master key and its check value. */
public class KeyData {
    public String keyStatus;
    public String tpkTdk;
    public String tdkKcv;

    public KeyData(String keyStatus, String tpkTdk, String tdkKcv) {
        this.keyStatus = keyStatus;
        this.tpkTdk = tpkTdk;
        this.tdkKcv = tdkKcv;
    }

    public String getKeyStatus() {
        return keyStatus;
    }

    public String getTpkTdk() {
        return tpkTdk;
    }

    public String getTdkKcv() {
        return tdkKcv;
    }
}
