/*
 * Dagger factory for CustomTileNetworkProvider: get() resolves a WFCustomTileProvider from the
 * stored provider and passes it through the module's static provide method. The module instance is
 * stored but never reached, because the provide method is static.
 */
package com.meldelix.wwf3.customtile;

import com.meldelix.wwf3.customtile.data.CustomTileNetworkProvider;
import com.meldelix.wwf3.customtile.data.WFCustomTileProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W3CustomTileDxModule_ProvideCustomTileNetworkProviderFactory implements Factory<CustomTileNetworkProvider> {
  private final W3CustomTileDxModule module;
  private final Provider<WFCustomTileProvider> provider;

  public W3CustomTileDxModule_ProvideCustomTileNetworkProviderFactory(W3CustomTileDxModule module, Provider<WFCustomTileProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CustomTileNetworkProvider get() {
    // If the static method hands back null, checkNotNull throws a NullPointerException carrying
    // this message rather than injecting null.
    return Preconditions.checkNotNull(
            W3CustomTileDxModule.provideCustomTileNetworkProvider(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomTileNetworkProvider> create(W3CustomTileDxModule module, Provider<WFCustomTileProvider> provider) {
    return new W3CustomTileDxModule_ProvideCustomTileNetworkProviderFactory(module, provider);
  }

  /**
   * Calls the static provide method directly with the supplied object and skips the null check
   * that get() performs.
   */
  public static CustomTileNetworkProvider proxyProvideCustomTileNetworkProvider(W3CustomTileDxModule instance, WFCustomTileProvider wfCustomTileProvider) {
    return W3CustomTileDxModule.provideCustomTileNetworkProvider(wfCustomTileProvider);
  }
}
