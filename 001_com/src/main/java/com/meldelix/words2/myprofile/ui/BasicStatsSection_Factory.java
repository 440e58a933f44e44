package com.meldelix.words2.myprofile.ui;


import com.meldelix.words2.ui.main.myprofile.basicstatsfooter.BasicStatsFooterPresenter;
import com.meldelix.words2.ui.main.myprofile.wintielossbar.WinTieLossPresenter;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds BasicStatsSection from its injected providers.
 */
public final class BasicStatsSection_Factory implements Factory<BasicStatsSection> {
    private final Provider<Integer> spanSizeProvider;
    private final Provider<ProfileEnabledLanguagePresenter> languagePresenterProvider;
    private final Provider<W2ProfileBadgesSectionPresenter> badgesPresenterProvider;
    private final Provider<WinTieLossPresenter> winTieLossPresenterProvider;
    /**
     * This provider fills the four "simple_stat_vertical" parameters.
     */
    private final Provider<SimpleStatPresenter> simpleStatProvider;
    /**
     * This provider fills the two "simple_stat_horizontal" parameters.
     */
    private final Provider<SimpleStatPresenter> otherSimpleStatProvider;
    private final Provider<SectionEntryRingPresenter> ringPresenterProvider;
    private final Provider<ProfileCircleStatPresenter> circleStatPresenterProvider;
    private final Provider<BasicStatsFooterPresenter> footerPresenterProvider;
    private final Provider<Boolean> isTabletProvider;
    private final Provider<W2BadgeEOSConfig> eosConfigProvider;

    public BasicStatsSection_Factory(Provider<Integer> spanSizeProvider, Provider<ProfileEnabledLanguagePresenter> languagePresenterProvider, Provider<W2ProfileBadgesSectionPresenter> badgesPresenterProvider, Provider<WinTieLossPresenter> winTieLossPresenterProvider, Provider<SimpleStatPresenter> simpleStatProvider, Provider<SimpleStatPresenter> otherSimpleStatProvider, Provider<SectionEntryRingPresenter> ringPresenterProvider, Provider<ProfileCircleStatPresenter> circleStatPresenterProvider, Provider<BasicStatsFooterPresenter> basicStatsFooterPresenterProvider, Provider<Boolean> isTabletProvider, Provider<W2BadgeEOSConfig> eosConfigProvider) {
        this.spanSizeProvider = spanSizeProvider;
        this.languagePresenterProvider = languagePresenterProvider;
        this.badgesPresenterProvider = badgesPresenterProvider;
        this.winTieLossPresenterProvider = winTieLossPresenterProvider;
        this.simpleStatProvider = simpleStatProvider;
        this.otherSimpleStatProvider = otherSimpleStatProvider;
        this.ringPresenterProvider = ringPresenterProvider;
        this.circleStatPresenterProvider = circleStatPresenterProvider;
        this.footerPresenterProvider = basicStatsFooterPresenterProvider;
        this.isTabletProvider = isTabletProvider;
        this.eosConfigProvider = eosConfigProvider;
    }

    @Override
    public final BasicStatsSection get() {
        // The argument order must match the constructor exactly. Several parameters share a type,
        // so a swap would still compile. The same provider fills several slots, so those slots get
        // separate presenters only if it returns a new instance per get() call. Unboxing the
        // Integer and Boolean throws if their provider returns null.
        return new BasicStatsSection(
                this.spanSizeProvider.get().intValue(),
                this.languagePresenterProvider.get(),
                this.badgesPresenterProvider.get(),
                this.winTieLossPresenterProvider.get(),
                this.simpleStatProvider.get(),
                this.simpleStatProvider.get(),
                this.simpleStatProvider.get(),
                this.simpleStatProvider.get(),
                this.otherSimpleStatProvider.get(),
                this.otherSimpleStatProvider.get(),
                this.ringPresenterProvider.get(),
                this.ringPresenterProvider.get(),
                this.circleStatPresenterProvider.get(),
                this.footerPresenterProvider.get(),
                this.isTabletProvider.get().booleanValue(),
                this.eosConfigProvider.get());
    }

    /**
     * Unlike the footer presenter factory, this returns a new factory on every call.
     */
    public static Factory<BasicStatsSection> create(Provider<Integer> spanSizeProvider, Provider<ProfileEnabledLanguagePresenter> languagePresenterProvider, Provider<W2ProfileBadgesSectionPresenter> badgesPresenterProvider, Provider<WinTieLossPresenter> winTieLossPresenterProvider, Provider<SimpleStatPresenter> simpleStatProvider, Provider<SimpleStatPresenter> otherSimpleStatProvider, Provider<SectionEntryRingPresenter> ringPresenterProvider, Provider<ProfileCircleStatPresenter> circleStatPresenterProvider, Provider<BasicStatsFooterPresenter> footerPresenterProvider, Provider<Boolean> isTabletProvider, Provider<W2BadgeEOSConfig> eosConfigProvider) {
        return new BasicStatsSection_Factory(spanSizeProvider, languagePresenterProvider, badgesPresenterProvider, winTieLossPresenterProvider, simpleStatProvider, otherSimpleStatProvider, ringPresenterProvider, circleStatPresenterProvider, footerPresenterProvider, isTabletProvider, eosConfigProvider);
    }
}
