package app.card;

/** The outcome of a card SDK flow, raised through FinoApplication.doEvent, with its code. */
public class EventResult {
    public enum Status { SUCCESS, FAILED }

    public final Status status;
    public final String code;

    public EventResult(Status status, String code) {
        this.status = status;
        this.code = code;
    }

    public EventResult(Status status, int code) {
        this(status, String.valueOf(code));
    }
}
