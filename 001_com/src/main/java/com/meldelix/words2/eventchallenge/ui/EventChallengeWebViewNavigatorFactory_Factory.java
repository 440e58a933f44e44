/*
 * Supplies EventChallengeWebViewNavigatorFactory objects through the Dagger Factory interface. It
 * stores the seven providers it is built with. On each get() it passes the providers themselves,
 * not their values, into a new factory, so nothing is resolved until that factory's create runs.
 * The static create is the entry point that builds one from provider arguments.
 */
package com.meldelix.words2.eventchallenge.ui;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.zlivesso.domain.ZLiveSSO;
import com.meldelix.wwf3.zlmc.domain.ZLMCManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventChallengeWebViewNavigatorFactory_Factory implements Factory<EventChallengeWebViewNavigatorFactory> {
  /**
   * These providers are kept as given and shared by every factory that get() returns.
   */
  private final Provider<String> gameNameProvider;

  private final Provider<WFApplication.AppSku> appSkuProvider;

  private final Provider<Integer> versionCodeProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<ZLiveSSO> zLiveSSOProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<ZLMCManager> zlmcManagerProvider;

  public EventChallengeWebViewNavigatorFactory_Factory(
      Provider<String> gameNameProvider,
      Provider<WFApplication.AppSku> appSkuProvider,
      Provider<Integer> versionCodeProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ZLiveSSO> zLiveSSOProvider,
      Provider<String> baseUrlProvider,
      Provider<ZLMCManager> zlmcManagerProvider) {
    this.gameNameProvider = gameNameProvider;
    this.appSkuProvider = appSkuProvider;
    this.versionCodeProvider = versionCodeProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.zLiveSSOProvider = zLiveSSOProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.zlmcManagerProvider = zlmcManagerProvider;
  }

  @Override
  public final EventChallengeWebViewNavigatorFactory get() {
    // Each call returns a new factory, but because the providers are passed through unresolved,
    // factories from separate calls still draw from the same sources.
    return new EventChallengeWebViewNavigatorFactory(gameNameProvider, appSkuProvider, versionCodeProvider, facebookManagerProvider, zLiveSSOProvider, baseUrlProvider, zlmcManagerProvider);
  }

  /**
   * The argument order matches the constructor, with the game name provider first and the base URL
   * provider sixth; swapping these two String providers would still compile but send the wrong
   * values.
   */
  public static Factory<EventChallengeWebViewNavigatorFactory> create(Provider<String> gameNameProvider, Provider<WFApplication.AppSku> appSkuProvider, Provider<Integer> versionCodeProvider, Provider<FacebookManager> facebookManagerProvider, Provider<ZLiveSSO> zLiveSSOProvider, Provider<String> baseUrlProvider, Provider<ZLMCManager> zlmcManagerProvider) {
    return new EventChallengeWebViewNavigatorFactory_Factory(gameNameProvider, appSkuProvider, versionCodeProvider, facebookManagerProvider, zLiveSSOProvider, baseUrlProvider, zlmcManagerProvider);
  }
}
