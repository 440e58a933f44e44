/*
 * Dagger factory for AppIconBadgeManager: each get() call takes a Context from the provider and
 * builds a new manager, with nothing cached here; create wraps a provider in a factory.
 */
package com.meldelix.words2.appbadging.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppIconBadgeManager_Factory implements Factory<AppIconBadgeManager> {
  private final Provider<Context> contextProvider;

  public AppIconBadgeManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final AppIconBadgeManager get() {
    return new AppIconBadgeManager(contextProvider.get());
  }

  public static Factory<AppIconBadgeManager> create(Provider<Context> contextProvider) {
    return new AppIconBadgeManager_Factory(contextProvider);
  }
}
