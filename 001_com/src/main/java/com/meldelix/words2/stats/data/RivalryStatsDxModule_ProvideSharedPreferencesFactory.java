package com.meldelix.words2.stats.data;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
@javax.annotation.processing.Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class RivalryStatsDxModule_ProvideSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final RivalryStatsDxModule module;

  private final Provider<Context> contextProvider;

  public RivalryStatsDxModule_ProvideSharedPreferencesFactory(
      RivalryStatsDxModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        RivalryStatsDxModule.provideSharedPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      RivalryStatsDxModule module, Provider<Context> contextProvider) {
    return new RivalryStatsDxModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  /** Proxies {@link RivalryStatsDxModule#provideSharedPreferences(Context)}. */
  public static SharedPreferences proxyProvideSharedPreferences(
      RivalryStatsDxModule instance, Context context) {
    return RivalryStatsDxModule.provideSharedPreferences(context);
  }
}
