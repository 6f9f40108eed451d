package com.weldator.listener;

/**
 * Callback of every request class: a status word (SUCCESS, FAILED, ERROR, ELSE, ...) and the
 * message or body that goes with it.
 */
public interface RequestListener {
    void onStatus(String status, String message);
}
