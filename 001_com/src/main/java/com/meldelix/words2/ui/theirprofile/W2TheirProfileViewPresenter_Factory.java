/*
 * Builds a fully wired W2TheirProfileViewPresenter on request for the Dagger graph. The
 * constructor, or the static create method that forwards to it, stores one MembersInjector and one
 * Provider per presenter constructor argument, and nothing is resolved at that time. Each get call
 * pulls a value from every provider and passes them by position to the presenter's constructor. It
 * then hands the new object to the members injector, so member injection runs only after
 * construction. The stored providers are the only state, fixed once the factory exists, and get
 * may be called any number of times.
 */
package com.meldelix.words2.ui.theirprofile;

import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.navigators.ConfirmationDialogNavigator;
import com.meldelix.words2.navigators.OfflineDialogNavigator;
import com.meldelix.words2.navigators.SecurityMenuDialogNavigator;
import com.meldelix.words2.navigators.Words2UXActivityNavigator;
import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.words2.ui.theirprofile.header.TheirProfileHeaderPresenter;
import com.meldelix.words2.theirprofile.ui.ComparativeStatsSection;
import com.meldelix.words2.ui.theirprofile.sections.FirstHeadToHeadSection;
import com.meldelix.words2.ui.theirprofile.sections.SecondHeadToHeadSection;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get call constructs a new presenter here. Whether the collaborators it receives are shared
 * or fresh is decided by the scope of the providers passed in, not by this class.
 */
public final class W2TheirProfileViewPresenter_Factory implements Factory<W2TheirProfileViewPresenter> {
  /**
   * Applied to every created presenter after its constructor returns, so the constructor itself
   * cannot rely on anything this injector sets.
   */
  private final MembersInjector<W2TheirProfileViewPresenter> membersInjector;
  private final Provider<TheirProfileView> theirProfileViewProvider;
  /**
   * Queried again on every get call, so each presenter receives the user id the provider yields at
   * that moment, not a value captured when the factory was built.
   */
  private final Provider<Long> userIdProvider;
  private final Provider<Words2Application> appProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<Words2ZTrackHelper> ztrackHelperProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<UserStatsManager> userStatsManagerProvider;
  private final Provider<DiscoverManager> discoverManagerProvider;
  private final Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider;
  private final Provider<BlockUsersManager> blockUsersManagerProvider;
  private final Provider<SecurityMenuDialogNavigator> securityMenuDialogNavigatorProvider;
  private final Provider<Words2UXActivityNavigator> words2UXActivityNavigatorProvider;
  private final Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;
  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;
  private final Provider<TheirProfileHeaderPresenter> theirProfileHeaderPresenterProvider;
  private final Provider<ComparativeStatsSection> comparativeStatsSectionProvider;
  private final Provider<FirstHeadToHeadSection> firstHeadToHeadSectionProvider;
  private final Provider<SecondHeadToHeadSection> secondHeadToHeadSectionProvider;
  private final Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider;
  private final Provider<Integer> countProvider;
  /**
   * The three Boolean providers share one type, so the compiler cannot catch a swap between them.
   * Their positions in the constructor, in create and in the get call must stay aligned with the
   * presenter's parameter order. For example, passing isSmallTabletProvider in the isTablet slot
   * would compile and silently hand the presenter the wrong flag.
   */
  private final Provider<Boolean> isTabletProvider;
  private final Provider<Boolean> isSmallTabletProvider;
  private final Provider<Boolean> isPhoneLayoutProvider;

  /**
   * Only stores its arguments and calls no provider. Building the factory is therefore cheap, and
   * dependencies are first resolved on the first get call.
   */
  public W2TheirProfileViewPresenter_Factory(
      MembersInjector<W2TheirProfileViewPresenter> membersInjector,
      Provider<TheirProfileView> theirProfileViewProvider,
      Provider<Long> userIdProvider,
      Provider<Words2Application> appProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2ZTrackHelper> ztrackHelperProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<UserStatsManager> userStatsManagerProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider,
      Provider<BlockUsersManager> blockUsersManagerProvider,
      Provider<SecurityMenuDialogNavigator> securityMenuDialogNavigatorProvider,
      Provider<Words2UXActivityNavigator> words2UXActivityNavigatorProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<TheirProfileHeaderPresenter> theirProfileHeaderPresenterProvider,
      Provider<ComparativeStatsSection> comparativeStatsSectionProvider,
      Provider<FirstHeadToHeadSection> firstHeadToHeadSectionProvider,
      Provider<SecondHeadToHeadSection> secondHeadToHeadSectionProvider,
      Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider,
      Provider<Integer> countProvider,
      Provider<Boolean> isTabletProvider,
      Provider<Boolean> isSmallTabletProvider,
      Provider<Boolean> isPhoneLayoutProvider) {
    // These asserts run only when the JVM has assertions enabled. With them off, a null provider
    // is stored as is, and the failure appears later as a NullPointerException inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert theirProfileViewProvider != null;
    this.theirProfileViewProvider = theirProfileViewProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert ztrackHelperProvider != null;
    this.ztrackHelperProvider = ztrackHelperProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert userStatsManagerProvider != null;
    this.userStatsManagerProvider = userStatsManagerProvider;
    assert discoverManagerProvider != null;
    this.discoverManagerProvider = discoverManagerProvider;
    assert brandedSoloPlayManagerProvider != null;
    this.brandedSoloPlayManagerProvider = brandedSoloPlayManagerProvider;
    assert blockUsersManagerProvider != null;
    this.blockUsersManagerProvider = blockUsersManagerProvider;
    assert securityMenuDialogNavigatorProvider != null;
    this.securityMenuDialogNavigatorProvider = securityMenuDialogNavigatorProvider;
    assert words2UXActivityNavigatorProvider != null;
    this.words2UXActivityNavigatorProvider = words2UXActivityNavigatorProvider;
    assert confirmationDialogNavigatorProvider != null;
    this.confirmationDialogNavigatorProvider = confirmationDialogNavigatorProvider;
    assert offlineDialogNavigatorProvider != null;
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
    assert theirProfileHeaderPresenterProvider != null;
    this.theirProfileHeaderPresenterProvider = theirProfileHeaderPresenterProvider;
    assert comparativeStatsSectionProvider != null;
    this.comparativeStatsSectionProvider = comparativeStatsSectionProvider;
    assert firstHeadToHeadSectionProvider != null;
    this.firstHeadToHeadSectionProvider = firstHeadToHeadSectionProvider;
    assert secondHeadToHeadSectionProvider != null;
    this.secondHeadToHeadSectionProvider = secondHeadToHeadSectionProvider;
    assert spacerPresenterFactoryProvider != null;
    this.spacerPresenterFactoryProvider = spacerPresenterFactoryProvider;
    assert countProvider != null;
    this.countProvider = countProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
    assert isSmallTabletProvider != null;
    this.isSmallTabletProvider = isSmallTabletProvider;
    assert isPhoneLayoutProvider != null;
    this.isPhoneLayoutProvider = isPhoneLayoutProvider;
  }

