package com.meldelix.wwf3.facebook.ui;

import javax.inject.Inject;

/**
 * Factory of the Facebook reconnect item presenters. It takes no injected parts, so its Dagger
 * factory builds it with no arguments.
 */
public final class FacebookReconnectItemPresenterFactory {
    /**
     * It holds no state, so any two instances behave alike.
     */
    @Inject
    public FacebookReconnectItemPresenterFactory() {
    }
}
