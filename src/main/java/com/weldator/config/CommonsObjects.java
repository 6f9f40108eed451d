/*
 * Holds one shared validation helper, JSON parser and HTTP connection in public static fields,
 * created when the class is first initialized.
 */
package com.weldator.config;

import com.google.gson.JsonParser;
import com.weldator.network.HttpConnection;
import com.weldator.utilities.ValidationUtils;

public class CommonsObjects {
    public static ValidationUtils validationUtils = new ValidationUtils();
    public static JsonParser jsonParser=new JsonParser();
    public static HttpConnection httpConnection= new HttpConnection();
}
