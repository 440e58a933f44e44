/*
 * Dagger factory that yields CollectMysteryBoxPresenterFactory objects from sixteen providers. The
 * static create method and the constructor only capture the providers. Each get call builds a new
 * CollectMysteryBoxPresenterFactory and hands it the provider objects themselves, not their
 * values. Nothing is resolved here; values are first read when that factory's own create method
 * runs. Parameter order is the same in create, the constructor and get, and it matches the target
 * constructor, which is what makes the positional hand-off line up.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.base.audio.AudioManager;
import com.meldelix.words2.claimable.data.ClaimableRepository;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysteryboxcarousel.domain.MysteryBoxCarouselManager;
import com.meldelix.wwf3.mysteryboxcarousel.ui.MysteryBoxCarouselItemPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectMysteryBoxPresenterFactory_Factory
    implements Factory<CollectMysteryBoxPresenterFactory> {
  /**
   * One field per dependency of CollectMysteryBoxPresenterFactory, in the order its constructor
   * takes them. The five Provider<String> fields carry no qualifier here, so only their position
   * says which string each one supplies.
   */
  private final Provider<Long> claimableId;

  private final Provider<String> packageId;

  private final Provider<MysteryBoxType> mysteryBoxType;

  private final Provider<String> taxonomyClass;

  private final Provider<String> taxonomyGenus;

  private final Provider<String> titleOverride;

  private final Provider<String> subtitleOverride;

  /**
   * These providers are forwarded untouched. This class never calls get on any field; the whole
   * set is only passed along in get.
   */
  private final Provider<MysteryBoxManager> mysteryBoxManager;

  private final Provider<MysteryBoxCarouselManager> mysteryBoxCarouselManager;

  private final Provider<MysteryBoxCarouselItemPresenterFactory>
      mysteryBoxCarouselItemPresenterFactory;

  private final Provider<AudioManager> audioManager;

  private final Provider<PopupManager> popupManager;

  private final Provider<ExceptionLogger> exceptionLogger;

  private final Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCase;

  private final Provider<ClaimableRepository> claimableRepository;

  private final Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelper;

  /**
   * Stores each provider as given, with no null check. A null provider is not caught here; it
   * fails with a NullPointerException only when the built factory's create calls get on it.
   */
  public CollectMysteryBoxPresenterFactory_Factory(
      Provider<Long> claimableIdProvider,
      Provider<String> packageIdProvider,
      Provider<MysteryBoxType> mysteryBoxTypeProvider,
      Provider<String> taxonomyClassProvider,
      Provider<String> taxonomyGenusProvider,
      Provider<String> titleOverrideProvider,
      Provider<String> subtitleOverrideProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<MysteryBoxCarouselManager> mysteryBoxCarouselManagerProvider,
      Provider<MysteryBoxCarouselItemPresenterFactory> mysteryBoxCarouselItemPresenterFactoryProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider,
      Provider<ClaimableRepository> claimableRepositoryProvider,
      Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider) {
    this.claimableId = claimableIdProvider;
    this.packageId = packageIdProvider;
    this.mysteryBoxType = mysteryBoxTypeProvider;
    this.taxonomyClass = taxonomyClassProvider;
    this.taxonomyGenus = taxonomyGenusProvider;
    this.titleOverride = titleOverrideProvider;
    this.subtitleOverride = subtitleOverrideProvider;
    this.mysteryBoxManager = mysteryBoxManagerProvider;
    this.mysteryBoxCarouselManager = mysteryBoxCarouselManagerProvider;
    this.mysteryBoxCarouselItemPresenterFactory = mysteryBoxCarouselItemPresenterFactoryProvider;
    this.audioManager = audioManagerProvider;
    this.popupManager = popupManagerProvider;
    this.exceptionLogger = exceptionLoggerProvider;
    this.mysteryBoxFlowFinishedUseCase = mysteryBoxFlowFinishedUseCaseProvider;
    this.claimableRepository = claimableRepositoryProvider;
    this.mysteryBoxTaxonomyHelper = mysteryBoxTaxonomyHelperProvider;
  }

  /**
   * Returns a new instance on every call rather than caching one. Two callers therefore never
   * share a CollectMysteryBoxPresenterFactory obtained from here, although they do share the same
   * provider objects and whatever scoping those providers apply.
   */
  @Override
  public final CollectMysteryBoxPresenterFactory get() {
    return new CollectMysteryBoxPresenterFactory(
        claimableId,
        packageId,
        mysteryBoxType,
        taxonomyClass,
        taxonomyGenus,
        titleOverride,
        subtitleOverride,
        mysteryBoxManager,
        mysteryBoxCarouselManager,
        mysteryBoxCarouselItemPresenterFactory,
        audioManager,
        popupManager,
        exceptionLogger,
        mysteryBoxFlowFinishedUseCase,
        claimableRepository,
        mysteryBoxTaxonomyHelper);
  }

  /**
   * Static entry point that only wraps the constructor, adding no checks or caching. Calling it
   * twice with the same providers gives two independent factories over the same provider objects.
   * It returns the Factory interface type, so callers see only get.
   */
  public static Factory<CollectMysteryBoxPresenterFactory> create(
      Provider<Long> claimableIdProvider,
      Provider<String> packageIdProvider,
      Provider<MysteryBoxType> mysteryBoxTypeProvider,
      Provider<String> taxonomyClassProvider,
      Provider<String> taxonomyGenusProvider,
      Provider<String> titleOverrideProvider,
      Provider<String> subtitleOverrideProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<MysteryBoxCarouselManager> mysteryBoxCarouselManagerProvider,
      Provider<MysteryBoxCarouselItemPresenterFactory> mysteryBoxCarouselItemPresenterFactoryProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider,
      Provider<ClaimableRepository> claimableRepositoryProvider,
      Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider) {
    return new CollectMysteryBoxPresenterFactory_Factory(
        claimableIdProvider,
        packageIdProvider,
        mysteryBoxTypeProvider,
        taxonomyClassProvider,
        taxonomyGenusProvider,
        titleOverrideProvider,
        subtitleOverrideProvider,
        mysteryBoxManagerProvider,
        mysteryBoxCarouselManagerProvider,
        mysteryBoxCarouselItemPresenterFactoryProvider,
        audioManagerProvider,
        popupManagerProvider,
        exceptionLoggerProvider,
        mysteryBoxFlowFinishedUseCaseProvider,
        claimableRepositoryProvider,
        mysteryBoxTaxonomyHelperProvider);
  }
}
