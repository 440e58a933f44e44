/*
 * Builds W2ProfileBadgesSectionPresenter objects for Dagger. The eleven dependency providers given
 * to the constructor or to create are stored unchanged. Each call to get asks every provider for
 * one value and passes them, in a fixed order, to a newly constructed presenter. Nothing is cached
 * here, so every get returns a distinct presenter object. The create method is a static shortcut
 * to the constructor.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.badge.domain.GetBadgeUserDatasForUserUseCase;
import com.meldelix.words2.badge.domain.GetCachedBadgeUserDatasForUserUseCase;
import com.meldelix.words2.badge.domain.W2BadgeManager;
import com.meldelix.words2.badge.domain.W2BadgeTaxonomyHelper;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigator;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.webview.ui.WebViewNavigator;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;
import com.meldelix.words2.zlmc.domain.FetchProfileUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, whose single get method is what an injector calls whenever a
 * W2ProfileBadgesSectionPresenter is needed.
 */
public final class W2ProfileBadgesSectionPresenter_Factory implements Factory<W2ProfileBadgesSectionPresenter> {
  /**
   * Each field holds a provider rather than an instance, so a dependency is obtained only when get
   * runs, not when this factory is built.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;

  private final Provider<W2BadgeManager> badgeManagerProvider;

  private final Provider<GetBadgeUserDatasForUserUseCase> getBadgeUserDatasForUserUseCaseProvider;

  private final Provider<GetCachedBadgeUserDatasForUserUseCase>
      getCachedBadgeUserDatasForUserUseCaseProvider;

  private final Provider<FetchProfileUseCase> fetchProfileUseCaseProvider;

  private final Provider<W2BadgeCaseNavigator> badgeCaseNavigatorProvider;

  private final Provider<W2BadgeTaxonomyHelper> badgeTaxonomyHelperProvider;

  private final Provider<WebViewNavigator> webViewNavigatorProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Stores each provider as given. No value is requested yet and no null check is made, so a null
   * provider only fails later, inside get.
   */
  public W2ProfileBadgesSectionPresenter_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<W2BadgeManager> badgeManagerProvider,
      Provider<GetBadgeUserDatasForUserUseCase> getBadgeUserDatasForUserUseCaseProvider,
      Provider<GetCachedBadgeUserDatasForUserUseCase> getCachedBadgeUserDatasForUserUseCaseProvider,
      Provider<FetchProfileUseCase> fetchProfileUseCaseProvider,
      Provider<W2BadgeCaseNavigator> badgeCaseNavigatorProvider,
      Provider<W2BadgeTaxonomyHelper> badgeTaxonomyHelperProvider,
      Provider<WebViewNavigator> webViewNavigatorProvider,
      Provider<EventBus> eventBusProvider) {
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    this.badgeManagerProvider = badgeManagerProvider;
    this.getBadgeUserDatasForUserUseCaseProvider = getBadgeUserDatasForUserUseCaseProvider;
    this.getCachedBadgeUserDatasForUserUseCaseProvider = getCachedBadgeUserDatasForUserUseCaseProvider;
    this.fetchProfileUseCaseProvider = fetchProfileUseCaseProvider;
    this.badgeCaseNavigatorProvider = badgeCaseNavigatorProvider;
    this.badgeTaxonomyHelperProvider = badgeTaxonomyHelperProvider;
    this.webViewNavigatorProvider = webViewNavigatorProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public W2ProfileBadgesSectionPresenter get() {
    // Arguments are positional, so the order of these get calls must match the presenter
    // constructor's parameter order exactly. Adding, removing or reordering a dependency means
    // changing the fields, both parameter lists and this call together.
    return new W2ProfileBadgesSectionPresenter(
        applicationProvider.get(),
        userCenterProvider.get(),
        weeklyChallengeManagerProvider.get(),
        badgeManagerProvider.get(),
        getBadgeUserDatasForUserUseCaseProvider.get(),
        getCachedBadgeUserDatasForUserUseCaseProvider.get(),
        fetchProfileUseCaseProvider.get(),
        badgeCaseNavigatorProvider.get(),
        badgeTaxonomyHelperProvider.get(),
        webViewNavigatorProvider.get(),
        eventBusProvider.get());
  }

  /**
   * Gives the same result as the constructor with the same eleven providers. It returns the
   * Factory interface type, so callers depend only on get.
   */
  public static Factory<W2ProfileBadgesSectionPresenter> create(
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<W2BadgeManager> badgeManagerProvider,
      Provider<GetBadgeUserDatasForUserUseCase> getBadgeUserDatasForUserUseCaseProvider,
      Provider<GetCachedBadgeUserDatasForUserUseCase> getCachedBadgeUserDatasForUserUseCaseProvider,
      Provider<FetchProfileUseCase> fetchProfileUseCaseProvider,
      Provider<W2BadgeCaseNavigator> badgeCaseNavigatorProvider,
      Provider<W2BadgeTaxonomyHelper> badgeTaxonomyHelperProvider,
      Provider<WebViewNavigator> webViewNavigatorProvider,
      Provider<EventBus> eventBusProvider) {
    return new W2ProfileBadgesSectionPresenter_Factory(applicationProvider, userCenterProvider, weeklyChallengeManagerProvider, badgeManagerProvider, getBadgeUserDatasForUserUseCaseProvider, getCachedBadgeUserDatasForUserUseCaseProvider, fetchProfileUseCaseProvider, badgeCaseNavigatorProvider, badgeTaxonomyHelperProvider, webViewNavigatorProvider, eventBusProvider);
  }
}
