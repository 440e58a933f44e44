/*
 * Builds a W2TheirProfileViewPresenter through Dagger's Factory interface from one Provider per
 * constructor argument. create and the public constructor both just capture the providers; nothing
 * is resolved until get is called. Each call to get asks every provider for a value in turn and
 * passes them positionally into the presenter constructor, so each call yields a new presenter,
 * and each new presenter registers itself with the connectivity manager it receives.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivityNavigator;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.wwf3.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userstats.domain.UserStatsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2TheirProfileViewPresenter_Factory implements Factory<W2TheirProfileViewPresenter> {
  /**
   * Supplies the view the presenter is bound to through its base class.
   */
  private final Provider<TheirProfileView> viewProvider;

  /**
   * Boxed Long; it is unboxed to the primitive opponent id on each get, so a provider returning
   * null would throw NullPointerException there.
   */
  private final Provider<Long> opponentIdProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<UserStatsManager> userStatsManagerProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  /**
   * Used only by the presenter's constructor to decide once whether the opponent is a branded solo
   * play bot; the presenter keeps no reference to it.
   */
  private final Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider;

  private final Provider<BlockUsersManager> blockUsersManagerProvider;

  private final Provider<SecurityMenuDialogNavigator> securityMenuNavigatorProvider;

  private final Provider<Words2UXActivityNavigator> activityNavigatorProvider;

  private final Provider<ConfirmationDialogNavigator> confirmationNavigatorProvider;

  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

  private final Provider<TheirProfileHeaderPresenter> headerPresenterProvider;

  private final Provider<ComparativeStatsSection> comparativeStatsSectionProvider;

  private final Provider<FirstHeadToHeadSection> firstHeadToHeadSectionProvider;

  private final Provider<SecondHeadToHeadSection> secondHeadToHeadSectionProvider;

  private final Provider<ChatMuteEOSConfig> chatMuteConfigProvider;

  /**
   * Supplies the factory the presenter calls for a new spacer row each time it rebuilds its list.
   */
  private final Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider;

  /**
   * Boxed Integer unboxed into the presenter's span size, applied to every row it builds.
   */
  private final Provider<Integer> spanSizeProvider;

  /**
   * The four boolean providers are boxed and unboxed on each get; their order here matches the
   * constructor's, where isTablet, useSpacer and showOfflineDialog are separate parameters of the
   * same type, so swapping two would still compile but change behaviour.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<Boolean> useSpacerProvider;

  private final Provider<Boolean> showOfflineDialogProvider;

  /**
   * Stores the providers as given; none is called here, so construction has no side effects on the
   * app's managers.
   */
  public W2TheirProfileViewPresenter_Factory(
      Provider<TheirProfileView> viewProvider,
      Provider<Long> opponentIdProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<UserStatsManager> userStatsManagerProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider,
      Provider<BlockUsersManager> blockUsersManagerProvider,
      Provider<SecurityMenuDialogNavigator> securityMenuNavigatorProvider,
      Provider<Words2UXActivityNavigator> activityNavigatorProvider,
      Provider<ConfirmationDialogNavigator> confirmationNavigatorProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<TheirProfileHeaderPresenter> headerPresenterProvider,
      Provider<ComparativeStatsSection> comparativeStatsSectionProvider,
      Provider<FirstHeadToHeadSection> firstHeadToHeadSectionProvider,
      Provider<SecondHeadToHeadSection> secondHeadToHeadSectionProvider,
      Provider<ChatMuteEOSConfig> chatMuteConfigProvider,
      Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider,
      Provider<Integer> spanSizeProvider,
      Provider<Boolean> isTabletProvider,
      Provider<Boolean> useSpacerProvider,
      Provider<Boolean> showOfflineDialogProvider) {
    this.viewProvider = viewProvider;
    this.opponentIdProvider = opponentIdProvider;
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.userStatsManagerProvider = userStatsManagerProvider;
    this.discoverManagerProvider = discoverManagerProvider;
    this.brandedSoloPlayManagerProvider = brandedSoloPlayManagerProvider;
    this.blockUsersManagerProvider = blockUsersManagerProvider;
    this.securityMenuNavigatorProvider = securityMenuNavigatorProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.confirmationNavigatorProvider = confirmationNavigatorProvider;
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
    this.headerPresenterProvider = headerPresenterProvider;
    this.comparativeStatsSectionProvider = comparativeStatsSectionProvider;
    this.firstHeadToHeadSectionProvider = firstHeadToHeadSectionProvider;
    this.secondHeadToHeadSectionProvider = secondHeadToHeadSectionProvider;
    this.chatMuteConfigProvider = chatMuteConfigProvider;
    this.spacerPresenterFactoryProvider = spacerPresenterFactoryProvider;
    this.spanSizeProvider = spanSizeProvider;
    this.isTabletProvider = isTabletProvider;
    this.useSpacerProvider = useSpacerProvider;
    this.showOfflineDialogProvider = showOfflineDialogProvider;
  }

  /**
   * Resolves all providers on every call, so a provider that returns new instances gives each
   * presenter its own collaborators, while one that returns a shared instance gives them the same
   * one.
   */
  @Override
  public W2TheirProfileViewPresenter get() {
    // The argument order must match the presenter constructor exactly; several adjacent parameters
    // share a type, so a mismatch would compile and silently misassign values.
    return new W2TheirProfileViewPresenter(
        viewProvider.get(),
        opponentIdProvider.get(),
        applicationProvider.get(),
        userCenterProvider.get(),
        trackHelperProvider.get(),
        connectivityManagerProvider.get(),
        userStatsManagerProvider.get(),
        discoverManagerProvider.get(),
        brandedSoloPlayManagerProvider.get(),
        blockUsersManagerProvider.get(),
        securityMenuNavigatorProvider.get(),
        activityNavigatorProvider.get(),
        confirmationNavigatorProvider.get(),
        offlineDialogNavigatorProvider.get(),
        headerPresenterProvider.get(),
        comparativeStatsSectionProvider.get(),
        firstHeadToHeadSectionProvider.get(),
        secondHeadToHeadSectionProvider.get(),
        chatMuteConfigProvider.get(),
        spacerPresenterFactoryProvider.get(),
        spanSizeProvider.get(),
        isTabletProvider.get(),
        useSpacerProvider.get(),
        showOfflineDialogProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor; it returns the factory typed as
   * Factory so callers depend only on the interface.
   */
  public static Factory<W2TheirProfileViewPresenter> create(
      Provider<TheirProfileView> viewProvider,
      Provider<Long> opponentIdProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<UserStatsManager> userStatsManagerProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider,
      Provider<BlockUsersManager> blockUsersManagerProvider,
      Provider<SecurityMenuDialogNavigator> securityMenuNavigatorProvider,
      Provider<Words2UXActivityNavigator> activityNavigatorProvider,
      Provider<ConfirmationDialogNavigator> confirmationNavigatorProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<TheirProfileHeaderPresenter> headerPresenterProvider,
      Provider<ComparativeStatsSection> comparativeStatsSectionProvider,
      Provider<FirstHeadToHeadSection> firstHeadToHeadSectionProvider,
      Provider<SecondHeadToHeadSection> secondHeadToHeadSectionProvider,
      Provider<ChatMuteEOSConfig> chatMuteConfigProvider,
      Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider,
      Provider<Integer> spanSizeProvider,
      Provider<Boolean> isTabletProvider,
      Provider<Boolean> useSpacerProvider,
      Provider<Boolean> showOfflineDialogProvider) {
    return new W2TheirProfileViewPresenter_Factory(
        viewProvider,
        opponentIdProvider,
        applicationProvider,
        userCenterProvider,
        trackHelperProvider,
        connectivityManagerProvider,
        userStatsManagerProvider,
        discoverManagerProvider,
        brandedSoloPlayManagerProvider,
        blockUsersManagerProvider,
        securityMenuNavigatorProvider,
        activityNavigatorProvider,
        confirmationNavigatorProvider,
        offlineDialogNavigatorProvider,
        headerPresenterProvider,
        comparativeStatsSectionProvider,
        firstHeadToHeadSectionProvider,
        secondHeadToHeadSectionProvider,
        chatMuteConfigProvider,
        spacerPresenterFactoryProvider,
        spanSizeProvider,
        isTabletProvider,
        useSpacerProvider,
        showOfflineDialogProvider);
  }
}
