/*
 * Supplies OpenGrantableMysteryBoxPresenterFactory objects to the Dagger graph through the
 * dagger.internal.Factory interface. It holds the same 24 providers that factory needs and
 * receives them through its constructor or the static create helper. In get() it passes the
 * provider objects themselves, not their values, into a new
 * OpenGrantableMysteryBoxPresenterFactory. Resolving a presenter's collaborators is therefore
 * deferred past this class and until the presenter factory's own create call.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;

/**
 * Implementing Factory lets the graph ask for OpenGrantableMysteryBoxPresenterFactory objects
 * through a single get() call.
 */
public final class OpenGrantableMysteryBoxPresenterFactory_Factory implements Factory<OpenGrantableMysteryBoxPresenterFactory> {
  /**
   * These are the same 24 providers, in the same order, that
   * OpenGrantableMysteryBoxPresenterFactory keeps. They are held only to be forwarded and are
   * never resolved in this class.
   */
  private final javax.inject.Provider<java.lang.Long> claimableIdProvider;
  private final javax.inject.Provider<java.lang.String> packageIdProvider;
  private final javax.inject.Provider<com.meldelix.wwf3.mysterybox.domain.MysteryBoxType> mysteryBoxTypeProvider;
  private final javax.inject.Provider<java.lang.String> taxonomyClassProvider;
  private final javax.inject.Provider<java.lang.String> taxonomyGenusProvider;
  private final javax.inject.Provider<java.lang.String> titleOverrideProvider;
  private final javax.inject.Provider<java.lang.String> subtitleOverrideProvider;
  /**
   * From here to the economy manager, each provider is forwarded to the slot of the same name in
   * the presenter factory, with no change.
   */
  private final javax.inject.Provider<com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager> mysteryBoxManagerProvider;
  private final javax.inject.Provider<com.meldelix.words2.economy.domain.ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider;
  private final javax.inject.Provider<com.meldelix.wwf3.base.audio.AudioManager> audioManagerProvider;
  private final javax.inject.Provider<com.meldelix.words2.popups.domain.PopupManager> popupManagerProvider;
  private final javax.inject.Provider<com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger> exceptionLoggerProvider;
  private final javax.inject.Provider<com.meldelix.wwf3.mysterybox.domain.MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider;
  private final javax.inject.Provider<com.meldelix.words2.economy.domain.EconomyManager> economyManagerProvider;
  /**
   * All three grant-use-case providers are forwarded, even though each presenter later executes
   * just one of them.
   */
  private final javax.inject.Provider<com.meldelix.wwf3.dailydrip.domain.GrantDailyDripMysteryBoxUseCase> grantDailyDripUseCaseProvider;
  private final javax.inject.Provider<com.meldelix.wwf3.dailyloginbonus.domain.GrantDailyLoginBonusMysteryBoxUseCase> grantDailyLoginBonusUseCaseProvider;
  private final javax.inject.Provider<com.meldelix.wwf3.dailyloginbonus.domain.GrantBridgedDailyLoginBonusMysteryBoxUseCase> grantBridgedDailyLoginBonusUseCaseProvider;
  private final javax.inject.Provider<com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider;
  private final javax.inject.Provider<com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager> connectivityManagerProvider;
  private final javax.inject.Provider<com.meldelix.words2.inventory.domain.InventoryManager> inventoryManagerProvider;
  private final javax.inject.Provider<com.meldelix.words2.user.domain.Words2UserCenter> userCenterProvider;
  /**
   * The three finished-flow providers come last in every parameter list here, matching the
   * presenter factory constructor.
   */
  private final javax.inject.Provider<com.meldelix.wwf3.dailydrip.domain.DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider;
  private final javax.inject.Provider<com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusFlowFinishedUseCase> dailyLoginBonusFlowFinishedUseCaseProvider;
  private final javax.inject.Provider<com.meldelix.wwf3.dailyloginbonus.domain.BridgedDailyLoginBonusFlowFinishedUseCase> bridgedDailyLoginBonusFlowFinishedUseCaseProvider;

