/*
 * A Dagger Factory for BundlePopupManager. It holds one Provider for each constructor dependency.
 * On every get() it takes a value from each provider and builds a new BundlePopupManager, passing
 * the values in the constructor's parameter order. This class does no caching, so each get() call
 * also runs the constructor's event registration and package subscription.
 */
package com.meldelix.wwf3.store.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economy.domain.GetNamedPackagesUseCase;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.store.domain.BundleEOSConfig;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf3.mysterybox.ui.BundleCelebrationMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.navigators.W3BundleDialogPurchaseNavigatorFactory;
import com.meldelix.wwf3.store.data.BundlesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Providers are stored unresolved, so no dependency is created until get() is called.
 */
public final class BundlePopupManager_Factory implements Factory<BundlePopupManager> {
  private final Provider<BundleEOSConfig> bundleEOSConfigProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<BundlesRepository> bundlesRepositoryProvider;

  private final Provider<GetNamedPackagesUseCase> getNamedPackagesUseCaseProvider;

  private final Provider<BundleCelebrationMysteryBoxNavigatorFactory>
      mysteryBoxNavigatorFactoryProvider;

  private final Provider<W3BundleDialogPurchaseNavigatorFactory> purchaseNavigatorFactoryProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * The field type is Words2UserPreferences, which the manager's constructor accepts and stores in
   * its UserPreferences field.
   */
  private final Provider<Words2UserPreferences> userPreferencesProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix, but it still holds a Provider that
   * get() resolves.
   */
  private final Provider<ServerTimeProvider> serverTimeProvider;

  /**
   * Keeps the providers as given; the order of parameters here matches the order that get() and
   * create() use.
   */
  public BundlePopupManager_Factory(
      Provider<BundleEOSConfig> bundleEOSConfigProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<BundlesRepository> bundlesRepositoryProvider,
      Provider<GetNamedPackagesUseCase> getNamedPackagesUseCaseProvider,
      Provider<BundleCelebrationMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider,
      Provider<W3BundleDialogPurchaseNavigatorFactory> purchaseNavigatorFactoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<ServerTimeProvider> serverTimeProvider) {
    this.bundleEOSConfigProvider = bundleEOSConfigProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.bundlesRepositoryProvider = bundlesRepositoryProvider;
    this.getNamedPackagesUseCaseProvider = getNamedPackagesUseCaseProvider;
    this.mysteryBoxNavigatorFactoryProvider = mysteryBoxNavigatorFactoryProvider;
    this.purchaseNavigatorFactoryProvider = purchaseNavigatorFactoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.serverTimeProvider = serverTimeProvider;
  }

  /**
   * Each call builds a new manager; any reuse of one instance has to come from whatever scope
   * wraps this factory.
   */
  @Override
  public final BundlePopupManager get() {
    // The arguments must stay in the manager constructor's order: bundleEOSConfig and
    // economyManager come before popupManager, as the constructor declares them.
    return new BundlePopupManager(
        bundleEOSConfigProvider.get(),
        economyManagerProvider.get(),
        popupManagerProvider.get(),
        bundlesRepositoryProvider.get(),
        getNamedPackagesUseCaseProvider.get(),
        mysteryBoxNavigatorFactoryProvider.get(),
        purchaseNavigatorFactoryProvider.get(),
        eventBusProvider.get(),
        userPreferencesProvider.get(),
        currencyTaxonomyHelperProvider.get(),
        adsManagerProvider.get(),
        inventoryManagerProvider.get(),
        serverTimeProvider.get());
  }

  /**
   * A static entry point with the same parameters as the constructor; it only wraps them in a new
   * factory.
   */
  public static Factory<BundlePopupManager> create(
      Provider<BundleEOSConfig> bundleEOSConfigProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<BundlesRepository> bundlesRepositoryProvider,
      Provider<GetNamedPackagesUseCase> getNamedPackagesUseCaseProvider,
      Provider<BundleCelebrationMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider,
      Provider<W3BundleDialogPurchaseNavigatorFactory> purchaseNavigatorFactoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<ServerTimeProvider> serverTimeProvider) {
    return new BundlePopupManager_Factory(
        bundleEOSConfigProvider,
        economyManagerProvider,
        popupManagerProvider,
        bundlesRepositoryProvider,
        getNamedPackagesUseCaseProvider,
        mysteryBoxNavigatorFactoryProvider,
        purchaseNavigatorFactoryProvider,
        eventBusProvider,
        userPreferencesProvider,
        currencyTaxonomyHelperProvider,
        adsManagerProvider,
        inventoryManagerProvider,
        serverTimeProvider);
  }
}
