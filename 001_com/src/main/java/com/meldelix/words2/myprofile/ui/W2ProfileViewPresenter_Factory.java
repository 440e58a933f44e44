/*
 * Dagger Factory that builds a W2ProfileViewPresenter entirely from providers, the ProfileView
 * included, instead of taking the view as a call argument as W2ProfileViewPresenterFactory does.
 * It stores twelve providers and resolves all of them on every get call, so each call yields a new
 * presenter built from freshly requested values.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2ProfileViewPresenter_Factory implements Factory<W2ProfileViewPresenter> {
  /**
   * The view comes from a provider here, so this path needs a ProfileView binding in the graph.
   */
  private final Provider<ProfileView> viewProvider;

  private final Provider<MyProfileHeaderPresenter>  headerPresenterProvider;

  private final Provider<BasicStatsSection>  basicStatsSectionProvider;

  private final Provider<CompetitiveStatsSection>  competitiveStatsSectionProvider;

  private final Provider<Words2UserCenter>  userCenterProvider;

  private final Provider<EventBus>  eventBusProvider;

  private final Provider<Words2ConnectivityManager>  connectivityManagerProvider;

  /**
   * The Integer and Boolean providers are unboxed in get; a null from any of them throws a
   * NullPointerException before the presenter is built.
   */
  private final Provider<Integer>  spanSizeProvider;

  private final Provider<Boolean>  isTabletProvider;

  private final Provider<Section>  networkRequiredSectionProvider;

  private final Provider<W2SpacerPresenterFactory>  spacerPresenterFactoryProvider;

  private final Provider<Boolean>  useSpacerProvider;

  public W2ProfileViewPresenter_Factory(Provider<ProfileView> viewProvider, Provider<MyProfileHeaderPresenter> headerPresenterProvider, Provider<BasicStatsSection> basicStatsSectionProvider, Provider<CompetitiveStatsSection> competitiveStatsSectionProvider, Provider<Words2UserCenter> userCenterProvider, Provider<EventBus> eventBusProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<Integer> spanSizeProvider, Provider<Boolean> isTabletProvider, Provider<Section> networkRequiredSectionProvider, Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider, Provider<Boolean> useSpacerProvider) {
    this.viewProvider = viewProvider;
    this.headerPresenterProvider = headerPresenterProvider;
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
  public W2ProfileViewPresenter get() {
    // The argument order mirrors the presenter constructor. Building the presenter runs the
    // constructor's side effects: the view receives the offline rows, and the presenter registers
    // for banner-ad events and connectivity changes, which stay in place until its onDestroy runs.
    return new W2ProfileViewPresenter(viewProvider.get(), headerPresenterProvider.get(), basicStatsSectionProvider.get(), competitiveStatsSectionProvider.get(), userCenterProvider.get(), eventBusProvider.get(), connectivityManagerProvider.get(), spanSizeProvider.get().intValue(), isTabletProvider.get().booleanValue(), networkRequiredSectionProvider.get(), spacerPresenterFactoryProvider.get(), useSpacerProvider.get().booleanValue());
  }

  /**
   * Static entry point that wraps the twelve providers in a new factory without resolving any of
   * them.
   */
  public static Factory<W2ProfileViewPresenter> create(Provider<ProfileView> viewProvider, Provider<MyProfileHeaderPresenter> headerPresenterProvider, Provider<BasicStatsSection> basicStatsSectionProvider, Provider<CompetitiveStatsSection> competitiveStatsSectionProvider, Provider<Words2UserCenter> userCenterProvider, Provider<EventBus> eventBusProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<Integer> spanSizeProvider, Provider<Boolean> isTabletProvider, Provider<Section> networkRequiredSectionProvider, Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider, Provider<Boolean> useSpacerProvider) {  
    return new W2ProfileViewPresenter_Factory(viewProvider, headerPresenterProvider, basicStatsSectionProvider, competitiveStatsSectionProvider, userCenterProvider, eventBusProvider, connectivityManagerProvider, spanSizeProvider, isTabletProvider, networkRequiredSectionProvider, spacerPresenterFactoryProvider, useSpacerProvider);
  }
}
