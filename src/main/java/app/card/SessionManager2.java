package app.card;

/** The card SDK's session: the signed-in user, as the host sets it. */
public class SessionManager2 {
    public static SessionManager2 instance;
    public String userId;

    public static synchronized SessionManager2 getInstance() {
        if (instance == null) {
            instance = new SessionManager2();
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
