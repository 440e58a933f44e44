/*
 * Implements dagger's Factory for ScreenshotSharingListener and holds one Provider per constructor
 * argument. get passes through provideInstance, which takes one value from every provider, in
 * constructor order, and calls the constructor. create builds the factory from providers, and
 * newScreenshotSharingListener calls the constructor with values already in hand. The factory
 * stores no listener, so each get call constructs a new one.
 */
package com.meldelix.wwf3.screenshot.domain;
import com.meldelix.words2.screenshot.domain.ScreenshotSharingEOSConfig;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshotSharingListener_Factory
    implements
        Factory<ScreenshotSharingListener> {
  /**
   * No provider is called when the factory is built; each is asked for a value only inside
   * provideInstance.
   */
  public final Provider<Words2Application> applicationProvider;

  /**
   * Its value is passed to the constructor as the second argument, like the other nine values.
   */
  public final Provider<Words2UserCenter> userCenterProvider;

  public final Provider<Words2HouseAdsManager> houseAdsManagerProvider;

  public final Provider<ScreenshotSharingEOSConfig> eosConfigProvider;

  public final Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogFactoryProvider;

  public final Provider<ConfirmationDialogNavigatorFactory> confirmationDialogFactoryProvider;

  public final Provider<ScreenshotSharingTaxonomyHelper> taxonomyHelperProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<DialogMvpManager> dialogMvpManagerProvider;

  public final Provider<PopupManager> popupManagerProvider;

  /**
   * Only stores the ten providers, so building the factory creates no dependencies.
   */
  public ScreenshotSharingListener_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2HouseAdsManager> houseAdsManagerProvider,
      Provider<ScreenshotSharingEOSConfig> eosConfigProvider,
      Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogFactoryProvider,
      Provider<ConfirmationDialogNavigatorFactory> confirmationDialogFactoryProvider,
      Provider<ScreenshotSharingTaxonomyHelper> taxonomyHelperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<PopupManager> popupManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.houseAdsManagerProvider = houseAdsManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.twoButtonDialogFactoryProvider = twoButtonDialogFactoryProvider;
    this.confirmationDialogFactoryProvider = confirmationDialogFactoryProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.eventBusProvider = eventBusProvider;
    this.dialogMvpManagerProvider = dialogMvpManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  @Override
  public ScreenshotSharingListener get() {
    // Delegates to the static method with its own stored providers.
    return provideInstance(
        applicationProvider,
        userCenterProvider,
        houseAdsManagerProvider,
        eosConfigProvider,
        twoButtonDialogFactoryProvider,
        confirmationDialogFactoryProvider,
        taxonomyHelperProvider,
        eventBusProvider,
        dialogMvpManagerProvider,
        popupManagerProvider);
  }

  /**
   * Static entry point that gives the same result as the constructor.
   */
  public static ScreenshotSharingListener_Factory create(
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2HouseAdsManager> houseAdsManagerProvider,
      Provider<ScreenshotSharingEOSConfig> eosConfigProvider,
      Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogFactoryProvider,
      Provider<ConfirmationDialogNavigatorFactory> confirmationDialogFactoryProvider,
      Provider<ScreenshotSharingTaxonomyHelper> taxonomyHelperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<PopupManager> popupManagerProvider) {
    return new ScreenshotSharingListener_Factory(
        applicationProvider,
        userCenterProvider,
        houseAdsManagerProvider,
        eosConfigProvider,
        twoButtonDialogFactoryProvider,
        confirmationDialogFactoryProvider,
        taxonomyHelperProvider,
        eventBusProvider,
        dialogMvpManagerProvider,
        popupManagerProvider);
  }

  /**
   * Takes values that are already resolved and calls the constructor directly, with no providers
   * involved.
   */
  public static ScreenshotSharingListener newScreenshotSharingListener(
      Words2Application application,
      Words2UserCenter userCenter,
      Words2HouseAdsManager houseAdsManager,
      ScreenshotSharingEOSConfig eosConfig,
      TwoButtonDialogNavigatorFactory twoButtonDialogFactory,
      ConfirmationDialogNavigatorFactory confirmationDialogFactory,
      ScreenshotSharingTaxonomyHelper taxonomyHelper,
      EventBus eventBus,
      DialogMvpManager dialogMvpManager,
      PopupManager popupManager) {
    return new ScreenshotSharingListener(
        application,
        userCenter,
        houseAdsManager,
        eosConfig,
        twoButtonDialogFactory,
        confirmationDialogFactory,
        taxonomyHelper,
        eventBus,
        dialogMvpManager,
        popupManager);
  }

  public static ScreenshotSharingListener provideInstance(
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2HouseAdsManager> houseAdsManagerProvider,
      Provider<ScreenshotSharingEOSConfig> eosConfigProvider,
      Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogFactoryProvider,
      Provider<ConfirmationDialogNavigatorFactory> confirmationDialogFactoryProvider,
      Provider<ScreenshotSharingTaxonomyHelper> taxonomyHelperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<PopupManager> popupManagerProvider) {
    // Calls get exactly once on each provider, left to right, so the dependencies are resolved in
    // constructor order. The argument order must match the constructor's parameters.
    return new ScreenshotSharingListener(
        applicationProvider.get(),
        userCenterProvider.get(),
        houseAdsManagerProvider.get(),
        eosConfigProvider.get(),
        twoButtonDialogFactoryProvider.get(),
        confirmationDialogFactoryProvider.get(),
        taxonomyHelperProvider.get(),
        eventBusProvider.get(),
        dialogMvpManagerProvider.get(),
        popupManagerProvider.get());
  }
}
