/*
 * Supplies OpenMysteryBoxPresenterFactory instances to Dagger through the Factory interface. It
 * stores the same 18 providers that the presenter factory needs, and get() hands over the
 * providers themselves rather than their values. Intent values and services are therefore resolved
 * only later, when the presenter factory's create is called. The static create method wraps the
 * providers in a new instance.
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

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger's Factory extends Provider, so this class can be used wherever a
 * Provider<OpenMysteryBoxPresenterFactory> is expected.
 */
public final class OpenMysteryBoxPresenterFactory_Factory implements Factory<OpenMysteryBoxPresenterFactory> {
  /**
   * The fields match the presenter factory's providers one for one; this class reads them only to
   * pass them along in get.
   */
  private final Provider<Long> claimableIdProvider;

  private final Provider<String> packageIdProvider;

  private final Provider<MysteryBoxType> boxTypeProvider;

  private final Provider<String> taxonomyClassProvider;

  private final Provider<String> taxonomyGenusProvider;

  private final Provider<String> titleOverrideProvider;

  private final Provider<String> subtitleOverrideProvider;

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

  /**
   * The constructor carries no qualifiers, so which String provider lands in which slot depends
   * only on argument order. Callers must follow the presenter constructor's order, for example
   * package id second and title override sixth.
   */
  public OpenMysteryBoxPresenterFactory_Factory(Provider<Long> claimableIdProvider, Provider<String> packageIdProvider, Provider<MysteryBoxType> boxTypeProvider, Provider<String> taxonomyClassProvider, Provider<String> taxonomyGenusProvider, Provider<String> titleOverrideProvider, Provider<String> subtitleOverrideProvider, Provider<MysteryBoxManager> mysteryBoxManagerProvider, Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider, Provider<AudioManager> audioManagerProvider, Provider<PopupManager> popupManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<MysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider, Provider<EconomyManager> economyManagerProvider, Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<Words2UserCenter> userCenterProvider) {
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

  @Override
  public final OpenMysteryBoxPresenterFactory get() {
    // Builds a new OpenMysteryBoxPresenterFactory on every call instead of caching one, so each
    // caller gets its own factory object that shares these same providers.
    return new OpenMysteryBoxPresenterFactory(claimableIdProvider, packageIdProvider, boxTypeProvider, taxonomyClassProvider, taxonomyGenusProvider, titleOverrideProvider, subtitleOverrideProvider, mysteryBoxManagerProvider, claimClaimableItemUseCaseProvider, audioManagerProvider, popupManagerProvider, exceptionLoggerProvider, flowFinishedUseCaseProvider, economyManagerProvider, taxonomyHelperProvider, connectivityManagerProvider, inventoryManagerProvider, userCenterProvider);
  }

  public static Factory<OpenMysteryBoxPresenterFactory> create(Provider<Long> claimableIdProvider, Provider<String> packageIdProvider, Provider<MysteryBoxType> boxTypeProvider, Provider<String> taxonomyClassProvider, Provider<String> taxonomyGenusProvider, Provider<String> titleOverrideProvider, Provider<String> subtitleOverrideProvider, Provider<MysteryBoxManager> mysteryBoxManagerProvider, Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider, Provider<AudioManager> audioManagerProvider, Provider<PopupManager> popupManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<MysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider, Provider<EconomyManager> economyManagerProvider, Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<Words2UserCenter> userCenterProvider) {
    // Same result as calling the constructor directly, returned as the Factory interface type.
    return new OpenMysteryBoxPresenterFactory_Factory(claimableIdProvider, packageIdProvider, boxTypeProvider, taxonomyClassProvider, taxonomyGenusProvider, titleOverrideProvider, subtitleOverrideProvider, mysteryBoxManagerProvider, claimClaimableItemUseCaseProvider, audioManagerProvider, popupManagerProvider, exceptionLoggerProvider, flowFinishedUseCaseProvider, economyManagerProvider, taxonomyHelperProvider, connectivityManagerProvider, inventoryManagerProvider, userCenterProvider);
  }
}
