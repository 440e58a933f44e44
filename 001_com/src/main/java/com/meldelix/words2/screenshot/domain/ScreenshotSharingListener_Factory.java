/*
 * Builds ScreenshotSharingListener instances for Dagger from ten javax.inject providers, one for
 * each constructor dependency. The constructor and the static create method only capture those
 * providers. Each get() call resolves every provider and constructs a new listener. Nothing is
 * cached here, so every instance also starts its own Branch short-link request from inside the
 * listener's constructor.
 */
package com.meldelix.words2.screenshot.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshotSharingListener_Factory implements Factory<ScreenshotSharingListener> {
  /**
   * Each provider field maps to exactly one parameter of the ScreenshotSharingListener constructor
   * and is listed in the same order as that parameter list.
   */
  private final Provider<Words2Application> applicationProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<Words2HouseAdsManager> houseAdsManagerProvider;
  private final Provider<ScreenshotSharingEOSConfig> eosConfigProvider;
  private final Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogFactoryProvider;
  private final Provider<ConfirmationDialogNavigatorFactory> confirmationDialogFactoryProvider;
  private final Provider<ScreenshotSharingTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<DialogMvpManager> dialogMvpManagerProvider;
  private final Provider<PopupManager> popupManagerProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created or looked up
   * until get() runs.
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
    // Passes the resolved values in the listener constructor's order: application, user center,
    // house ads manager, EOS config, two-button dialog factory, confirmation dialog factory,
    // taxonomy helper, event bus, dialog manager and popup manager. Whether two listeners share a
    // dependency depends on how each provider is scoped, not on this factory.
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

  /**
   * Does the same as the public constructor with the same providers but returns the Factory
   * interface type, so callers depend only on Factory<ScreenshotSharingListener>.
   */
  public static Factory<ScreenshotSharingListener> create(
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
}
