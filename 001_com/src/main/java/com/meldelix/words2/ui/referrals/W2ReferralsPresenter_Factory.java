/*
 * Dagger factory for W2ReferralsPresenter. It holds a members injector and ten providers, and on
 * each get() it builds a presenter from fresh provider values and then runs the members injector
 * on it. Construction comes first, so the presenter's constructor, including its connectivity
 * listener registration, runs before any member injection. create() is a static shortcut to the
 * constructor.
 */
package com.meldelix.words2.ui.referrals;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.navigators.ConfirmationDialogNavigator;
import com.meldelix.words2.remoteservice.Words2HttpRemoteService;
import com.meldelix.words2.ui.referrals.rewards.SimpleRewardItemPresenterFactory;
import com.meldelix.words2.ui.referrals.usecase.GetReferralsSimpleRewardItemDataUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W2ReferralsPresenter_Factory implements Factory<W2ReferralsPresenter> {
  /**
   * Applied to the newly built presenter, and the presenter returned by
   * MembersInjectors.injectMembers is what get() hands back.
   */
  private final MembersInjector<W2ReferralsPresenter> membersInjector;
  private final Provider<W2ReferralsView> view;
  private final Provider<Words2Application> application;
  private final Provider<W2ReferralsManager> referralsManager;
  private final Provider<Words2ConnectivityManager> connectivityManager;
  private final Provider<SimpleRewardItemPresenterFactory> rewardItemPresenterFactory;
  private final Provider<ConfirmationDialogNavigator> confirmationDialogNavigator;
  private final Provider<GetReferralsSimpleRewardItemDataUseCase> simpleRewardItemDataUseCase;
  private final Provider<Words2HttpRemoteService> remoteService;
  private final Provider<Words2ZTrackHelper> trackHelper;
  /**
   * Boxed flag for the named is_tablet binding; get() unboxes it, so the provider must yield a
   * non-null Boolean or the call throws NullPointerException.
   */
  private final Provider<Boolean> isTablet;

  /**
   * The members injector comes first and the providers follow the presenter's constructor order;
   * each provider has a distinct type, so a misordered call does not compile.
   */
  public W2ReferralsPresenter_Factory(
      MembersInjector<W2ReferralsPresenter> membersInjector,
      Provider<W2ReferralsView> viewProvider,
      Provider<Words2Application> applicationProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<SimpleRewardItemPresenterFactory> rewardItemPresenterFactoryProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<GetReferralsSimpleRewardItemDataUseCase> simpleRewardItemDataUseCaseProvider,
      Provider<Words2HttpRemoteService> remoteServiceProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Boolean> isTabletProvider) {
    // These checks run only with assertions enabled; without them a null provider is kept and
    // fails when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.view = viewProvider;
    assert applicationProvider != null;
    this.application = applicationProvider;
    assert referralsManagerProvider != null;
    this.referralsManager = referralsManagerProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManager = connectivityManagerProvider;
    assert rewardItemPresenterFactoryProvider != null;
    this.rewardItemPresenterFactory = rewardItemPresenterFactoryProvider;
    assert confirmationDialogNavigatorProvider != null;
    this.confirmationDialogNavigator = confirmationDialogNavigatorProvider;
    assert simpleRewardItemDataUseCaseProvider != null;
    this.simpleRewardItemDataUseCase = simpleRewardItemDataUseCaseProvider;
    assert remoteServiceProvider != null;
    this.remoteService = remoteServiceProvider;
    assert trackHelperProvider != null;
    this.trackHelper = trackHelperProvider;
    assert isTabletProvider != null;
    this.isTablet = isTabletProvider;
  }

  @Override
  public W2ReferralsPresenter get() {
    // Every call constructs a new presenter, reading each provider once in constructor order;
    // view.get() supplies the view that the base presenter receives.
    return MembersInjectors.injectMembers(
        membersInjector,
        new W2ReferralsPresenter(
            view.get(),
            application.get(),
            referralsManager.get(),
            connectivityManager.get(),
            rewardItemPresenterFactory.get(),
            confirmationDialogNavigator.get(),
            simpleRewardItemDataUseCase.get(),
            remoteService.get(),
            trackHelper.get(),
            isTablet.get()));
  }

  /**
   * Passes its arguments straight to the constructor and returns the factory typed as the Factory
   * interface.
   */
  public static Factory<W2ReferralsPresenter> create(
      MembersInjector<W2ReferralsPresenter> membersInjector,
      Provider<W2ReferralsView> viewProvider,
      Provider<Words2Application> applicationProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<SimpleRewardItemPresenterFactory> rewardItemPresenterFactoryProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<GetReferralsSimpleRewardItemDataUseCase> simpleRewardItemDataUseCaseProvider,
      Provider<Words2HttpRemoteService> remoteServiceProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Boolean> isTabletProvider) {
    return new W2ReferralsPresenter_Factory(
        membersInjector,
        viewProvider,
        applicationProvider,
        referralsManagerProvider,
        connectivityManagerProvider,
        rewardItemPresenterFactoryProvider,
        confirmationDialogNavigatorProvider,
        simpleRewardItemDataUseCaseProvider,
        remoteServiceProvider,
        trackHelperProvider,
        isTabletProvider);
  }
}
