/*
 * StringRequest subclass that adds an adjustable priority, which defaults to HIGH and is read by
 * Volley through getPriority, plus optional form parameters. The params constructor forces POST,
 * and Volley encodes the stored map as the request body through getParams.
 */
package com.weldator.network;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class CustomStringVolleyRequest extends StringRequest {
    public Priority priority = Priority.HIGH;
    public Map<String, String> mParams;

    public CustomStringVolleyRequest(int method, String url, Response.Listener<String> listener,
                                     Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    public CustomStringVolleyRequest(String url, Map<String, String> params,
                                     Response.Listener<String> reponseListener, Response.ErrorListener errorListener) {
        super(Method.POST, url, reponseListener, errorListener);
        // Map kept by reference, so changes made to it before Volley builds the body are sent.
        mParams = params;
    }

    @Override
    public Map<String, String> getParams() {
        // With the first constructor mParams stays null, and Volley then sends no form body.
        return mParams;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A fresh empty map on each call, so no extra headers are added.
        Map<String, String> headers = new HashMap<>();
        return headers;
    }
    //Can be any of following Priority.LOW/Priority.NORMAL/Priority.HIGH/Priority.IMMEDIATE
    @Override
    public Priority getPriority() {
        return priority;
    }

}
