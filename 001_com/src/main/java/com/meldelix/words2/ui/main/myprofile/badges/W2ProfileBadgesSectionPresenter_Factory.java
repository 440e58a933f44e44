/*
 * A Dagger factory that builds W2ProfileBadgesSectionPresenter. It holds a Provider for each
 * constructor argument plus a MembersInjector. Each get() call pulls one value from every provider
 * in the constructor's parameter order, constructs a new presenter, and passes it through member
 * injection before returning it. create is a static alternative to the constructor and takes the
 * same arguments.
 */
package com.meldelix.words2.ui.main.myprofile.badges;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.badge.W2BadgeTaxonomyHelper;
import com.meldelix.words2.badge.usecase.GetBadgeUserDatasForUserUseCase;
import com.meldelix.words2.navigators.WebViewNavigator;
import com.meldelix.words2.ui.badge.badgecase.navigation.W2BadgeCaseNavigator;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.words2.zlmc.usecase.FetchProfileUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W2ProfileBadgesSectionPresenter_Factory implements Factory<W2ProfileBadgesSectionPresenter> {
  /**
   * Applied in get() after construction, so any field or method injection on the presenter happens
   * after its constructor has already registered on the event bus.
   */
  private final MembersInjector<W2ProfileBadgesSectionPresenter> membersInjector;

  /**
   * One provider per constructor parameter. get() asks each provider for a value on every call, so
   * whether instances are shared depends on the providers' own scoping.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;

  private final Provider<W2BadgeManager> badgeManagerProvider;

  private final Provider<GetBadgeUserDatasForUserUseCase> badgeUserDataUseCaseProvider;

  private final Provider<FetchProfileUseCase> fetchProfileUseCaseProvider;

  private final Provider<W2BadgeCaseNavigator> badgeCaseNavigatorProvider;

  private final Provider<W2BadgeTaxonomyHelper> badgeTaxonomyHelperProvider;

  private final Provider<WebViewNavigator> webViewNavigatorProvider;

  private final Provider<EventBus> eventBusProvider;

  public W2ProfileBadgesSectionPresenter_Factory(
      MembersInjector<W2ProfileBadgesSectionPresenter> membersInjector,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<W2BadgeManager> badgeManagerProvider,
      Provider<GetBadgeUserDatasForUserUseCase> badgeUserDataUseCaseProvider,
      Provider<FetchProfileUseCase> fetchProfileUseCaseProvider,
      Provider<W2BadgeCaseNavigator> badgeCaseNavigatorProvider,
      Provider<W2BadgeTaxonomyHelper> badgeTaxonomyHelperProvider,
      Provider<WebViewNavigator> webViewNavigatorProvider,
      Provider<EventBus> eventBusProvider) {
    // These assert checks run only when Java assertions are enabled. With assertions off, a null
    // argument is stored without complaint and only fails when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert weeklyChallengeManagerProvider != null;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    assert badgeManagerProvider != null;
    this.badgeManagerProvider = badgeManagerProvider;
    assert badgeUserDataUseCaseProvider != null;
    this.badgeUserDataUseCaseProvider = badgeUserDataUseCaseProvider;
    assert fetchProfileUseCaseProvider != null;
    this.fetchProfileUseCaseProvider = fetchProfileUseCaseProvider;
    assert badgeCaseNavigatorProvider != null;
    this.badgeCaseNavigatorProvider = badgeCaseNavigatorProvider;
    assert badgeTaxonomyHelperProvider != null;
    this.badgeTaxonomyHelperProvider = badgeTaxonomyHelperProvider;
    assert webViewNavigatorProvider != null;
    this.webViewNavigatorProvider = webViewNavigatorProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public final W2ProfileBadgesSectionPresenter get() {
    // Nothing is cached here: each call returns a new presenter, and each new presenter registers
    // itself for BADGE_META_DATA_PROCESSED in its constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new W2ProfileBadgesSectionPresenter(
            applicationProvider.get(),
            userCenterProvider.get(),
            weeklyChallengeManagerProvider.get(),
            badgeManagerProvider.get(),
            badgeUserDataUseCaseProvider.get(),
            fetchProfileUseCaseProvider.get(),
            badgeCaseNavigatorProvider.get(),
            badgeTaxonomyHelperProvider.get(),
            webViewNavigatorProvider.get(),
            eventBusProvider.get()));
  }

  /**
   * Returns a new factory on each call and does no checks beyond the constructor's asserts.
   */
  public static Factory<W2ProfileBadgesSectionPresenter> create(
      MembersInjector<W2ProfileBadgesSectionPresenter> membersInjector,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<W2BadgeManager> badgeManagerProvider,
      Provider<GetBadgeUserDatasForUserUseCase> badgeUserDataUseCaseProvider,
      Provider<FetchProfileUseCase> fetchProfileUseCaseProvider,
      Provider<W2BadgeCaseNavigator> badgeCaseNavigatorProvider,
      Provider<W2BadgeTaxonomyHelper> badgeTaxonomyHelperProvider,
      Provider<WebViewNavigator> webViewNavigatorProvider,
      Provider<EventBus> eventBusProvider) {
    return new W2ProfileBadgesSectionPresenter_Factory(
        membersInjector,
        applicationProvider,
        userCenterProvider,
        weeklyChallengeManagerProvider,
        badgeManagerProvider,
        badgeUserDataUseCaseProvider,
        fetchProfileUseCaseProvider,
        badgeCaseNavigatorProvider,
        badgeTaxonomyHelperProvider,
        webViewNavigatorProvider,
        eventBusProvider);
  }
}
