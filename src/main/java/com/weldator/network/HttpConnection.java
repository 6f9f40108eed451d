/*
 * Declares an empty class with no fields or methods.
 */
package com.weldator.network;

public class HttpConnection {
}
