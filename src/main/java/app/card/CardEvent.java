package app.card;

/** A card terminal event (connection, file update), raised through FinoApplication.doEvent. */
public class CardEvent {
    public enum EventType { CONNECT_MAIN_SUCCESS, CONNECT_MAIN_FAILED, DOWNLOAD_SUCCESS, DOWNLOAD_FAILED, DOWNLOAD_STOP }

    public final EventType type;
    public final int result;

    public CardEvent(EventType type) {
        this(type, 0);
    }

    public CardEvent(EventType type, int result) {
        this.type = type;
        this.result = result;
    }
}
