/*
 * Dagger factory for the DependencyProtocol binding. Each get call resolves a W2DependencyProtocol
 * from its provider, passes it through the static module method and rejects a null result. The
 * create method and the static proxy give two ways in: through providers or with a ready instance.
 */
package com.meldelix.words2.dependency.ui;
import com.meldelix.wwf3.dependency.ui.DependencyProtocol;
import com.meldelix.wwf3.dependency.ui.W2DependencyProtocol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W2DependencyProtocolDxModule_ProvideDependencyProtocolFactory implements Factory<DependencyProtocol> {
  /**
   * The module is kept but never called, because provideDependencyProtocol is static.
   */
  private final W2DependencyProtocolDxModule module;

  private final Provider<W2DependencyProtocol> pProvider;

  public W2DependencyProtocolDxModule_ProvideDependencyProtocolFactory(
      W2DependencyProtocolDxModule module, Provider<W2DependencyProtocol> pProvider) {
    this.module = module;
    this.pProvider = pProvider;
  }

  @Override
  public DependencyProtocol get() {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of handing null to the caller.
    return Preconditions.checkNotNull(
        W2DependencyProtocolDxModule.provideDependencyProtocol(pProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DependencyProtocol> create(W2DependencyProtocolDxModule module,
      Provider<W2DependencyProtocol> pProvider) {
    return new W2DependencyProtocolDxModule_ProvideDependencyProtocolFactory(module, pProvider);
  }

  /** Proxies {@link W2DependencyProtocolDxModule#provideDependencyProtocol(W2DependencyProtocol)}. */
  public static DependencyProtocol proxyProvideDependencyProtocol(W2DependencyProtocolDxModule instance,
      W2DependencyProtocol p) {
    // The instance argument is ignored; the static module method is called directly with p.
    return W2DependencyProtocolDxModule.provideDependencyProtocol(p);
  }
}
