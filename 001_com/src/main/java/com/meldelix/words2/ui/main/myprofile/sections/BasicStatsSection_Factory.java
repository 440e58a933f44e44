/*
 * Builds BasicStatsSection for Dagger from eleven providers, one per kind of dependency. The
 * constructor only stores them. Each get() asks the providers again and passes the results to the
 * BasicStatsSection constructor in its parameter order, so every call yields a new section built
 * from whatever the providers return at that moment. create is a static shortcut to the
 * constructor, taking the same providers in the same order.
 */
package com.meldelix.words2.ui.main.myprofile.sections;

import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.ui.main.myprofile.badges.W2ProfileBadgesSectionPresenter;
import com.meldelix.words2.ui.main.myprofile.basicstatsfooter.BasicStatsFooterPresenter;
import com.meldelix.words2.ui.main.myprofile.circlestat.ProfileCircleStatPresenter;
import com.meldelix.words2.ui.main.myprofile.enabledlanguages.ProfileEnabledLanguagePresenter;
import com.meldelix.words2.ui.main.myprofile.sectionentryring.SectionEntryRingPresenter;
import com.meldelix.words2.ui.main.myprofile.simplestat.SimpleStatPresenter;
import com.meldelix.words2.ui.main.myprofile.wintielossbar.WinTieLossPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasicStatsSection_Factory implements Factory<BasicStatsSection> {
  /**
   * get() unboxes this Integer to the int span size and throws NullPointerException if the
   * provider yields null; the same holds for the Boolean tablet flag.
   */
  private final Provider<Integer> spanSizeProvider;

  private final Provider<ProfileEnabledLanguagePresenter> languagesProvider;

  private final Provider<W2ProfileBadgesSectionPresenter> badgesProvider;

  private final Provider<WinTieLossPresenter> winTieLossProvider;

  /**
   * This one provider serves all four vertical stat slots, and the next one serves both horizontal
   * slots.
   */
  private final Provider<SimpleStatPresenter> simpleStatVerticalProvider;

  private final Provider<SimpleStatPresenter> simpleStatHorizontalProvider;

  /**
   * This provider serves both ring slots.
   */
  private final Provider<SectionEntryRingPresenter> entryRingProvider;

  private final Provider<ProfileCircleStatPresenter> circleStatProvider;

  private final Provider<BasicStatsFooterPresenter> footerProvider;

  private final Provider<Boolean> isTabletProvider;

  private final Provider<W2BadgeManager> badgeManagerProvider;

  public BasicStatsSection_Factory(
      Provider<Integer> spanSizeProvider,
      Provider<ProfileEnabledLanguagePresenter> languagesProvider,
      Provider<W2ProfileBadgesSectionPresenter> badgesProvider,
      Provider<WinTieLossPresenter> winTieLossProvider,
      Provider<SimpleStatPresenter> simpleStatVerticalProvider,
      Provider<SimpleStatPresenter> simpleStatHorizontalProvider,
      Provider<SectionEntryRingPresenter> entryRingProvider,
      Provider<ProfileCircleStatPresenter> circleStatProvider,
      Provider<BasicStatsFooterPresenter> footerProvider,
      Provider<Boolean> isTabletProvider,
      Provider<W2BadgeManager> badgeManagerProvider) {  
    // Each assert rejects a null provider only when Java assertions are enabled; the provider is
    // then stored as given.
    assert spanSizeProvider != null;
    this.spanSizeProvider = spanSizeProvider;
    assert languagesProvider != null;
    this.languagesProvider = languagesProvider;
    assert badgesProvider != null;
    this.badgesProvider = badgesProvider;
    assert winTieLossProvider != null;
    this.winTieLossProvider = winTieLossProvider;
    assert simpleStatVerticalProvider != null;
    this.simpleStatVerticalProvider = simpleStatVerticalProvider;
    assert simpleStatHorizontalProvider != null;
    this.simpleStatHorizontalProvider = simpleStatHorizontalProvider;
    assert entryRingProvider != null;
    this.entryRingProvider = entryRingProvider;
    assert circleStatProvider != null;
    this.circleStatProvider = circleStatProvider;
    assert footerProvider != null;
    this.footerProvider = footerProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
    assert badgeManagerProvider != null;
    this.badgeManagerProvider = badgeManagerProvider;
  }

  @Override
  public final BasicStatsSection get() {  
    // Argument order must match the BasicStatsSection constructor: span size, languages, badges,
    // win/tie/loss, four vertical stats (average, highest, distance, unique words), two horizontal
    // stats (current win, played all 7), two rings (two-letter, three-letter), JQXZ circle,
    // footer, tablet flag and badge manager. Each slot gets its own get() call. With a provider
    // that makes a new object per call, as SectionEntryRingPresenter_Factory does, the two rings
    // are separate presenters and keep separate titles, colours and targets.
    return new BasicStatsSection(
        spanSizeProvider.get(), 
        languagesProvider.get(), 
        badgesProvider.get(), 
        winTieLossProvider.get(), 
        simpleStatVerticalProvider.get(), 
        simpleStatVerticalProvider.get(), 
        simpleStatVerticalProvider.get(), 
        simpleStatVerticalProvider.get(), 
        simpleStatHorizontalProvider.get(), 
        simpleStatHorizontalProvider.get(), 
        entryRingProvider.get(), 
        entryRingProvider.get(), 
        circleStatProvider.get(), 
        footerProvider.get(), 
        isTabletProvider.get(), 
        badgeManagerProvider.get());
  }

  public static Factory<BasicStatsSection> create(
      Provider<Integer> spanSizeProvider,
      Provider<ProfileEnabledLanguagePresenter> languagesProvider,
      Provider<W2ProfileBadgesSectionPresenter> badgesProvider,
      Provider<WinTieLossPresenter> winTieLossProvider,
      Provider<SimpleStatPresenter> simpleStatVerticalProvider,
      Provider<SimpleStatPresenter> simpleStatHorizontalProvider,
      Provider<SectionEntryRingPresenter> entryRingProvider,
      Provider<ProfileCircleStatPresenter> circleStatProvider,
      Provider<BasicStatsFooterPresenter> footerProvider,
      Provider<Boolean> isTabletProvider,
      Provider<W2BadgeManager> badgeManagerProvider) {
    // Passes the providers straight through in the constructor's order and adds no checks of its
    // own.
    return new BasicStatsSection_Factory(
        spanSizeProvider, 
        languagesProvider, 
        badgesProvider, 
        winTieLossProvider, 
        simpleStatVerticalProvider, 
        simpleStatHorizontalProvider, 
        entryRingProvider, 
        circleStatProvider, 
        footerProvider, 
        isTabletProvider, 
        badgeManagerProvider);
  }
}
