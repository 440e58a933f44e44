/*
 * Copies thirteen dependencies into a W3RNMysteryBoxBridgeDelegate after the delegate has been
 * constructed. The delegate does not take these through a constructor; the injector fills its
 * fields instead. The injector keeps one Dagger Provider per dependency, set once through the
 * constructor or create. Each injectMembers call asks every provider for a value and hands it to a
 * static per-field setter, which writes that field of the delegate directly. The setters can also
 * be called one at a time to fill a single field.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3RNMysteryBoxBridgeDelegate_MembersInjector implements MembersInjector<W3RNMysteryBoxBridgeDelegate> {
  /**
   * Provider fields are final and only read in injectMembers, so one injector can be reused for
   * many delegate instances.
   */
  private final Provider<Words2Application> mApplicationProvider;

  private final Provider<ClaimableManager> mClaimableManagerProvider;

  private final Provider<ConfirmationDialogNavigatorFactory> mConfirmationDialogNavigatorFactoryProvider;

  private final Provider<Words2ConnectivityManager> mConnectivityManagerProvider;

  private final Provider<ClaimClaimableItemsUseCase> mClaimUseCaseProvider;

  private final Provider<ExceptionLogger> mExceptionLoggerProvider;

  private final Provider<InventoryManager> mInventoryManagerProvider;

  private final Provider<Words2UserCenter> mUserCenterProvider;

  private final Provider<CustomTileEOSConfig> mCustomTileEOSConfigProvider;

  private final Provider<MysteryBoxTaxonomyHelper> mMysteryBoxTaxonomyHelperProvider;

  private final Provider<MysteryBoxManager> mMysteryBoxManagerProvider;

  private final Provider<OpenMysteryBoxNavigatorFactory> mOpenMysteryBoxNavigatorFactoryProvider;

  private final Provider<RewardsSummaryDialogNavigatorFactory> mRewardsSummaryDialogNavigatorFactoryProvider;

  /**
   * Parameter order differs from the field declaration order, and callers must pass providers in
   * this order. Every parameter has a distinct type, so a swapped pair fails to compile rather
   * than mixing up dependencies.
   */
  public W3RNMysteryBoxBridgeDelegate_MembersInjector(Provider<CustomTileEOSConfig> mCustomTileEOSConfigProvider,
      Provider<Words2Application> mApplicationProvider, Provider<RewardsSummaryDialogNavigatorFactory> mRewardsSummaryDialogNavigatorFactoryProvider,
      Provider<ClaimClaimableItemsUseCase> mClaimUseCaseProvider, Provider<ClaimableManager> mClaimableManagerProvider,
      Provider<MysteryBoxManager> mMysteryBoxManagerProvider, Provider<ExceptionLogger> mExceptionLoggerProvider,
      Provider<ConfirmationDialogNavigatorFactory> mConfirmationDialogNavigatorFactoryProvider,
      Provider<Words2ConnectivityManager> mConnectivityManagerProvider, Provider<MysteryBoxTaxonomyHelper> mMysteryBoxTaxonomyHelperProvider,
      Provider<InventoryManager> mInventoryManagerProvider, Provider<Words2UserCenter> mUserCenterProvider,
      Provider<OpenMysteryBoxNavigatorFactory> mOpenMysteryBoxNavigatorFactoryProvider) {
    // Assignments follow the parameter order, and each provider is stored without being called. No
    // dependency is resolved until injectMembers runs.
    this.mCustomTileEOSConfigProvider = mCustomTileEOSConfigProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mRewardsSummaryDialogNavigatorFactoryProvider = mRewardsSummaryDialogNavigatorFactoryProvider;
    this.mClaimUseCaseProvider = mClaimUseCaseProvider;
    this.mClaimableManagerProvider = mClaimableManagerProvider;
    this.mMysteryBoxManagerProvider = mMysteryBoxManagerProvider;
    this.mExceptionLoggerProvider = mExceptionLoggerProvider;
    this.mConfirmationDialogNavigatorFactoryProvider = mConfirmationDialogNavigatorFactoryProvider;
    this.mConnectivityManagerProvider = mConnectivityManagerProvider;
    this.mMysteryBoxTaxonomyHelperProvider = mMysteryBoxTaxonomyHelperProvider;
    this.mInventoryManagerProvider = mInventoryManagerProvider;
    this.mUserCenterProvider = mUserCenterProvider;
    this.mOpenMysteryBoxNavigatorFactoryProvider = mOpenMysteryBoxNavigatorFactoryProvider;
  }

  /**
   * Static entry point that wraps the constructor. It takes the same arguments in the same order
   * and returns the instance typed as the MembersInjector interface.
   */
  public static MembersInjector<W3RNMysteryBoxBridgeDelegate> create(
      Provider<CustomTileEOSConfig> mCustomTileEOSConfigProvider, Provider<Words2Application> mApplicationProvider,
      Provider<RewardsSummaryDialogNavigatorFactory> mRewardsSummaryDialogNavigatorFactoryProvider,
      Provider<ClaimClaimableItemsUseCase> mClaimUseCaseProvider, Provider<ClaimableManager> mClaimableManagerProvider,
      Provider<MysteryBoxManager> mMysteryBoxManagerProvider, Provider<ExceptionLogger> mExceptionLoggerProvider,
      Provider<ConfirmationDialogNavigatorFactory> mConfirmationDialogNavigatorFactoryProvider,
      Provider<Words2ConnectivityManager> mConnectivityManagerProvider, Provider<MysteryBoxTaxonomyHelper> mMysteryBoxTaxonomyHelperProvider,
      Provider<InventoryManager> mInventoryManagerProvider, Provider<Words2UserCenter> mUserCenterProvider,
      Provider<OpenMysteryBoxNavigatorFactory> mOpenMysteryBoxNavigatorFactoryProvider) {
    return new W3RNMysteryBoxBridgeDelegate_MembersInjector(mCustomTileEOSConfigProvider, mApplicationProvider, mRewardsSummaryDialogNavigatorFactoryProvider, mClaimUseCaseProvider, mClaimableManagerProvider, mMysteryBoxManagerProvider, mExceptionLoggerProvider, mConfirmationDialogNavigatorFactoryProvider, mConnectivityManagerProvider, mMysteryBoxTaxonomyHelperProvider, mInventoryManagerProvider, mUserCenterProvider, mOpenMysteryBoxNavigatorFactoryProvider);
  }

  /**
   * The providers are called at injection time, so each delegate gets whatever value its provider
   * returns at that moment. Fields are filled strictly in this order. If a provider's get()
   * throws, the fields after it stay unassigned on the instance.
   */
  @Override
  public final void injectMembers(W3RNMysteryBoxBridgeDelegate instance) {
    // Injection starts with the custom tile config and follows the constructor order to the
    // open-mystery-box navigator factory.
    injectMCustomTileEOSConfig(instance, mCustomTileEOSConfigProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMRewardsSummaryDialogNavigatorFactory(instance, mRewardsSummaryDialogNavigatorFactoryProvider.get());
    injectMClaimUseCase(instance, mClaimUseCaseProvider.get());
    injectMClaimableManager(instance, mClaimableManagerProvider.get());
    injectMMysteryBoxManager(instance, mMysteryBoxManagerProvider.get());
    injectMExceptionLogger(instance, mExceptionLoggerProvider.get());
    injectMConfirmationDialogNavigatorFactory(instance, mConfirmationDialogNavigatorFactoryProvider.get());
    injectMConnectivityManager(instance, mConnectivityManagerProvider.get());
    injectMMysteryBoxTaxonomyHelper(instance, mMysteryBoxTaxonomyHelperProvider.get());
    injectMInventoryManager(instance, mInventoryManagerProvider.get());
    injectMUserCenter(instance, mUserCenterProvider.get());
    // Last step; after it returns, every one of the thirteen fields has been written once for this
    // instance.
    injectMOpenMysteryBoxNavigatorFactory(instance, mOpenMysteryBoxNavigatorFactoryProvider.get());
  }

  /**
   * Each setter writes straight into the delegate's field, so those fields must be visible from
   * this package and cannot be private. There is no null check, so a null from a provider is
   * stored as is.
   */
  public static void injectMCustomTileEOSConfig(W3RNMysteryBoxBridgeDelegate instance,
      CustomTileEOSConfig mCustomTileEOSConfig) {
    instance.mCustomTileEOSConfig = mCustomTileEOSConfig;
  }

  public static void injectMApplication(W3RNMysteryBoxBridgeDelegate instance, Words2Application mApplication) {
    // Only assigns the field. Any earlier value on the instance is overwritten, so calling
    // injectMembers twice replaces every dependency.
    instance.mApplication = mApplication;
  }

  public static void injectMRewardsSummaryDialogNavigatorFactory(W3RNMysteryBoxBridgeDelegate instance,
      RewardsSummaryDialogNavigatorFactory mRewardsSummaryDialogNavigatorFactory) {
    instance.mRewardsSummaryDialogNavigatorFactory = mRewardsSummaryDialogNavigatorFactory;
  }

  public static void injectMClaimUseCase(W3RNMysteryBoxBridgeDelegate instance,
      ClaimClaimableItemsUseCase mClaimUseCase) {
    // Stores the claim use case as given, with the same direct-write rule as the other setters.
    instance.mClaimUseCase = mClaimUseCase;
  }

  public static void injectMClaimableManager(W3RNMysteryBoxBridgeDelegate instance, ClaimableManager mClaimableManager) {
    instance.mClaimableManager = mClaimableManager;
  }

  public static void injectMMysteryBoxManager(W3RNMysteryBoxBridgeDelegate instance,
      MysteryBoxManager mMysteryBoxManager) {
    // Stores the mystery box manager as given, with the same direct-write rule as the other
    // setters.
    instance.mMysteryBoxManager = mMysteryBoxManager;
  }

  public static void injectMExceptionLogger(W3RNMysteryBoxBridgeDelegate instance, ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }

  public static void injectMConfirmationDialogNavigatorFactory(W3RNMysteryBoxBridgeDelegate instance,
      ConfirmationDialogNavigatorFactory mConfirmationDialogNavigatorFactory) {
    instance.mConfirmationDialogNavigatorFactory = mConfirmationDialogNavigatorFactory;
  }

  public static void injectMConnectivityManager(W3RNMysteryBoxBridgeDelegate instance,
      Words2ConnectivityManager mConnectivityManager) {
    instance.mConnectivityManager = mConnectivityManager;
  }

  public static void injectMMysteryBoxTaxonomyHelper(W3RNMysteryBoxBridgeDelegate instance,
      MysteryBoxTaxonomyHelper mMysteryBoxTaxonomyHelper) {
    // Stores the taxonomy helper as given, with the same direct-write rule as the other setters.
    instance.mMysteryBoxTaxonomyHelper = mMysteryBoxTaxonomyHelper;
  }

  public static void injectMInventoryManager(W3RNMysteryBoxBridgeDelegate instance, InventoryManager mInventoryManager) {
    instance.mInventoryManager = mInventoryManager;
  }

  public static void injectMUserCenter(W3RNMysteryBoxBridgeDelegate instance, Words2UserCenter mUserCenter) {
    instance.mUserCenter = mUserCenter;
  }

  public static void injectMOpenMysteryBoxNavigatorFactory(W3RNMysteryBoxBridgeDelegate instance,
      OpenMysteryBoxNavigatorFactory mOpenMysteryBoxNavigatorFactory) {
    // Stores the open-mystery-box navigator factory as given, with the same direct-write rule as
    // the other setters.
    instance.mOpenMysteryBoxNavigatorFactory = mOpenMysteryBoxNavigatorFactory;
  }
}
