/*
 * Builds a YourInfoViewPresenter for a given YourInfoFragment by joining that fragment with
 * fourteen collaborators taken from injected providers. The providers are stored at construction
 * and only resolved inside create, so nothing is built until a presenter is requested. Each create
 * call resolves every provider again. Bindings without a scope therefore give each presenter its
 * own instances, while scoped ones are shared.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.myprofile.ui.MyProfileHeaderPresenter;
import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.myprofile.ui.BasicStatsSection;
import com.meldelix.words2.myprofile.ui.CompetitiveStatsSection;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.achievements.ui.ProfileAchievementsMapPresenter;
import com.meldelix.wwf3.common.recyclerview.W3SpacerFactory;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class YourInfoViewPresenterFactory
{
  private final Provider<MyProfileHeaderPresenter> headerPresenterProvider;
  private final Provider<BasicStatsSection> basicStatsSectionProvider;
  private final Provider<CompetitiveStatsSection> competitiveStatsSectionProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  /**
   * Qualified as span_size, so it receives that specific Integer binding rather than any other
   * Integer in the graph.
   */
  private final Provider<Integer> spanSizeProvider;
  /**
   * Qualified as network_required_section, which selects the Section bound under that name, apart
   * from the other section types injected here.
   */
  private final Provider<Section> networkRequiredSectionProvider;
  private final Provider<W3SpacerFactory> spacerFactoryProvider;
  private final Provider<TopStreaksSection> topStreaksSectionProvider;
  private final Provider<ProfileAchievementsMapPresenter> achievementsMapPresenterProvider;
  private final Provider<AchievementsEOSConfig> achievementsEOSConfigProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<CustomTileManager> customTileManagerProvider;

  /**
   * Takes providers rather than instances, so building this factory resolves none of the
   * presenter's dependencies.
   */
  @Inject
  public YourInfoViewPresenterFactory(Provider<MyProfileHeaderPresenter> headerPresenterProvider, Provider<BasicStatsSection> basicStatsSectionProvider, Provider<CompetitiveStatsSection> competitiveStatsSectionProvider, Provider<Words2UserCenter> userCenterProvider, Provider<EventBus> eventBusProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, @Named("span_size") Provider<Integer> spanSizeProvider, @Named("network_required_section") Provider<Section> networkRequiredSectionProvider, Provider<W3SpacerFactory> spacerFactoryProvider, Provider<TopStreaksSection> topStreaksSectionProvider, Provider<ProfileAchievementsMapPresenter> achievementsMapPresenterProvider, Provider<AchievementsEOSConfig> achievementsEOSConfigProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<CustomTileManager> customTileManagerProvider)
  {
    this.headerPresenterProvider = headerPresenterProvider;
    this.basicStatsSectionProvider = basicStatsSectionProvider;
    this.competitiveStatsSectionProvider = competitiveStatsSectionProvider;
    this.userCenterProvider = userCenterProvider;
    this.eventBusProvider = eventBusProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.spanSizeProvider = spanSizeProvider;
    this.networkRequiredSectionProvider = networkRequiredSectionProvider;
    this.spacerFactoryProvider = spacerFactoryProvider;
    this.topStreaksSectionProvider = topStreaksSectionProvider;
    this.achievementsMapPresenterProvider = achievementsMapPresenterProvider;
    this.achievementsEOSConfigProvider = achievementsEOSConfigProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.customTileManagerProvider = customTileManagerProvider;
  }

  /**
   * The fragment is the only value the caller supplies. Every other argument comes from the graph
   * at the moment of the call.
   */
  public final YourInfoViewPresenter create(YourInfoFragment fragment)
  {
    // Arguments are passed by position and must stay in the order of the presenter constructor's
    // parameters. The span size is unboxed with intValue(), so a null from that provider throws a
    // NullPointerException before the presenter is built.
    return new YourInfoViewPresenter(fragment, this.headerPresenterProvider.get(), this.basicStatsSectionProvider.get(), this.competitiveStatsSectionProvider.get(), this.userCenterProvider.get(), this.eventBusProvider.get(), this.connectivityManagerProvider.get(), this.spanSizeProvider.get().intValue(), this.networkRequiredSectionProvider.get(), this.spacerFactoryProvider.get(), this.topStreaksSectionProvider.get(), this.achievementsMapPresenterProvider.get(), this.achievementsEOSConfigProvider.get(), this.exceptionLoggerProvider.get(), this.customTileManagerProvider.get());
  }
}
