package com.weldator.model;

/**
 * One choice of an operator's first extra field: id is the operator code.
 */
public class FieldOneContent {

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
