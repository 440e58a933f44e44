/*
 * Wraps the module's instance method provideConnectivityManager as a Dagger Factory, calling it
 * again on each get() and refusing a null result.
 */
package com.meldelix.words2;
import com.meldelix.wwf3.Words2AppDxModule;

import com.meldelix.words2.managers.Words2ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideConnectivityManagerFactory implements Factory<Words2ConnectivityManager> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideConnectivityManagerFactory(Words2AppDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Words2ConnectivityManager get() {
    // The factory keeps no Words2ConnectivityManager of its own, so whether repeated calls share
    // one instance is decided entirely by provideConnectivityManager.
    return Preconditions.checkNotNull(
        module.provideConnectivityManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2ConnectivityManager> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideConnectivityManagerFactory(module);
  }
}
