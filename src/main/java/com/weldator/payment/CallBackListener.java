/*
 * Callback carrying a message, success and error strings, and a JSON result.
 */
package com.weldator.payment;

import com.google.gson.JsonObject;

public interface CallBackListener {
    void callback(String message, String success, String error, JsonObject result);
}