  /**
   * Stores the providers with no check and no resolution. A null provider is kept as is and fails
   * only once the presenter factory's create calls get() on it.
   */
  public OpenGrantableMysteryBoxPresenterFactory_Factory(
      javax.inject.Provider<java.lang.Long> claimableIdProvider, 
      javax.inject.Provider<java.lang.String> packageIdProvider, 
      javax.inject.Provider<com.meldelix.wwf3.mysterybox.domain.MysteryBoxType> mysteryBoxTypeProvider, 
      javax.inject.Provider<java.lang.String> taxonomyClassProvider, 
      javax.inject.Provider<java.lang.String> taxonomyGenusProvider, 
      javax.inject.Provider<java.lang.String> titleOverrideProvider, 
      javax.inject.Provider<java.lang.String> subtitleOverrideProvider, 
      javax.inject.Provider<com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager> mysteryBoxManagerProvider, 
      javax.inject.Provider<com.meldelix.words2.economy.domain.ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider, 
      javax.inject.Provider<com.meldelix.wwf3.base.audio.AudioManager> audioManagerProvider, 
      javax.inject.Provider<com.meldelix.words2.popups.domain.PopupManager> popupManagerProvider, 
      javax.inject.Provider<com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger> exceptionLoggerProvider, 
      javax.inject.Provider<com.meldelix.wwf3.mysterybox.domain.MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider, 
      javax.inject.Provider<com.meldelix.words2.economy.domain.EconomyManager> economyManagerProvider, 
      javax.inject.Provider<com.meldelix.wwf3.dailydrip.domain.GrantDailyDripMysteryBoxUseCase> grantDailyDripUseCaseProvider, 
      javax.inject.Provider<com.meldelix.wwf3.dailyloginbonus.domain.GrantDailyLoginBonusMysteryBoxUseCase> grantDailyLoginBonusUseCaseProvider, 
      javax.inject.Provider<com.meldelix.wwf3.dailyloginbonus.domain.GrantBridgedDailyLoginBonusMysteryBoxUseCase> grantBridgedDailyLoginBonusUseCaseProvider, 
      javax.inject.Provider<com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider, 
      javax.inject.Provider<com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager> connectivityManagerProvider, 
      javax.inject.Provider<com.meldelix.words2.inventory.domain.InventoryManager> inventoryManagerProvider, 
      javax.inject.Provider<com.meldelix.words2.user.domain.Words2UserCenter> userCenterProvider, 
      javax.inject.Provider<com.meldelix.wwf3.dailydrip.domain.DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider, 
      javax.inject.Provider<com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusFlowFinishedUseCase> dailyLoginBonusFlowFinishedUseCaseProvider, 
      javax.inject.Provider<com.meldelix.wwf3.dailyloginbonus.domain.BridgedDailyLoginBonusFlowFinishedUseCase> bridgedDailyLoginBonusFlowFinishedUseCaseProvider) {
    this.claimableIdProvider = claimableIdProvider;
    this.packageIdProvider = packageIdProvider;
    this.mysteryBoxTypeProvider = mysteryBoxTypeProvider;
    this.taxonomyClassProvider = taxonomyClassProvider;
    this.taxonomyGenusProvider = taxonomyGenusProvider;
    this.titleOverrideProvider = titleOverrideProvider;
    this.subtitleOverrideProvider = subtitleOverrideProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.claimClaimableItemUseCaseProvider = claimClaimableItemUseCaseProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.mysteryBoxFlowFinishedUseCaseProvider = mysteryBoxFlowFinishedUseCaseProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.grantDailyDripUseCaseProvider = grantDailyDripUseCaseProvider;
    this.grantDailyLoginBonusUseCaseProvider = grantDailyLoginBonusUseCaseProvider;
    this.grantBridgedDailyLoginBonusUseCaseProvider = grantBridgedDailyLoginBonusUseCaseProvider;
    this.mysteryBoxTaxonomyHelperProvider = mysteryBoxTaxonomyHelperProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.dailyDripFlowFinishedUseCaseProvider = dailyDripFlowFinishedUseCaseProvider;
    this.dailyLoginBonusFlowFinishedUseCaseProvider = dailyLoginBonusFlowFinishedUseCaseProvider;
    this.bridgedDailyLoginBonusFlowFinishedUseCaseProvider = bridgedDailyLoginBonusFlowFinishedUseCaseProvider;
  }

  /**
   * Every call builds a separate presenter factory, since nothing is cached here. The providers
   * themselves are passed rather than their values, so collaborators are still resolved later,
   * once per presenter, in create.
   */
  @Override
  public final OpenGrantableMysteryBoxPresenterFactory get() {
    // The order must match the OpenGrantableMysteryBoxPresenterFactory constructor, whose
    // parameters carry the @Named qualifiers. The compiler catches type mismatches but not two
    // String providers trading places, for example the title and subtitle overrides.
    return new OpenGrantableMysteryBoxPresenterFactory(claimableIdProvider, packageIdProvider, mysteryBoxTypeProvider, taxonomyClassProvider, taxonomyGenusProvider, titleOverrideProvider, subtitleOverrideProvider, mysteryBoxManagerProvider, claimClaimableItemUseCaseProvider, audioManagerProvider, popupManagerProvider, exceptionLoggerProvider, mysteryBoxFlowFinishedUseCaseProvider, economyManagerProvider, grantDailyDripUseCaseProvider, grantDailyLoginBonusUseCaseProvider, grantBridgedDailyLoginBonusUseCaseProvider, mysteryBoxTaxonomyHelperProvider, connectivityManagerProvider, inventoryManagerProvider, userCenterProvider, dailyDripFlowFinishedUseCaseProvider, dailyLoginBonusFlowFinishedUseCaseProvider, bridgedDailyLoginBonusFlowFinishedUseCaseProvider);
  }

