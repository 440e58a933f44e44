/*
 * Collects Rx subscriptions in one CompositeSubscription so they can be cleared or torn down
 * together. After unsubscribe the composite is set to null, so later register, deregister and
 * clear calls silently do nothing.
 */
package com.meldelix.wwf3.common;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RxSubscriptionHandler {

  public CompositeSubscription mSubscriptions = new CompositeSubscription();

  @Inject
  public RxSubscriptionHandler() {}

  public void clear() {
    if (mSubscriptions != null) {
      mSubscriptions.clear();
    }
  }

  public void deregister(Subscription subscription) {
    if (mSubscriptions != null) {
      mSubscriptions.remove(subscription);
    }
  }

  public void register(Subscription subscription) {
    if (mSubscriptions != null) {
      mSubscriptions.add(subscription);
    }
  }

  public void unsubscribe() {
    if (mSubscriptions != null) {
      mSubscriptions.unsubscribe();
      mSubscriptions = null;
    }
  }
}
