/*
 * Wraps the static streaks SharedPreferences provider in Dagger's Factory interface. Each get()
 * asks the Context provider for a context and opens the preferences through the module method. The
 * static proxy does the same with a context passed in directly.
 */
package com.meldelix.wwf3.streaks.domain;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StreaksDxModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final StreaksDxModule module;
  private final Provider<Context> contextProvider;

  public StreaksDxModule_ProvideSharedPreferencesFactory(
      StreaksDxModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // A null from the provider method becomes an immediate NullPointerException carrying this
    // message, so injection never receives null.
    return Preconditions.checkNotNull(
        StreaksDxModule.provideStreaksSharedPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      StreaksDxModule module, Provider<Context> contextProvider) {
    return new StreaksDxModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  /** Proxies {@link StreaksDxModule#provideStreaksSharedPreferences(Context)}. */
  public static SharedPreferences proxyProvideSharedPreferences(
      StreaksDxModule instance, Context context) {
    return StreaksDxModule.provideStreaksSharedPreferences(context);
  }
}
