package com.weldator.secure;

import com.weldator.appsession.SessionManager;

import java.util.Map;

/**
 * Callback for the result of a PIN authentication, passing along the session it ran with.
 */
public interface PinListener {

    /**
     * @param session The current SessionManager instance.
     * @param status  The status of the PIN authentication.
     * @param message A message related to the PIN authentication status.
     * @param values  Additional values related to the PIN authentication (if needed).
     */
    void PinAuth(SessionManager session, String status, String message, Map<String, String> values);
}
