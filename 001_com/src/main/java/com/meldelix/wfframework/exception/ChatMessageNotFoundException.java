/*
 * Checked not-found exception built from either a message or a wrapped cause, and each is passed
 * unchanged to ModelObjectNotFoundException.
 */
package com.meldelix.wfframework.exception;

public class ChatMessageNotFoundException extends ModelObjectNotFoundException {

    public ChatMessageNotFoundException(Throwable cause) {
        super(cause);
    }

    public ChatMessageNotFoundException(String message) {
        super(message);
    }
}
