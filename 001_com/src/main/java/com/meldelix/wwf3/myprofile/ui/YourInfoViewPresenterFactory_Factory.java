/*
 * Creates YourInfoViewPresenterFactory instances for injection. It holds the same fourteen
 * providers the factory needs, and get() passes the Provider objects themselves rather than their
 * values. No presenter dependency is resolved here; that happens later, when create(fragment) is
 * called on the resulting factory. The static create method is a shorthand for the constructor,
 * used when the graph is wired.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YourInfoViewPresenterFactory_Factory
  implements Factory<YourInfoViewPresenterFactory>
{
  /**
   * Each field matches one constructor parameter of YourInfoViewPresenterFactory, in the same
   * order, because get() passes them on by position.
   */
  private final Provider<MyProfileHeaderPresenter> headerPresenterProvider;
  private final Provider<BasicStatsSection> basicStatsSectionProvider;
  private final Provider<CompetitiveStatsSection> competitiveStatsSectionProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  /**
   * Carries no qualifier here. The code that builds this class must put the span_size binding in
   * this slot, since the target constructor reads its seventh argument as that named Integer.
   */
  private final Provider<Integer> spanSizeProvider;
  /**
   * In the same way, this slot must hold the network_required_section binding, because
   * YourInfoViewPresenterFactory reads its eighth argument as that named Section.
   */
  private final Provider<Section> networkRequiredSectionProvider;
  private final Provider<W3SpacerFactory> spacerFactoryProvider;
  private final Provider<TopStreaksSection> topStreaksSectionProvider;
  private final Provider<ProfileAchievementsMapPresenter> achievementsMapPresenterProvider;
  private final Provider<AchievementsEOSConfig> achievementsEOSConfigProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<CustomTileManager> customTileManagerProvider;

  /**
   * Only stores the providers, so constructing this class resolves none of the fourteen
   * dependencies.
   */
  public YourInfoViewPresenterFactory_Factory(Provider<MyProfileHeaderPresenter> headerPresenterProvider, Provider<BasicStatsSection> basicStatsSectionProvider, Provider<CompetitiveStatsSection> competitiveStatsSectionProvider, Provider<Words2UserCenter> userCenterProvider, Provider<EventBus> eventBusProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<Integer> spanSizeProvider, Provider<Section> networkRequiredSectionProvider, Provider<W3SpacerFactory> spacerFactoryProvider, Provider<TopStreaksSection> topStreaksSectionProvider, Provider<ProfileAchievementsMapPresenter> achievementsMapPresenterProvider, Provider<AchievementsEOSConfig> achievementsEOSConfigProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<CustomTileManager> customTileManagerProvider)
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
   * Returns a new YourInfoViewPresenterFactory on every call with no caching. Whether one factory
   * is shared depends on how the graph scopes this binding.
   */
  @Override
  public final YourInfoViewPresenterFactory get()
  {
    // The providers are passed on unchanged, so every factory built here draws from the same
    // underlying bindings. Presenters made through different factories still share instances
    // wherever those bindings are scoped.
    return new YourInfoViewPresenterFactory(this.headerPresenterProvider, this.basicStatsSectionProvider, this.competitiveStatsSectionProvider, this.userCenterProvider, this.eventBusProvider, this.connectivityManagerProvider, this.spanSizeProvider, this.networkRequiredSectionProvider, this.spacerFactoryProvider, this.topStreaksSectionProvider, this.achievementsMapPresenterProvider, this.achievementsEOSConfigProvider, this.exceptionLoggerProvider, this.customTileManagerProvider);
  }

  /**
   * A static entry point that calls the constructor with the fourteen providers in the same order
   * that get() later passes them on.
   */
  public static Factory<YourInfoViewPresenterFactory> create(Provider<MyProfileHeaderPresenter> headerPresenterProvider, Provider<BasicStatsSection> basicStatsSectionProvider, Provider<CompetitiveStatsSection> competitiveStatsSectionProvider, Provider<Words2UserCenter> userCenterProvider, Provider<EventBus> eventBusProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<Integer> spanSizeProvider, Provider<Section> networkRequiredSectionProvider, Provider<W3SpacerFactory> spacerFactoryProvider, Provider<TopStreaksSection> topStreaksSectionProvider, Provider<ProfileAchievementsMapPresenter> achievementsMapPresenterProvider, Provider<AchievementsEOSConfig> achievementsEOSConfigProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<CustomTileManager> customTileManagerProvider)
  {
    return new YourInfoViewPresenterFactory_Factory(headerPresenterProvider, basicStatsSectionProvider, competitiveStatsSectionProvider, userCenterProvider, eventBusProvider, connectivityManagerProvider, spanSizeProvider, networkRequiredSectionProvider, spacerFactoryProvider, topStreaksSectionProvider, achievementsMapPresenterProvider, achievementsEOSConfigProvider, exceptionLoggerProvider, customTileManagerProvider);
  }
}
