/*
 * Builds W2ReferralsPresenter instances for the dependency graph from thirteen providers, one per
 * constructor argument. The providers are stored at construction. Each get() call asks every
 * provider for a value in constructor order and passes the values straight in, so one factory can
 * yield several presenters, each registering its own connectivity listener. The static create
 * method only wraps the constructor and adds no caching.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.ui.referrals.usecase.GetReferralsSimpleRewardItemDataUseCase;
import com.meldelix.wwf3.referrals.domain.ReferralsEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the dagger Factory contract, so callers obtain presenters through get().
 */
public final class W2ReferralsPresenter_Factory implements Factory<W2ReferralsPresenter> {
  /**
   * Supplies the view; its value is read anew on each get().
   */
  private final Provider<W2ReferralsView> viewProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<W2ReferralsManager> referralsManagerProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<SimpleRewardItemPresenterFactory>
      simpleRewardItemPresenterFactoryProvider;

  private final Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;

  private final Provider<GetReferralsSimpleRewardItemDataUseCase>
      referralsSimpleRewardItemDataUseCaseProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<ReferralsTaxonomyHelper> taxonomyHelperProvider;

  /**
   * Boxed provider for the tablet flag; get() unboxes it with booleanValue(), so a null value from
   * this provider would throw a NullPointerException.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider;

  private final Provider<ReferralsEOSConfig> eosConfigProvider;

  /**
   * Keeps the providers without calling them, so no dependency is created until get() runs.
   */
  public W2ReferralsPresenter_Factory(
      Provider<W2ReferralsView> viewProvider,
      Provider<Words2Application> applicationProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<SimpleRewardItemPresenterFactory> simpleRewardItemPresenterFactoryProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<GetReferralsSimpleRewardItemDataUseCase> referralsSimpleRewardItemDataUseCaseProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<ReferralsTaxonomyHelper> taxonomyHelperProvider,
      Provider<Boolean> isTabletProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider,
      Provider<ReferralsEOSConfig> eosConfigProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.referralsManagerProvider = referralsManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.simpleRewardItemPresenterFactoryProvider = simpleRewardItemPresenterFactoryProvider;
    this.confirmationDialogNavigatorProvider = confirmationDialogNavigatorProvider;
    this.referralsSimpleRewardItemDataUseCaseProvider = referralsSimpleRewardItemDataUseCaseProvider;
    this.userCenterProvider = userCenterProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.isTabletProvider = isTabletProvider;
    this.createGameNavigatorFactoryProvider = createGameNavigatorFactoryProvider;
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public W2ReferralsPresenter get() {
    // Each argument has a distinct type, so reordering here would fail to compile rather than
    // miswire. The presenter's constructor registers a connectivity listener, so every call here
    // has that side effect.
    return new W2ReferralsPresenter(
        viewProvider.get(),
        applicationProvider.get(),
        referralsManagerProvider.get(),
        connectivityManagerProvider.get(),
        simpleRewardItemPresenterFactoryProvider.get(),
        confirmationDialogNavigatorProvider.get(),
        referralsSimpleRewardItemDataUseCaseProvider.get(),
        userCenterProvider.get(),
        trackHelperProvider.get(),
        taxonomyHelperProvider.get(),
        isTabletProvider.get().booleanValue(),
        createGameNavigatorFactoryProvider.get(),
        eosConfigProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it returns the Factory type, so callers see
   * only get().
   */
  public static Factory<W2ReferralsPresenter> create(
      Provider<W2ReferralsView> viewProvider,
      Provider<Words2Application> applicationProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<SimpleRewardItemPresenterFactory> simpleRewardItemPresenterFactoryProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<GetReferralsSimpleRewardItemDataUseCase> referralsSimpleRewardItemDataUseCaseProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<ReferralsTaxonomyHelper> taxonomyHelperProvider,
      Provider<Boolean> isTabletProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider,
      Provider<ReferralsEOSConfig> eosConfigProvider) {
    return new W2ReferralsPresenter_Factory(
        viewProvider,
        applicationProvider,
        referralsManagerProvider,
        connectivityManagerProvider,
        simpleRewardItemPresenterFactoryProvider,
        confirmationDialogNavigatorProvider,
        referralsSimpleRewardItemDataUseCaseProvider,
        userCenterProvider,
        trackHelperProvider,
        taxonomyHelperProvider,
        isTabletProvider,
        createGameNavigatorFactoryProvider,
        eosConfigProvider);
  }
}
