/*
 * Creates EventChallengeWebViewNavigator instances for an activity that is known only at call
 * time. The other five constructor values come from injected providers. Each create call resolves
 * every provider afresh, so later calls get whatever instances the providers return then. The
 * version code arrives as an Integer provider and is unboxed into the navigator's int parameter.
 */
package com.meldelix.words2.eventchallenge;

import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.zlive.ZLiveSSO;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class EventChallengeWebViewNavigatorFactory {
  private final Provider<String> gameNameProvider;
  private final Provider<WFApplication.AppSku> appSkuProvider;
  private final Provider<Integer> versionCodeProvider;
  private final Provider<FacebookManager> facebookManagerProvider;
  private final Provider<ZLiveSSO> zLiveSSOProvider;


  @Inject
  public EventChallengeWebViewNavigatorFactory(@Named("game_name") Provider<String> gameNameProvider,
                                               Provider<WFApplication.AppSku> appSkuProvider,
                                               @Named("version_code") Provider<Integer> versionCodeProvider,
                                               Provider<FacebookManager> facebookManagerProvider,
                                               Provider<ZLiveSSO> zLiveSSOProvider) {
    this.gameNameProvider = gameNameProvider;
    this.appSkuProvider = appSkuProvider;
    this.versionCodeProvider = versionCodeProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.zLiveSSOProvider = zLiveSSOProvider;
  }

  /**
   * If versionCodeProvider returns null, unboxing to int throws a NullPointerException. The
   * activity is passed through without a check.
   */
  public final EventChallengeWebViewNavigator create(Words2UXBaseActivity activity) {


    return new EventChallengeWebViewNavigator(activity, gameNameProvider.get(), appSkuProvider.get(), versionCodeProvider.get(), facebookManagerProvider.get(), zLiveSSOProvider.get());
  }
}
