/*
 * Supplies AppIconBadgeManager objects to Dagger: it keeps a Context provider, and each get() call
 * takes a context from it and builds a new manager.
 */
package com.meldelix.toybox.utils.badging;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppIconBadgeManager_Factory implements Factory<AppIconBadgeManager> {
  private final Provider<Context> contextProvider;

  public AppIconBadgeManager_Factory(Provider<Context> contextProvider) {  
    // The assert checks only when assertions are enabled; otherwise a null provider is stored and
    // fails at get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public final AppIconBadgeManager get() {  
    // A null context from the provider makes the AppIconBadgeManager constructor throw
    // IllegalArgumentException.
    return new AppIconBadgeManager(contextProvider.get());
  }

  public static Factory<AppIconBadgeManager> create(Provider<Context> contextProvider) {  
    return new AppIconBadgeManager_Factory(contextProvider);
  }
}
