/*
 * Builds W2ProfileViewPresenter instances for a ProfileView given at call time, with every other
 * constructor argument drawn from an injected provider. Because it holds providers rather than
 * values, nothing is resolved until create runs. Each create call asks every provider again, so
 * whether two presenters share a collaborator depends on how that provider is bound. The @Named
 * qualifiers on the constructor select the bindings for the span size, the tablet flag, the
 * offline section, the spacer factory and the spacer flag.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class W2ProfileViewPresenterFactory {
  private final Provider<MyProfileHeaderPresenter>  myProfileHeaderPresenterProvider;

  private final Provider<BasicStatsSection>  basicStatsSectionProvider;

  private final Provider<CompetitiveStatsSection>  competitiveStatsSectionProvider;

  private final Provider<Words2UserCenter>  userCenterProvider;

  private final Provider<EventBus>  eventBusProvider;

  private final Provider<Words2ConnectivityManager>  connectivityManagerProvider;

  /**
   * The value is boxed because providers hold objects; create unboxes it, so a provider that
   * returns null throws a NullPointerException there.
   */
  private final Provider<Integer>  spanSizeProvider;

  private final Provider<Boolean>  isTabletProvider;

  private final Provider<Section>  networkRequiredSectionProvider;

  private final Provider<W2SpacerPresenterFactory>  spacerPresenterFactoryProvider;

  private final Provider<Boolean>  useSpacerProvider;

  @Inject
  public W2ProfileViewPresenterFactory(Provider<MyProfileHeaderPresenter> myProfileHeaderPresenterProvider, Provider<BasicStatsSection> basicStatsSectionProvider, Provider<CompetitiveStatsSection> competitiveStatsSectionProvider, Provider<Words2UserCenter> userCenterProvider, Provider<EventBus> eventBusProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, @Named("span_size") Provider<Integer> spanSizeProvider, @Named("is_tablet") Provider<Boolean> isTabletProvider, @Named("network_required_section") Provider<Section> networkRequiredSectionProvider, @Named("spacer_factory") Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider, @Named("use_spacer") Provider<Boolean> useSpacerProvider) {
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

  /**
   * Arguments are passed in the presenter constructor's positional order, with the view first. The
   * new presenter registers itself with the event bus and the connectivity manager while it is
   * built, so each instance needs its own onDestroy call.
   */
  public final W2ProfileViewPresenter create(ProfileView view) {
    return new W2ProfileViewPresenter(view, myProfileHeaderPresenterProvider.get(), basicStatsSectionProvider.get(), competitiveStatsSectionProvider.get(), userCenterProvider.get(), eventBusProvider.get(), connectivityManagerProvider.get(), spanSizeProvider.get().intValue(), isTabletProvider.get().booleanValue(), networkRequiredSectionProvider.get(), spacerPresenterFactoryProvider.get(), useSpacerProvider.get().booleanValue());
  }
}
