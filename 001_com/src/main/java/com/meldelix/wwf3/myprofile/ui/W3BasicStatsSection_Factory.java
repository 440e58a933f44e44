package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.ui.main.myprofile.basicstatsfooter.BasicStatsFooterPresenter;
import com.meldelix.words2.myprofile.ui.ProfileCircleStatPresenter;
import com.meldelix.words2.myprofile.ui.ProfileEnabledLanguagePresenter;
import com.meldelix.words2.myprofile.ui.SectionEntryRingPresenter;
import com.meldelix.words2.myprofile.ui.SimpleStatPresenter;
import com.meldelix.words2.myprofile.ui.W2ProfileBadgesSectionPresenter;
import com.meldelix.words2.ui.main.myprofile.wintielossbar.WinTieLossPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for W3BasicStatsSection. There is one provider per binding and not one per
 * parameter, so presenters that share a qualifier come from the same provider.
 */
public final class W3BasicStatsSection_Factory implements Factory<W3BasicStatsSection> {
  private final Provider<Integer> spanSizeProvider;

  private final Provider<ProfileEnabledLanguagePresenter> languagePresenterProvider;

  private final Provider<W2ProfileBadgesSectionPresenter> badgesPresenterProvider;

  private final Provider<WinTieLossPresenter> winTieLossPresenterProvider;

  /**
   * This provider feeds four constructor parameters (win streak, played previous, average word,
   * games per month). Whether they get separate instances depends on the binding's scope.
   */
  private final Provider<SimpleStatPresenter> simpleStatVerticalProvider;

  /**
   * This provider feeds two parameters, time present and acquaintances.
   */
  private final Provider<SimpleStatPresenter> simpleStatHorizontalProvider;

  /**
   * This provider feeds both handsDown and badgesCompleted.
   */
  private final Provider<SectionEntryRingPresenter> ringPresenterProvider;

  private final Provider<ProfileCircleStatPresenter> circleStatPresenterProvider;

  private final Provider<BasicStatsFooterPresenter> footerPresenterProvider;

  private final Provider<Boolean> isTabletProvider;

  private final Provider<W2BadgeEOSConfig> badgeConfigProvider;

  public W3BasicStatsSection_Factory(
      Provider<Integer> spanSizeProvider,
      Provider<ProfileEnabledLanguagePresenter> languagePresenterProvider,
      Provider<W2ProfileBadgesSectionPresenter> badgesPresenterProvider,
      Provider<WinTieLossPresenter> winTieLossPresenterProvider,
      Provider<SimpleStatPresenter> simpleStatVerticalProvider,
      Provider<SimpleStatPresenter> simpleStatHorizontalProvider,
      Provider<SectionEntryRingPresenter> ringPresenterProvider,
      Provider<ProfileCircleStatPresenter> circleStatPresenterProvider,
      Provider<BasicStatsFooterPresenter> footerPresenterProvider,
      Provider<Boolean> isTabletProvider,
      Provider<W2BadgeEOSConfig> badgeConfigProvider) {
    this.spanSizeProvider = spanSizeProvider;
    this.languagePresenterProvider = languagePresenterProvider;
    this.badgesPresenterProvider = badgesPresenterProvider;
    this.winTieLossPresenterProvider = winTieLossPresenterProvider;
    this.simpleStatVerticalProvider = simpleStatVerticalProvider;
    this.simpleStatHorizontalProvider = simpleStatHorizontalProvider;
    this.ringPresenterProvider = ringPresenterProvider;
    this.circleStatPresenterProvider = circleStatPresenterProvider;
    this.footerPresenterProvider = footerPresenterProvider;
    this.isTabletProvider = isTabletProvider;
    this.badgeConfigProvider = badgeConfigProvider;
  }

  @Override
  public W3BasicStatsSection get() {
    // The get() calls follow constructor order: vertical ×4, horizontal ×2, ring ×2. A change to
    // the constructor's parameters has to be mirrored here by hand.
    return new W3BasicStatsSection(spanSizeProvider.get(), languagePresenterProvider.get(), badgesPresenterProvider.get(), winTieLossPresenterProvider.get(), simpleStatVerticalProvider.get(), simpleStatVerticalProvider.get(), simpleStatVerticalProvider.get(), simpleStatVerticalProvider.get(), simpleStatHorizontalProvider.get(), simpleStatHorizontalProvider.get(), ringPresenterProvider.get(), ringPresenterProvider.get(), circleStatPresenterProvider.get(), footerPresenterProvider.get(), isTabletProvider.get(), badgeConfigProvider.get());
  }

  public static Factory<W3BasicStatsSection> create(
      Provider<Integer> spanSizeProvider,
      Provider<ProfileEnabledLanguagePresenter> languagePresenterProvider,
      Provider<W2ProfileBadgesSectionPresenter> badgesPresenterProvider,
      Provider<WinTieLossPresenter> winTieLossPresenterProvider,
      Provider<SimpleStatPresenter> simpleStatVerticalProvider,
      Provider<SimpleStatPresenter> simpleStatHorizontalProvider,
      Provider<SectionEntryRingPresenter> ringPresenterProvider,
      Provider<ProfileCircleStatPresenter> circleStatPresenterProvider,
      Provider<BasicStatsFooterPresenter> footerPresenterProvider,
      Provider<Boolean> isTabletProvider,
      Provider<W2BadgeEOSConfig> badgeConfigProvider) {
    return new W3BasicStatsSection_Factory(spanSizeProvider, languagePresenterProvider, badgesPresenterProvider, winTieLossPresenterProvider, simpleStatVerticalProvider, simpleStatHorizontalProvider, ringPresenterProvider, circleStatPresenterProvider, footerPresenterProvider, isTabletProvider, badgeConfigProvider);
  }
}
