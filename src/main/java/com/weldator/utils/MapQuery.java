/*
 * Two helpers: one encodes a single string with URLEncoder in UTF-8, and the other joins a map's
 * entries through it in the map's iteration order. Both give "" for null.
 */
package com.weldator.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Writes request parameters as a URL query string ("a=1&b=x%26y"), each key and value
 * URL-encoded in UTF-8.
 */
public class MapQuery {

    public static String urlEncodeUTF8(String s) {
        try {
            // A null string becomes "", and URLEncoder writes a space as "+".
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this line is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    public static String urlEncodeUTF8(Map<?, ?> map) {
        StringBuilder sb = new StringBuilder();
        if (map == null) {
            return "";
        }
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            // The "&" goes only between entries, since even an entry with an empty key adds "="
            // before the next one is joined.
            if (sb.length() > 0) {
                sb.append("&");
            }
            // A null value gives "key=", and a null key gives the text "null".
            sb.append(urlEncodeUTF8(String.valueOf(entry.getKey())))
                    .append("=")
                    .append(urlEncodeUTF8(entry.getValue() == null ? "" : entry.getValue().toString()));
        }
        return sb.toString();
    }
}
