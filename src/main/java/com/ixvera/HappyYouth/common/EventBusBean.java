package com.ixvera.HappyYouth.common;

/**
 * An EventBus message: what happened (id) and its text.
 */
public class EventBusBean {

    private final int id;
    private final String message;

    public EventBusBean(int id, String message) {
        this.id = id;
        this.message = message;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }
}
