/*
 * Dagger factory that constructs AppIconBadgeManager from a Context provider; every call to get
 * builds a new instance. The static helpers either wrap a provider in a factory or construct
 * directly from a given Context.
 */
package com.meldelix.wwf3.appbadging.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppIconBadgeManager_Factory implements Factory<AppIconBadgeManager> {
  public final Provider<Context> contextProvider;

  public AppIconBadgeManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppIconBadgeManager get() {
    return provideInstance(contextProvider);
  }

  public static AppIconBadgeManager_Factory create(Provider<Context> contextProvider) {
    return new AppIconBadgeManager_Factory(contextProvider);
  }

  public static AppIconBadgeManager provideInstance(Provider<Context> contextProvider) {
    // The provider's get runs here, so the Context is resolved at each construction.
    return new AppIconBadgeManager(contextProvider.get());
  }

  public static AppIconBadgeManager newAppIconBadgeManager(Context context) {
    return new AppIconBadgeManager(context);
  }
}
