// Server stand-in (not app code): one part of the stand-in of www.payportal.example. Every class
// in package standin whose name ends in "Routes" and that implements this is loaded at start and
// adds its endpoints, so each app part keeps its endpoints in a file of its own.
package standin;

import java.util.Map;

public interface Routes {
    /** Base path of the app's AppConfig.BASE_URL. */
    String V5 = "/ws/mobile/v5/";

    /** Answers one request: a Map or List is sent as JSON, a String or byte[] as it is. */
    interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** Adds this part's handlers, keyed by full path (e.g. V5 + "login"; "/qr/*" for every path under /qr/). */
    void register(Map<String, Handler> routes, State state);
}
