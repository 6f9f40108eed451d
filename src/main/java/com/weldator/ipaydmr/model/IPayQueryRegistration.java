package com.weldator.ipaydmr.model;

/**
 * The remitter query (registration) state that IPayConstant holds; callers only create it.
 */
public class IPayQueryRegistration {
}
