/*
 * Builds W2BadgeCaseFragmentPresenter from twelve providers, one for each constructor parameter
 * and in the same order. The constructor only stores the providers; get() reads each provider once
 * per call and passes the values to the presenter's package-private constructor, which works
 * because this class is in the same package. create wraps the providers in a new factory, and
 * newW2BadgeCaseFragmentPresenter builds a presenter straight from values that are already
 * resolved.
 */
package com.meldelix.words2.badge.ui;


import com.meldelix.words2.badge.ui.W2BadgeCaseWeeklyChallengeHeaderPresenter;
import com.meldelix.words2.badge.ui.W2BadgeCaseCollectionSectionFactory;
import com.meldelix.words2.badge.domain.GetBadgeUserDatasForUserUseCase;
import com.meldelix.words2.badge.domain.W2BadgeManager;
import com.meldelix.words2.badge.domain.W2BadgeTaxonomyHelper;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the injection graph asks it for a presenter through get().
 */
public final class W2BadgeCaseFragmentPresenter_Factory implements Factory<W2BadgeCaseFragmentPresenter> {
  private final Provider<BadgeCaseView> viewProvider;

  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;

  private final Provider<W2BadgeManager> badgeManagerProvider;

  private final Provider<GetBadgeUserDatasForUserUseCase> badgeUserDatasUseCaseProvider;

  private final Provider<W2BadgeCaseWeeklyChallengeHeaderPresenter> headerPresenterProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<W2BadgeCaseCollectionSectionFactory> collectionSectionFactoryProvider;

  private final Provider<W2BadgeTaxonomyHelper> taxonomyHelperProvider;

  /**
   * Boxed Integer that is unboxed into the constructor's int parameter, so a null from this
   * provider would throw NullPointerException inside get().
   */
  private final Provider<Integer> spanSizeProvider;

  /**
   * Boxed Boolean unboxed into the constructor's boolean in the same way, with the same
   * NullPointerException on null.
   */
  private final Provider<Boolean> showOfflineDialogProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

  /**
   * Only stores the providers; none is read until get() is called, so building the factory
   * resolves no dependencies.
   */
  public W2BadgeCaseFragmentPresenter_Factory(
      Provider<BadgeCaseView> viewProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<W2BadgeManager> badgeManagerProvider,
      Provider<GetBadgeUserDatasForUserUseCase> badgeUserDatasUseCaseProvider,
      Provider<W2BadgeCaseWeeklyChallengeHeaderPresenter> headerPresenterProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<W2BadgeCaseCollectionSectionFactory> collectionSectionFactoryProvider,
      Provider<W2BadgeTaxonomyHelper> taxonomyHelperProvider,
      Provider<Integer> spanSizeProvider,
      Provider<Boolean> showOfflineDialogProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider) {  
    this.viewProvider = viewProvider;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    this.badgeManagerProvider = badgeManagerProvider;
    this.badgeUserDatasUseCaseProvider = badgeUserDatasUseCaseProvider;
    this.headerPresenterProvider = headerPresenterProvider;
    this.userCenterProvider = userCenterProvider;
    this.collectionSectionFactoryProvider = collectionSectionFactoryProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.spanSizeProvider = spanSizeProvider;
    this.showOfflineDialogProvider = showOfflineDialogProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
  }

  @Override
  public W2BadgeCaseFragmentPresenter get() {  
    // Each call creates a new presenter and reads every provider again, and each new presenter
    // registers its own connectivity listener in its constructor.
    return new W2BadgeCaseFragmentPresenter(
        viewProvider.get(),
        weeklyChallengeManagerProvider.get(),
        badgeManagerProvider.get(),
        badgeUserDatasUseCaseProvider.get(),
        headerPresenterProvider.get(),
        userCenterProvider.get(),
        collectionSectionFactoryProvider.get(),
        taxonomyHelperProvider.get(),
        spanSizeProvider.get(),
        showOfflineDialogProvider.get(),
        connectivityManagerProvider.get(),
        offlineDialogNavigatorProvider.get());
  }

  /**
   * Static entry point that returns a new factory holding the twelve providers.
   */
  public static Factory<W2BadgeCaseFragmentPresenter> create(
      Provider<BadgeCaseView> viewProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<W2BadgeManager> badgeManagerProvider,
      Provider<GetBadgeUserDatasForUserUseCase> badgeUserDatasUseCaseProvider,
      Provider<W2BadgeCaseWeeklyChallengeHeaderPresenter> headerPresenterProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<W2BadgeCaseCollectionSectionFactory> collectionSectionFactoryProvider,
      Provider<W2BadgeTaxonomyHelper> taxonomyHelperProvider,
      Provider<Integer> spanSizeProvider,
      Provider<Boolean> showOfflineDialogProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider) {  
    return new W2BadgeCaseFragmentPresenter_Factory(
        viewProvider,
        weeklyChallengeManagerProvider,
        badgeManagerProvider,
        badgeUserDatasUseCaseProvider,
        headerPresenterProvider,
        userCenterProvider,
        collectionSectionFactoryProvider,
        taxonomyHelperProvider,
        spanSizeProvider,
        showOfflineDialogProvider,
        connectivityManagerProvider,
        offlineDialogNavigatorProvider);
  }

  /**
   * Builds a presenter without any providers, from values the caller has already resolved, with
   * the parameters in the constructor's order.
   */
  public static W2BadgeCaseFragmentPresenter newW2BadgeCaseFragmentPresenter(
      BadgeCaseView fragmentView,
      WeeklyChallengeManager weeklyChallengeManager,
      W2BadgeManager badgeManager,
      GetBadgeUserDatasForUserUseCase badgeUserDatasUseCase,
      W2BadgeCaseWeeklyChallengeHeaderPresenter weeklyChallengeHeaderPresenter,
      Words2UserCenter userCenter,
      W2BadgeCaseCollectionSectionFactory collectionSectionFactory,
      W2BadgeTaxonomyHelper taxonomyHelper,
      int spanSize,
      boolean showOfflineDialog,
      Words2ConnectivityManager connectivityManager,
      OfflineDialogNavigator offlineDialogNavigator) {  
    return new W2BadgeCaseFragmentPresenter(
        fragmentView,
        weeklyChallengeManager,
        badgeManager,
        badgeUserDatasUseCase,
        weeklyChallengeHeaderPresenter,
        userCenter,
        collectionSectionFactory,
        taxonomyHelper,
        spanSize,
        showOfflineDialog,
        connectivityManager,
        offlineDialogNavigator);
  }
}
