/*
 * Collects Rx subscriptions in one CompositeSubscription so an owner can register them as they are
 * made and then release them together. After unsubscribe() the field is null, so any later
 * register, deregister or clear call does nothing.
 */
package com.meldelix.words2.common;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RxSubscriptionHandler {
    private CompositeSubscription subscriptions;
    
    @Inject
    public RxSubscriptionHandler() {
        this.subscriptions = new CompositeSubscription();
    }
    
    public void register(Subscription subscription) {
        if (this.subscriptions != null) {
            this.subscriptions.add(subscription);
        }
    }
    
    public void deregister(Subscription subscription) {
        if (this.subscriptions != null) {
            this.subscriptions.remove(subscription);
        }
    }
    
    public void clear() {
        if (this.subscriptions != null) {
            this.subscriptions.clear();
        }
    }
    
    public void unsubscribe() {
        if (this.subscriptions != null) {
            this.subscriptions.unsubscribe();
            // Dropping the reference ends the handler for good. clear() instead unsubscribes the
            // current entries but keeps the composite usable for new ones.
            this.subscriptions = null;
        }
    }
}
