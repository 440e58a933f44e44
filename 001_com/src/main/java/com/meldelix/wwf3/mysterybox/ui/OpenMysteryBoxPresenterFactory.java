/*
 * Builds OpenMysteryBoxPresenter instances for a given fragment. It keeps one Provider for each
 * injected constructor argument and calls get() on every one of them inside create, so each
 * presenter receives what the providers yield at that moment, including the intent-derived values
 * selected by @Named qualifiers. The fragment is the only argument supplied directly by the
 * caller.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.base.audio.AudioManager;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.ClaimClaimableItemUseCase;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class OpenMysteryBoxPresenterFactory {
  /**
   * Yields a boxed Long that is unboxed into the presenter's long parameter, so a null value would
   * throw NullPointerException inside create.
   */
  private final Provider<Long> claimableIdProvider;

  private final Provider<String> packageIdProvider;

  private final Provider<MysteryBoxType> boxTypeProvider;

  private final Provider<String> taxonomyClassProvider;

  private final Provider<String> taxonomyGenusProvider;

  private final Provider<String> titleOverrideProvider;

  private final Provider<String> subtitleOverrideProvider;

  /**
   * Service providers are also read on every create call; whether they hand back the same instance
   * each time depends on their bindings.
   */
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<MysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  @Inject
  public OpenMysteryBoxPresenterFactory(@Named("intent_claimable_id") Provider<Long> claimableIdProvider, @Named("intent_package_id") Provider<String> packageIdProvider, Provider<MysteryBoxType> boxTypeProvider, @Named("intent_taxonomy_class") Provider<String> taxonomyClassProvider, @Named("intent_taxonomy_genus") Provider<String> taxonomyGenusProvider, @Named("intent_title_override") Provider<String> titleOverrideProvider, @Named("intent_subtitle_override") Provider<String> subtitleOverrideProvider, Provider<MysteryBoxManager> mysteryBoxManagerProvider, Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider, Provider<AudioManager> audioManagerProvider, Provider<PopupManager> popupManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<MysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider, Provider<EconomyManager> economyManagerProvider, Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<Words2UserCenter> userCenterProvider) {
    this.claimableIdProvider = claimableIdProvider;
    this.packageIdProvider = packageIdProvider;
    this.boxTypeProvider = boxTypeProvider;
    this.taxonomyClassProvider = taxonomyClassProvider;
    this.taxonomyGenusProvider = taxonomyGenusProvider;
    this.titleOverrideProvider = titleOverrideProvider;
    this.subtitleOverrideProvider = subtitleOverrideProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.claimClaimableItemUseCaseProvider = claimClaimableItemUseCaseProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.flowFinishedUseCaseProvider = flowFinishedUseCaseProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.userCenterProvider = userCenterProvider;
  }

  public final OpenMysteryBoxPresenter create(OpenMysteryBoxFragment argFragment) {
    // Passes the values in the presenter's parameter order with the fragment last. Because several
    // arguments are Strings, a swapped position would still compile but assign the wrong value,
    // for example a title override landing in the taxonomy genus.
    return new OpenMysteryBoxPresenter(claimableIdProvider.get(), packageIdProvider.get(), boxTypeProvider.get(), taxonomyClassProvider.get(), taxonomyGenusProvider.get(), titleOverrideProvider.get(), subtitleOverrideProvider.get(), mysteryBoxManagerProvider.get(), claimClaimableItemUseCaseProvider.get(), audioManagerProvider.get(), popupManagerProvider.get(), exceptionLoggerProvider.get(), flowFinishedUseCaseProvider.get(), economyManagerProvider.get(), taxonomyHelperProvider.get(), connectivityManagerProvider.get(), inventoryManagerProvider.get(), userCenterProvider.get(), argFragment);
  }
}
