package app.card;

/** The card SDK's session: the signed-in user, as the host sets it. */
public class SessionManager {
    public static SessionManager instance;
    public String userId;

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
