/*
 * Builds a CollectMysteryBoxPresenter for one fragment by pairing sixteen injected providers with
 * the fragment passed in at call time. The constructor only stores the providers and reads no
 * value from them. Values are read when create runs: it asks every provider for its current value,
 * then passes the results and the fragment to the presenter's constructor in a fixed order. The
 * @Named qualifiers tie the claimable id, package id, taxonomy and title/subtitle values to
 * bindings declared under intent-style names.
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

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class CollectMysteryBoxPresenterFactory {
  /**
   * Providers are held instead of resolved instances, so each create call reads the values again.
   * Whether a read returns the same object or a new one depends on each binding's scope, not on
   * this class.
   */
  private final Provider<Long> claimableId;
  private final Provider<String> packageId;
  private final Provider<MysteryBoxType> mysteryBoxType;
  private final Provider<String> taxonomyClass;
  private final Provider<String> taxonomyGenus;
  private final Provider<String> titleOverride;
  private final Provider<String> subtitleOverride;
  private final Provider<MysteryBoxManager> mysteryBoxManager;
  private final Provider<MysteryBoxCarouselManager> mysteryBoxCarouselManager;
  private final Provider<MysteryBoxCarouselItemPresenterFactory> mysteryBoxCarouselItemPresenterFactory;
  private final Provider<AudioManager> audioManager;
  private final Provider<PopupManager> popupManager;
  private final Provider<ExceptionLogger> exceptionLogger;
  private final Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCase;
  private final Provider<ClaimableRepository> claimableRepository;
  private final Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelper;

  @Inject
  public CollectMysteryBoxPresenterFactory(
      @Named("intent_claimable_id") Provider<Long> claimableId,
      @Named("intent_package_id") Provider<String> packageId,
      Provider<MysteryBoxType> mysteryBoxType,
      @Named("intent_taxonomy_class") Provider<String> taxonomyClass,
      @Named("intent_taxonomy_genus") Provider<String> taxonomyGenus,
      @Named("intent_title_override") Provider<String> titleOverride,
      @Named("intent_subtitle_override") Provider<String> subtitleOverride,
      Provider<MysteryBoxManager> mysteryBoxManager,
      Provider<MysteryBoxCarouselManager> mysteryBoxCarouselManager,
      Provider<MysteryBoxCarouselItemPresenterFactory> mysteryBoxCarouselItemPresenterFactory,
      Provider<AudioManager> audioManager,
      Provider<PopupManager> popupManager,
      Provider<ExceptionLogger> exceptionLogger,
      Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCase,
      Provider<ClaimableRepository> claimableRepository,
      Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelper) {
    this.claimableId = claimableId;
    this.packageId = packageId;
    this.mysteryBoxType = mysteryBoxType;
    this.taxonomyClass = taxonomyClass;
    this.taxonomyGenus = taxonomyGenus;
    this.titleOverride = titleOverride;
    this.subtitleOverride = subtitleOverride;
    this.mysteryBoxManager = mysteryBoxManager;
    this.mysteryBoxCarouselManager = mysteryBoxCarouselManager;
    this.mysteryBoxCarouselItemPresenterFactory = mysteryBoxCarouselItemPresenterFactory;
    this.audioManager = audioManager;
    this.popupManager = popupManager;
    this.exceptionLogger = exceptionLogger;
    this.mysteryBoxFlowFinishedUseCase = mysteryBoxFlowFinishedUseCase;
    this.claimableRepository = claimableRepository;
    this.mysteryBoxTaxonomyHelper = mysteryBoxTaxonomyHelper;
  }

  /**
   * Calls get on each provider in field order and passes the results by position. Five of the
   * arguments are Strings: package id, taxonomy class, taxonomy genus, title override and subtitle
   * override. Swapping two of them would still compile and would silently mix up the values, so
   * this order has to follow the presenter constructor's parameter order. The fragment is the only
   * argument that does not come from injection, and it goes last.
   */
  public final CollectMysteryBoxPresenter create(CollectMysteryBoxFragment mFragmentView) {
    return new CollectMysteryBoxPresenter(
        claimableId.get(),
        packageId.get(),
        mysteryBoxType.get(),
        taxonomyClass.get(),
        taxonomyGenus.get(),
        titleOverride.get(),
        subtitleOverride.get(),
        mysteryBoxManager.get(),
        mysteryBoxCarouselManager.get(),
        mysteryBoxCarouselItemPresenterFactory.get(),
        audioManager.get(),
        popupManager.get(),
        exceptionLogger.get(),
        mysteryBoxFlowFinishedUseCase.get(),
        claimableRepository.get(),
        mysteryBoxTaxonomyHelper.get(),
        mFragmentView);
  }
}
