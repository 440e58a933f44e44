/*
 * Dagger factory that builds a W3HudBridge by taking one value from each of three providers and
 * passing them to its @Inject constructor.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.store.ui.StoreNavigatorFactory;
import com.meldelix.wwf3.navigators.W3ProfileNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3HudBridge_Factory implements Factory<W3HudBridge> {
  private final Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider;

  private final Provider<W3ProfileNavigatorFactory> profileNavigatorFactoryProvider;

  private final Provider<Words2Application> applicationProvider;

  public W3HudBridge_Factory(
      Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider,
      Provider<W3ProfileNavigatorFactory> profileNavigatorFactoryProvider,
      Provider<Words2Application> applicationProvider) {
    this.storeNavigatorFactoryProvider = storeNavigatorFactoryProvider;
    this.profileNavigatorFactoryProvider = profileNavigatorFactoryProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call queries all three providers again and returns a new bridge, so whether dependencies
   * are shared depends on how the providers are scoped, not on this factory.
   */
  @Override
  public W3HudBridge get() {
    return new W3HudBridge(
        storeNavigatorFactoryProvider.get(),
        profileNavigatorFactoryProvider.get(),
        applicationProvider.get());
  }

  /**
   * Static entry a component uses to wrap the three providers; it only stores them and queries
   * none until get().
   */
  public static Factory<W3HudBridge> create(
      Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider,
      Provider<W3ProfileNavigatorFactory> profileNavigatorFactoryProvider,
      Provider<Words2Application> applicationProvider) {
    return new W3HudBridge_Factory(storeNavigatorFactoryProvider, profileNavigatorFactoryProvider, applicationProvider);
  }
}
