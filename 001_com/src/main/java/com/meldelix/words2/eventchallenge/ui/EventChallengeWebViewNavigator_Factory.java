/*
 * Supplies ready EventChallengeWebViewNavigator objects through the Dagger Factory interface, with
 * the activity also coming from a provider instead of from a caller. The eight providers are kept
 * from construction. Each get() resolves all of them in constructor order and builds a new
 * navigator, so the navigator uses whichever activity the activity provider returns at that
 * moment.
 */
package com.meldelix.words2.eventchallenge.ui;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.zlivesso.domain.ZLiveSSO;
import com.meldelix.wwf3.zlmc.domain.ZLMCManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventChallengeWebViewNavigator_Factory implements Factory<EventChallengeWebViewNavigator> {
  /**
   * Unlike EventChallengeWebViewNavigatorFactory, the activity here is injected, so this path
   * needs a scope where a Words2UXBaseActivity binding exists.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<String> gameNameProvider;

  private final Provider<WFApplication.AppSku> appSkuProvider;

  private final Provider<Integer> versionCodeProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<ZLiveSSO> zLiveSSOProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<ZLMCManager> zlmcManagerProvider;

  public EventChallengeWebViewNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<String> gameNameProvider,
      Provider<WFApplication.AppSku> appSkuProvider,
      Provider<Integer> versionCodeProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ZLiveSSO> zLiveSSOProvider,
      Provider<String> baseUrlProvider,
      Provider<ZLMCManager> zlmcManagerProvider) {
    this.activityProvider = activityProvider;
    this.gameNameProvider = gameNameProvider;
    this.appSkuProvider = appSkuProvider;
    this.versionCodeProvider = versionCodeProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.zLiveSSOProvider = zLiveSSOProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.zlmcManagerProvider = zlmcManagerProvider;
  }

  @Override
  public final EventChallengeWebViewNavigator get() {
    // Every provider is queried on every call. The Integer version code is unboxed to the
    // constructor's int, so a null from versionCodeProvider would throw a NullPointerException
    // here.
    return new EventChallengeWebViewNavigator(activityProvider.get(), gameNameProvider.get(), appSkuProvider.get(), versionCodeProvider.get(), facebookManagerProvider.get(), zLiveSSOProvider.get(), baseUrlProvider.get(), zlmcManagerProvider.get());
  }

  /**
   * Wraps the eight providers in a new instance, in constructor order with the activity provider
   * first.
   */
  public static Factory<EventChallengeWebViewNavigator> create(Provider<Words2UXBaseActivity> activityProvider, Provider<String> gameNameProvider, Provider<WFApplication.AppSku> appSkuProvider, Provider<Integer> versionCodeProvider, Provider<FacebookManager> facebookManagerProvider, Provider<ZLiveSSO> zLiveSSOProvider, Provider<String> baseUrlProvider, Provider<ZLMCManager> zlmcManagerProvider) {
    return new EventChallengeWebViewNavigator_Factory(activityProvider, gameNameProvider, appSkuProvider, versionCodeProvider, facebookManagerProvider, zLiveSSOProvider, baseUrlProvider, zlmcManagerProvider);
  }
}
