/*
 * Dagger factory whose get() builds a new RxSubscriptionHandler on every call, while create()
 * always returns the one shared factory instance.
 */
package com.meldelix.words2.common;

import dagger.internal.Factory;

public final class RxSubscriptionHandler_Factory implements Factory<RxSubscriptionHandler> {
  private static final RxSubscriptionHandler_Factory INSTANCE = new RxSubscriptionHandler_Factory();

  @Override
  public final RxSubscriptionHandler get() {
    return new RxSubscriptionHandler();
  }

  public static Factory<RxSubscriptionHandler> create() {
    return INSTANCE;
  }
}