  /**
   * Holds no cache and no lock: two calls, even on different threads, each build and inject their
   * own presenter.
   */
  @Override
  public W2TheirProfileViewPresenter get() {
    // Java evaluates constructor arguments left to right, so the providers are queried in exactly
    // this order, which matters if any of them has side effects. injectMembers then applies the
    // members injector to the new presenter and returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new W2TheirProfileViewPresenter(
            theirProfileViewProvider.get(),
            userIdProvider.get(),
            appProvider.get(),
            userCenterProvider.get(),
            ztrackHelperProvider.get(),
            connectivityManagerProvider.get(),
            userStatsManagerProvider.get(),
            discoverManagerProvider.get(),
            brandedSoloPlayManagerProvider.get(),
            blockUsersManagerProvider.get(),
            securityMenuDialogNavigatorProvider.get(),
            words2UXActivityNavigatorProvider.get(),
            confirmationDialogNavigatorProvider.get(),
            offlineDialogNavigatorProvider.get(),
            theirProfileHeaderPresenterProvider.get(),
            comparativeStatsSectionProvider.get(),
            firstHeadToHeadSectionProvider.get(),
            secondHeadToHeadSectionProvider.get(),
            spacerPresenterFactoryProvider.get(),
            countProvider.get(),
            isTabletProvider.get(),
            isSmallTabletProvider.get(),
            isPhoneLayoutProvider.get()));
  }

  /**
   * Static entry point for wiring the graph that adds nothing beyond the constructor. Its
   * parameter order must match the constructor's exactly, because several parameters share a type.
   */
  public static Factory<W2TheirProfileViewPresenter> create(
      MembersInjector<W2TheirProfileViewPresenter> membersInjector,
      Provider<TheirProfileView> theirProfileViewProvider,
      Provider<Long> userIdProvider,
      Provider<Words2Application> appProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2ZTrackHelper> ztrackHelperProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<UserStatsManager> userStatsManagerProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider,
      Provider<BlockUsersManager> blockUsersManagerProvider,
      Provider<SecurityMenuDialogNavigator> securityMenuDialogNavigatorProvider,
      Provider<Words2UXActivityNavigator> words2UXActivityNavigatorProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<TheirProfileHeaderPresenter> theirProfileHeaderPresenterProvider,
      Provider<ComparativeStatsSection> comparativeStatsSectionProvider,
      Provider<FirstHeadToHeadSection> firstHeadToHeadSectionProvider,
      Provider<SecondHeadToHeadSection> secondHeadToHeadSectionProvider,
      Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider,
      Provider<Integer> countProvider,
      Provider<Boolean> isTabletProvider,
      Provider<Boolean> isSmallTabletProvider,
      Provider<Boolean> isPhoneLayoutProvider) {
    // Returns the concrete factory typed as the Factory interface, so callers depend only on get.
    return new W2TheirProfileViewPresenter_Factory(
        membersInjector,
        theirProfileViewProvider,
        userIdProvider,
        appProvider,
        userCenterProvider,
        ztrackHelperProvider,
        connectivityManagerProvider,
        userStatsManagerProvider,
        discoverManagerProvider,
        brandedSoloPlayManagerProvider,
        blockUsersManagerProvider,
        securityMenuDialogNavigatorProvider,
        words2UXActivityNavigatorProvider,
        confirmationDialogNavigatorProvider,
        offlineDialogNavigatorProvider,
        theirProfileHeaderPresenterProvider,
        comparativeStatsSectionProvider,
        firstHeadToHeadSectionProvider,
        secondHeadToHeadSectionProvider,
        spacerPresenterFactoryProvider,
        countProvider,
        isTabletProvider,
        isSmallTabletProvider,
        isPhoneLayoutProvider);
  }
}
