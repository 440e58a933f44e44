/*
 * Dagger factory for RxSubscriptionHandler: create hands out the shared INSTANCE, while get,
 * provideInstance and newRxSubscriptionHandler each build a fresh handler through its no-argument
 * constructor.
 */
package com.meldelix.wwf3.common;

import dagger.internal.Factory;

public final class RxSubscriptionHandler_Factory implements Factory<RxSubscriptionHandler> {
  public static final RxSubscriptionHandler_Factory INSTANCE = new RxSubscriptionHandler_Factory();

  @Override
  public RxSubscriptionHandler get() {
    return provideInstance();
  }

  public static RxSubscriptionHandler provideInstance() {
    return new RxSubscriptionHandler();
  }

  public static RxSubscriptionHandler_Factory create() {
    return INSTANCE;
  }

  public static RxSubscriptionHandler newRxSubscriptionHandler() {
    return new RxSubscriptionHandler();
  }
}
