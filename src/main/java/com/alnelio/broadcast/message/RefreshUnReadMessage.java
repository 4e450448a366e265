package com.alnelio.broadcast.message;

/**
 * Implemented by the screen hosting a message list, which asks it to load the unread message
 * counts again (e.g. each time the list starts).
 */
public interface RefreshUnReadMessage {
    void getUnReadMessage();
}
