/*
 * Builds OpenGrantableMysteryBoxPresenter instances by combining injected providers for the
 * collaborators with four values given per call: the fragment and the three flow flags. The
 * injected constructor only stores the 24 providers. Nothing is resolved until create, which calls
 * get() on each provider and passes the results in the presenter constructor's order, followed by
 * the caller's arguments.
 */
package com.meldelix.wwf3.mysterybox.ui;

public final class OpenGrantableMysteryBoxPresenterFactory {
  /**
   * A boxed Long because Provider needs a reference type; create unboxes it into the presenter's
   * long parameter, so a null from this provider throws NullPointerException at that point.
   */
  private final javax.inject.Provider<java.lang.Long> claimableIdProvider;
  private final javax.inject.Provider<java.lang.String> packageIdProvider;
  /**
   * Unqualified, so the graph binds it by type alone.
   */
  private final javax.inject.Provider<com.meldelix.wwf3.mysterybox.domain.MysteryBoxType> mysteryBoxTypeProvider;
  private final javax.inject.Provider<java.lang.String> taxonomyClassProvider;
  private final javax.inject.Provider<java.lang.String> taxonomyGenusProvider;
  private final javax.inject.Provider<java.lang.String> titleOverrideProvider;
  private final javax.inject.Provider<java.lang.String> subtitleOverrideProvider;
  /**
   * These providers, from the manager down to the economy manager, are passed through untouched in
   * the slots the presenter constructor expects.
   */
  private final javax.inject.Provider<com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager> mysteryBoxManagerProvider;
  private final javax.inject.Provider<com.meldelix.words2.economy.domain.ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider;
  private final javax.inject.Provider<com.meldelix.wwf3.base.audio.AudioManager> audioManagerProvider;
  private final javax.inject.Provider<com.meldelix.words2.popups.domain.PopupManager> popupManagerProvider;
  private final javax.inject.Provider<com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger> exceptionLoggerProvider;
  private final javax.inject.Provider<com.meldelix.wwf3.mysterybox.domain.MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider;
  private final javax.inject.Provider<com.meldelix.words2.economy.domain.EconomyManager> economyManagerProvider;
  /**
   * create resolves all three grant providers on every call, even though claimMysteryBox later
   * executes only one of them.
   */
  private final javax.inject.Provider<com.meldelix.wwf3.dailydrip.domain.GrantDailyDripMysteryBoxUseCase> grantDailyDripUseCaseProvider;
  private final javax.inject.Provider<com.meldelix.wwf3.dailyloginbonus.domain.GrantDailyLoginBonusMysteryBoxUseCase> grantDailyLoginBonusUseCaseProvider;
  private final javax.inject.Provider<com.meldelix.wwf3.dailyloginbonus.domain.GrantBridgedDailyLoginBonusMysteryBoxUseCase> grantBridgedDailyLoginBonusUseCaseProvider;
  private final javax.inject.Provider<com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider;
  private final javax.inject.Provider<com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager> connectivityManagerProvider;
  private final javax.inject.Provider<com.meldelix.words2.inventory.domain.InventoryManager> inventoryManagerProvider;
  private final javax.inject.Provider<com.meldelix.words2.user.domain.Words2UserCenter> userCenterProvider;
  /**
   * Likewise, create resolves all three finished-flow providers on every call, whatever flags the
   * caller passes.
   */
  private final javax.inject.Provider<com.meldelix.wwf3.dailydrip.domain.DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider;
  private final javax.inject.Provider<com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusFlowFinishedUseCase> dailyLoginBonusFlowFinishedUseCaseProvider;
  private final javax.inject.Provider<com.meldelix.wwf3.dailyloginbonus.domain.BridgedDailyLoginBonusFlowFinishedUseCase> bridgedDailyLoginBonusFlowFinishedUseCaseProvider;

  /**
   * Dagger instantiates this through javax.inject. Each qualifier name here, such as
   * intent_claimable_id, must match a binding of the same name and type in the graph for the
   * provider to be supplied.
   */
  @javax.inject.Inject
  
  public OpenGrantableMysteryBoxPresenterFactory(
      @javax.inject.Named(value="intent_claimable_id")
      javax.inject.Provider<java.lang.Long> claimableIdProvider, 
      @javax.inject.Named(value="intent_package_id")
      javax.inject.Provider<java.lang.String> packageIdProvider, 
      javax.inject.Provider<com.meldelix.wwf3.mysterybox.domain.MysteryBoxType> mysteryBoxTypeProvider, 
      @javax.inject.Named(value="intent_taxonomy_class")
      javax.inject.Provider<java.lang.String> taxonomyClassProvider, 
      @javax.inject.Named(value="intent_taxonomy_genus")
      javax.inject.Provider<java.lang.String> taxonomyGenusProvider, 
      @javax.inject.Named(value="intent_title_override")
      javax.inject.Provider<java.lang.String> titleOverrideProvider, 
      @javax.inject.Named(value="intent_subtitle_override")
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
    super();
    // Only the providers are stored and no get() is called, so nothing is resolved yet; each
    // create call reads the values current at that moment.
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
   * Each call builds a new presenter and calls get() on all 24 providers. Whether they hand back
   * new or shared objects depends on how each binding is scoped. The three flags are passed
   * through unchecked, so any combination reaches the presenter.
   */
  public final OpenGrantableMysteryBoxPresenter create(OpenMysteryBoxFragment openMysteryBoxFragment, boolean isDailyDrip, boolean isDailyLoginBonus, boolean isBridgedDailyLoginBonus) {
    // The arguments follow the presenter constructor's order: 24 resolved values, then the
    // caller's four. The package id, taxonomy class, taxonomy genus, title override and subtitle
    // override are all Strings, so swapping any two still compiles but hands the presenter the
    // wrong value.
    return new OpenGrantableMysteryBoxPresenter(claimableIdProvider.get(), packageIdProvider.get(), mysteryBoxTypeProvider.get(), taxonomyClassProvider.get(), taxonomyGenusProvider.get(), titleOverrideProvider.get(), subtitleOverrideProvider.get(), mysteryBoxManagerProvider.get(), claimClaimableItemUseCaseProvider.get(), audioManagerProvider.get(), popupManagerProvider.get(), exceptionLoggerProvider.get(), mysteryBoxFlowFinishedUseCaseProvider.get(), economyManagerProvider.get(), grantDailyDripUseCaseProvider.get(), grantDailyLoginBonusUseCaseProvider.get(), grantBridgedDailyLoginBonusUseCaseProvider.get(), mysteryBoxTaxonomyHelperProvider.get(), connectivityManagerProvider.get(), inventoryManagerProvider.get(), userCenterProvider.get(), dailyDripFlowFinishedUseCaseProvider.get(), dailyLoginBonusFlowFinishedUseCaseProvider.get(), bridgedDailyLoginBonusFlowFinishedUseCaseProvider.get(), openMysteryBoxFragment, isDailyDrip, isDailyLoginBonus, isBridgedDailyLoginBonus);
  }
}
