package com.weldator.listener;

/**
 * Tells a list screen that a row was deleted or changed, so it reloads.
 */
public interface DeleteListener {
    void onDelete(String id, String status, String message);
}
