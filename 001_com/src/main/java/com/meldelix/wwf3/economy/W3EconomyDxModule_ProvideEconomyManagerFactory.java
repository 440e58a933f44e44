/*
 * A Dagger factory that supplies EconomyManager. On each call, get() takes a W3EconomyManager from
 * its provider and passes it through the module's static provide method. create builds the
 * factory, and proxyProvideEconomyManager calls the provide method directly without using the
 * module instance.
 */
package com.meldelix.wwf3.economy;

import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.wwf3.economy.domain.W3EconomyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W3EconomyDxModule_ProvideEconomyManagerFactory implements Factory<EconomyManager> {
  private final W3EconomyDxModule module;

  private final Provider<W3EconomyManager> managerProvider;

  public W3EconomyDxModule_ProvideEconomyManagerFactory(W3EconomyDxModule module,
      Provider<W3EconomyManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public EconomyManager get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the provide
    // method ever returns null, because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        W3EconomyDxModule.provideEconomyManager(managerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EconomyManager> create(W3EconomyDxModule module,
      Provider<W3EconomyManager> managerProvider) {
    return new W3EconomyDxModule_ProvideEconomyManagerFactory(module, managerProvider);
  }

  public static EconomyManager proxyProvideEconomyManager(W3EconomyDxModule instance,
      W3EconomyManager manager) {
    return W3EconomyDxModule.provideEconomyManager(manager);
  }
}
