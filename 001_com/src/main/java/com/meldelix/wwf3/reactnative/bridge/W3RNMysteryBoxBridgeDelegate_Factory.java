/*
 * Builds W3RNMysteryBoxBridgeDelegate instances for Dagger: it holds one javax.inject Provider for
 * each injected field, creates the delegate through its no-argument constructor and then sets
 * every field from the matching provider. The static create method only bundles the thirteen
 * providers into a new factory. Each get() call makes a new delegate and calls every provider
 * once, so any sharing of dependencies comes from the providers, not from this class.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.ClaimClaimableItemsUseCase;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3RNMysteryBoxBridgeDelegate_Factory implements Factory<W3RNMysteryBoxBridgeDelegate> {
  /**
   * Provider names are shorter than the delegate fields they fill, for example eosConfigProvider
   * feeds mCustomTileEOSConfig and taxonomyHelperProvider feeds mMysteryBoxTaxonomyHelper; the
   * pairing is fixed by the inject calls in get(), not by these names.
   */
  private final Provider<CustomTileEOSConfig> eosConfigProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<RewardsSummaryDialogNavigatorFactory> rewardsSummaryNavigatorFactoryProvider;

  private final Provider<ClaimClaimableItemsUseCase> claimItemsUseCaseProvider;

  private final Provider<ClaimableManager> claimableManagerProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<OpenMysteryBoxNavigatorFactory> openMysteryBoxNavigatorFactoryProvider;

  /**
   * Only stores the providers; none is called until get(), so the factory can exist before its
   * dependencies can be built.
   */
  public W3RNMysteryBoxBridgeDelegate_Factory(
      Provider<CustomTileEOSConfig> eosConfigProvider,
      Provider<Words2Application> applicationProvider,
      Provider<RewardsSummaryDialogNavigatorFactory> rewardsSummaryNavigatorFactoryProvider,
      Provider<ClaimClaimableItemsUseCase> claimItemsUseCaseProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<OpenMysteryBoxNavigatorFactory> openMysteryBoxNavigatorFactoryProvider) {
    this.eosConfigProvider = eosConfigProvider;
    this.applicationProvider = applicationProvider;
    this.rewardsSummaryNavigatorFactoryProvider = rewardsSummaryNavigatorFactoryProvider;
    this.claimItemsUseCaseProvider = claimItemsUseCaseProvider;
    this.claimableManagerProvider = claimableManagerProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.confirmationDialogNavigatorFactoryProvider = confirmationDialogNavigatorFactoryProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.openMysteryBoxNavigatorFactoryProvider = openMysteryBoxNavigatorFactoryProvider;
  }

  @Override
  public final W3RNMysteryBoxBridgeDelegate get() {
    // The bare instance comes first, and its constructor already asks the app component to inject
    // it; the MembersInjector calls below run afterwards, so the values from these providers are
    // the ones the instance ends up holding.
    W3RNMysteryBoxBridgeDelegate instance = newW3RNMysteryBoxBridgeDelegate();
    // Each of the thirteen calls fills a different field from its own provider, one call per
    // @Inject field declared on the delegate, and every provider is asked for a value on every
    // get().
    W3RNMysteryBoxBridgeDelegate_MembersInjector.injectMCustomTileEOSConfig(instance, eosConfigProvider.get());
    W3RNMysteryBoxBridgeDelegate_MembersInjector.injectMApplication(instance, applicationProvider.get());
    W3RNMysteryBoxBridgeDelegate_MembersInjector.injectMRewardsSummaryDialogNavigatorFactory(instance, rewardsSummaryNavigatorFactoryProvider.get());
    W3RNMysteryBoxBridgeDelegate_MembersInjector.injectMClaimUseCase(instance, claimItemsUseCaseProvider.get());
    W3RNMysteryBoxBridgeDelegate_MembersInjector.injectMClaimableManager(instance, claimableManagerProvider.get());
    W3RNMysteryBoxBridgeDelegate_MembersInjector.injectMMysteryBoxManager(instance, mysteryBoxManagerProvider.get());
    W3RNMysteryBoxBridgeDelegate_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    W3RNMysteryBoxBridgeDelegate_MembersInjector.injectMConfirmationDialogNavigatorFactory(instance, confirmationDialogNavigatorFactoryProvider.get());
    W3RNMysteryBoxBridgeDelegate_MembersInjector.injectMConnectivityManager(instance, connectivityManagerProvider.get());
    W3RNMysteryBoxBridgeDelegate_MembersInjector.injectMMysteryBoxTaxonomyHelper(instance, taxonomyHelperProvider.get());
    W3RNMysteryBoxBridgeDelegate_MembersInjector.injectMInventoryManager(instance, inventoryManagerProvider.get());
    W3RNMysteryBoxBridgeDelegate_MembersInjector.injectMUserCenter(instance, userCenterProvider.get());
    W3RNMysteryBoxBridgeDelegate_MembersInjector.injectMOpenMysteryBoxNavigatorFactory(instance, openMysteryBoxNavigatorFactoryProvider.get());
    // mSubscriptions is not set here; it keeps the CompositeSubscription created by its field
    // initializer.
    return instance;
  }

  /**
   * Parameters follow the constructor's order exactly; all thirteen provider types differ, so a
   * misordered argument fails to compile rather than feeding the wrong field.
   */
  public static Factory<W3RNMysteryBoxBridgeDelegate> create(
      Provider<CustomTileEOSConfig> eosConfigProvider,
      Provider<Words2Application> applicationProvider,
      Provider<RewardsSummaryDialogNavigatorFactory> rewardsSummaryNavigatorFactoryProvider,
      Provider<ClaimClaimableItemsUseCase> claimItemsUseCaseProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<OpenMysteryBoxNavigatorFactory> openMysteryBoxNavigatorFactoryProvider) {
    return new W3RNMysteryBoxBridgeDelegate_Factory(
        eosConfigProvider, 
        applicationProvider, 
        rewardsSummaryNavigatorFactoryProvider, 
        claimItemsUseCaseProvider, 
        claimableManagerProvider, 
        mysteryBoxManagerProvider, 
        exceptionLoggerProvider, 
        confirmationDialogNavigatorFactoryProvider, 
        connectivityManagerProvider, 
        taxonomyHelperProvider, 
        inventoryManagerProvider, 
        userCenterProvider, 
        openMysteryBoxNavigatorFactoryProvider);
  }

  /**
   * Used by get() to create the bare instance; a caller using it directly gets the constructor's
   * component injection but none of this factory's provider values.
   */
  public static W3RNMysteryBoxBridgeDelegate newW3RNMysteryBoxBridgeDelegate() {
    return new W3RNMysteryBoxBridgeDelegate();
  }
}
