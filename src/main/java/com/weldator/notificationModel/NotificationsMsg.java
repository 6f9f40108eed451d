/*
 * Holds one notification as four String fields. id, message and timestamp have getters and
 * setters, icon has only a setter, and every setter stores its value unchanged.
 */
package com.weldator.notificationModel;

/**
 * One notification message.
 */
public class NotificationsMsg {

    private String id;
    private String message;
    /**
     * timestamp is kept as text and is never parsed into a date.
     */
    private String timestamp;
    private String icon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
