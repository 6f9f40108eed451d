package com.weldator.model;

/**
 * A notice of the home screen; no caller reads a field of it.
 */
public class NoticesBean {

}