  /**
   * A static shortcut that calls the constructor with the same 24 providers in the same order. It
   * returns the result typed as Factory, so callers depend only on the interface.
   */
  public static Factory<OpenGrantableMysteryBoxPresenterFactory> create(
      javax.inject.Provider<java.lang.Long> claimableIdProvider, 
      javax.inject.Provider<java.lang.String> packageIdProvider, 
      javax.inject.Provider<com.meldelix.wwf3.mysterybox.domain.MysteryBoxType> mysteryBoxTypeProvider, 
      javax.inject.Provider<java.lang.String> taxonomyClassProvider, 
      javax.inject.Provider<java.lang.String> taxonomyGenusProvider, 
      javax.inject.Provider<java.lang.String> titleOverrideProvider, 
      javax.inject.Provider<java.lang.String> subtitleOverrideProvider, 
      javax.inject.Provider<com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager> mysteryBoxManagerProvider, 
      javax.inject.Provider<com.meldelix.words2.economy.domain.ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider, 
      javax.inject.Provider<com.meldelix.wwf3.base.audio.AudioManager> audioManagerProvider, 
      javax.inject.Provider<com.meldelix.words2.popups.domain.PopupManager> popupManagerProvider, 
      javax.inject.Provider<com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger> exceptionLoggerProvider, 
      javax.inject.Provider<com.meldelix.wwf3.mysterybox.domain.MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider, 
      javax.inject.Provider<com.meldelix.words2.economy.domain.EconomyManager> economyManagerProvider, 
      javax.inject.Provider<com.meldelix.wwf3.dailydrip.domain.GrantDailyDripMysteryBoxUseCase> grantDailyDripUseCaseProvider, 
      javax.inject.Provider<com.meldelix.wwf3.dailyloginbonus.domain.GrantDailyLoginBonusMysteryBoxUseCase> grantDailyLoginBonusUseCaseProvider, 
      javax.inject.Provider<com.meldelix.wwf3.dailyloginbonus.domain.GrantBridgedDailyLoginBonusMysteryBoxUseCase> grantBridgedDailyLoginBonusUseCaseProvider, 
      javax.inject.Provider<com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider, 
      javax.inject.Provider<com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager> connectivityManagerProvider, 
      javax.inject.Provider<com.meldelix.words2.inventory.domain.InventoryManager> inventoryManagerProvider, 
      javax.inject.Provider<com.meldelix.words2.user.domain.Words2UserCenter> userCenterProvider, 
      javax.inject.Provider<com.meldelix.wwf3.dailydrip.domain.DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider, 
      javax.inject.Provider<com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusFlowFinishedUseCase> dailyLoginBonusFlowFinishedUseCaseProvider, 
      javax.inject.Provider<com.meldelix.wwf3.dailyloginbonus.domain.BridgedDailyLoginBonusFlowFinishedUseCase> bridgedDailyLoginBonusFlowFinishedUseCaseProvider) {
    // A purely positional hand-off; no provider is resolved here, so this call does nothing beyond
    // building the factory object.
    return new OpenGrantableMysteryBoxPresenterFactory_Factory(claimableIdProvider, packageIdProvider, mysteryBoxTypeProvider, taxonomyClassProvider, taxonomyGenusProvider, titleOverrideProvider, subtitleOverrideProvider, mysteryBoxManagerProvider, claimClaimableItemUseCaseProvider, audioManagerProvider, popupManagerProvider, exceptionLoggerProvider, mysteryBoxFlowFinishedUseCaseProvider, economyManagerProvider, grantDailyDripUseCaseProvider, grantDailyLoginBonusUseCaseProvider, grantBridgedDailyLoginBonusUseCaseProvider, mysteryBoxTaxonomyHelperProvider, connectivityManagerProvider, inventoryManagerProvider, userCenterProvider, dailyDripFlowFinishedUseCaseProvider, dailyLoginBonusFlowFinishedUseCaseProvider, bridgedDailyLoginBonusFlowFinishedUseCaseProvider);
  }
}
