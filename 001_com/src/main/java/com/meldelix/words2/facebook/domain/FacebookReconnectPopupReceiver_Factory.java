/*
 * Dagger factory that keeps one provider per constructor argument of
 * FacebookReconnectPopupReceiver and builds a receiver from them on each get.
 */
package com.meldelix.words2.facebook.domain;
import com.meldelix.wwf3.facebook.domain.DefaultFacebookManager;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import com.meldelix.words2.facebook.FacebookTaxonomyHelper;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookReconnectPopupReceiver_Factory implements Factory<FacebookReconnectPopupReceiver> {
  /**
   * Providers are resolved lazily, once per get, so each dependency's own scoping decides whether
   * instances are shared between receivers.
   */
  private final Provider<Words2Application> appProvider;
  private final Provider<TwoButtonDialogNavigatorFactory> navigatorFactoryProvider;
  private final Provider<PopupManager> popupManagerProvider;
  private final Provider<FacebookReconnectEOSConfig> eosConfigProvider;
  private final Provider<DefaultFacebookManager> facebookManagerProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<FacebookTaxonomyHelper> taxonomyHelperProvider;

  /**
   * Parameters mirror the receiver's constructor order; a new dependency must go in the same
   * position here, in create and in get.
   */
  public FacebookReconnectPopupReceiver_Factory(Provider<Words2Application> appProvider, Provider<TwoButtonDialogNavigatorFactory> navigatorFactoryProvider,
                                                Provider<PopupManager> popupManagerProvider, Provider<FacebookReconnectEOSConfig> eosConfigProvider,
                                                Provider<DefaultFacebookManager> facebookManagerProvider, Provider<Words2UserCenter> userCenterProvider,
                                                Provider<FacebookTaxonomyHelper> taxonomyHelperProvider) {
    this.appProvider = appProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    // The PopupManager is needed only during the receiver's construction, for registration; the
    // receiver does not keep it.
    this.popupManagerProvider = popupManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public final FacebookReconnectPopupReceiver get() {
    // Each call resolves all seven providers and constructs a new receiver. That constructor calls
    // registerPopupQuery on the provided PopupManager, so every get registers another instance
    // under the same popup name unless a scope wraps this factory.
    return new FacebookReconnectPopupReceiver(appProvider.get(), navigatorFactoryProvider.get(),
        popupManagerProvider.get(), eosConfigProvider.get(), facebookManagerProvider.get(),
        userCenterProvider.get(), taxonomyHelperProvider.get());
  }

  /**
   * Wraps the seven providers without resolving any, so nothing is constructed or registered until
   * get is called.
   */
  public static Factory<FacebookReconnectPopupReceiver> create(Provider<Words2Application> appProvider, Provider<TwoButtonDialogNavigatorFactory> navigatorFactoryProvider,
                                                               Provider<PopupManager> popupManagerProvider, Provider<FacebookReconnectEOSConfig> eosConfigProvider,
                                                               Provider<DefaultFacebookManager> facebookManagerProvider, Provider<Words2UserCenter> userCenterProvider,
                                                               Provider<FacebookTaxonomyHelper> taxonomyHelperProvider) {
    return new FacebookReconnectPopupReceiver_Factory(appProvider, navigatorFactoryProvider, popupManagerProvider, eosConfigProvider,
        facebookManagerProvider, userCenterProvider, taxonomyHelperProvider);
  }
}
