/*
 * Dagger Factory that supplies W2ProfileViewPresenterFactory, so that the presenter factory can
 * itself be injected, for example into the module's providePresenter. It keeps the eleven
 * providers it is given and hands them, unresolved, to a new W2ProfileViewPresenterFactory on each
 * get call.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2ProfileViewPresenterFactory_Factory implements Factory<W2ProfileViewPresenterFactory> {
  private final Provider<MyProfileHeaderPresenter> myProfileHeaderPresenterProvider;

  private final Provider<BasicStatsSection> basicStatsSectionProvider;

  private final Provider<CompetitiveStatsSection> competitiveStatsSectionProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<Integer> spanSizeProvider;

  private final Provider<Boolean> isTabletProvider;

  private final Provider<Section> networkRequiredSectionProvider;

  private final Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider;

  private final Provider<Boolean> useSpacerProvider;

  /**
   * The parameter order matches the constructor of W2ProfileViewPresenterFactory, and get passes
   * the providers to it one for one.
   */
  public W2ProfileViewPresenterFactory_Factory(Provider<MyProfileHeaderPresenter> myProfileHeaderPresenterProvider, Provider<BasicStatsSection> basicStatsSectionProvider, Provider<CompetitiveStatsSection> competitiveStatsSectionProvider, Provider<Words2UserCenter> userCenterProvider, Provider<EventBus> eventBusProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<Integer> spanSizeProvider, Provider<Boolean> isTabletProvider, Provider<Section> networkRequiredSectionProvider, Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider, Provider<Boolean> useSpacerProvider) {
    this.myProfileHeaderPresenterProvider = myProfileHeaderPresenterProvider;
    this.basicStatsSectionProvider = basicStatsSectionProvider;
    this.competitiveStatsSectionProvider = competitiveStatsSectionProvider;
    this.userCenterProvider = userCenterProvider;
    this.eventBusProvider = eventBusProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.spanSizeProvider = spanSizeProvider;
    this.isTabletProvider = isTabletProvider;
    this.networkRequiredSectionProvider = networkRequiredSectionProvider;
    this.spacerPresenterFactoryProvider = spacerPresenterFactoryProvider;
    this.useSpacerProvider = useSpacerProvider;
  }

  @Override
  public W2ProfileViewPresenterFactory get() {
    // Returns a new factory on every call. Only providers are passed, so no collaborator is
    // created here; each value is fetched later, when create builds a presenter.
    return new W2ProfileViewPresenterFactory(myProfileHeaderPresenterProvider, basicStatsSectionProvider, competitiveStatsSectionProvider, userCenterProvider, eventBusProvider, connectivityManagerProvider, spanSizeProvider, isTabletProvider, networkRequiredSectionProvider, spacerPresenterFactoryProvider, useSpacerProvider);
  }

  /**
   * Static entry point that does the same as the constructor and returns the instance typed as a
   * plain Factory.
   */
  public static Factory<W2ProfileViewPresenterFactory> create(Provider<MyProfileHeaderPresenter> myProfileHeaderPresenterProvider, Provider<BasicStatsSection> basicStatsSectionProvider, Provider<CompetitiveStatsSection> competitiveStatsSectionProvider, Provider<Words2UserCenter> userCenterProvider, Provider<EventBus> eventBusProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<Integer> spanSizeProvider, Provider<Boolean> isTabletProvider, Provider<Section> networkRequiredSectionProvider, Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider, Provider<Boolean> useSpacerProvider) {  
    return new W2ProfileViewPresenterFactory_Factory(myProfileHeaderPresenterProvider, basicStatsSectionProvider, competitiveStatsSectionProvider, userCenterProvider, eventBusProvider, connectivityManagerProvider, spanSizeProvider, isTabletProvider, networkRequiredSectionProvider, spacerPresenterFactoryProvider, useSpacerProvider);
  }
}
