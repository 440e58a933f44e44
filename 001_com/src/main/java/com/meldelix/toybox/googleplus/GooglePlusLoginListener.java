package com.meldelix.toybox.googleplus;

/**
 * Listener that will be called when login attempt succeeds or fails.
 */
public interface GooglePlusLoginListener {
    /**
     * Called from onConnected, and again on any later reconnect while this listener is still set.
     */
    public void onSuccess();
    public void onFailure();
}
