package com.weldator.model;

/**
 * One choice of an operator's third extra field: id is the operator code.
 */
public class FieldThreeContent {

    private String id;
    private String name;
    private String value;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
