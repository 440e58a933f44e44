/*
 * A checked exception type that can carry an optional detail message.
 */
package com.meldelix.sdk.economy.stores.google;

public class Base64DecoderException extends Exception {
    public Base64DecoderException() {
        super();
    }

    public Base64DecoderException(String message) {
        super(message);
    }
}
