package com.chartboost.heliumsdk.impl;

import com.jakewharton.rxrelay.RelaySubscriptionManager;

import rx.functions.Action0;

/**
 * Action that removes a subscription from a relay subscription manager.
 */
public class SubscriptionRemover implements Action0 {
    /**
     * Manager that owns the subscription list; the removal happens on that manager.
     */
    public final RelaySubscriptionManager manager;
    /**
     * Subscription removed when call runs; it is held from construction until then.
     */
    public final RelaySubscriptionManager.a subscription;

    /**
     * Create a new action that removes the {@code subscription} from a {@code manager}.
     *
     * @param manager the relay subscription manager
     * @param subscription the subscription to remove
     */
    public SubscriptionRemover(RelaySubscriptionManager manager, RelaySubscriptionManager.a subscription) {
        this.manager = manager;
        this.subscription = subscription;
    }

    @Override
    public void call() {
        // Delegates removal to the manager, so calling this action more than once depends on how
        // the manager handles a missing entry.
        manager.b(subscription);
    }
}
