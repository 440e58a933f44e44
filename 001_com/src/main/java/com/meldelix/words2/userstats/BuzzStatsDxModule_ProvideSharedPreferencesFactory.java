/*
 * Dagger factory that yields the stats SharedPreferences by passing the context from its provider
 * to the module's static provide method. It resolves the context on every get() call and adds no
 * caching of its own.
 */
package com.meldelix.words2.userstats;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuzzStatsDxModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final BuzzStatsDxModule module;

  private final Provider<Context> contextProvider;

  public BuzzStatsDxModule_ProvideSharedPreferencesFactory(
      BuzzStatsDxModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // A null result from the provide method becomes a NullPointerException carrying this message,
    // so callers never receive null.
    return Preconditions.checkNotNull(
        BuzzStatsDxModule.provideBuzzStatsSharedPreferences(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      BuzzStatsDxModule module,
      Provider<Context> contextProvider) {
    // Each call builds a new factory around the given module and context provider.
    return new BuzzStatsDxModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  /** Proxies {@link BuzzStatsDxModule#provideBuzzStatsSharedPreferences(Context)}. */
  public static SharedPreferences proxyProvideSharedPreferences(
      BuzzStatsDxModule module,
      Context context) {
    // Calls the provide method directly and skips the null check that get() applies.
    return BuzzStatsDxModule.provideBuzzStatsSharedPreferences(context);
  }
}
