package com.weldator.utils;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/** Request parameters written as a query string keep special characters from breaking it. */
public class MapQueryTest {

    @Test
    public void encodesSpecialCharactersOfKeysAndValues() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("mn", "98 76&5=4");
        params.put("note", "50% off ₹/+?#");
        params.put("a b", "");
        params.put("empty", null);

        assertEquals("mn=98+76%265%3D4&note=50%25+off+%E2%82%B9%2F%2B%3F%23&a+b=&empty=",
                MapQuery.urlEncodeUTF8(params));
    }
}
