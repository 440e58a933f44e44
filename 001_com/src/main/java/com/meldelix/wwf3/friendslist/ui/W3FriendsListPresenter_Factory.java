/*
 * Builds a W3FriendsListPresenter from twenty-two injected dependencies. The constructor and the
 * static create method only store one Provider per dependency, and nothing is resolved at that
 * point. Each call to get resolves every provider in a fixed order and passes the results by
 * position into the presenter constructor. Every get therefore yields a new presenter, while the
 * providers decide whether the dependencies inside it are shared. The providers are the only
 * state; they are set once and never reassigned.
 */
package com.meldelix.wwf3.friendslist.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.contacts.W2ContactsManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.friendslist.ui.FriendsListInviteFriendsPresenter;
import com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.socialscreen.ui.W3EmptySearchResultsPresenter;
import com.meldelix.wwf3.socialscreen.ui.W3FacebookSection;
import com.meldelix.wwf3.socialscreen.ui.W3ReferralsCellSocialPresenter;
import com.meldelix.wwf3.socialscreen.ui.W3ReferralsSection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3FriendsListPresenter_Factory implements Factory<W3FriendsListPresenter> {
  /**
   * Providers are held rather than instances, so each dependency is looked up only when get builds
   * a presenter, not when this factory is created.
   */
  private final Provider<Words2Application> application;

  private final Provider<ExceptionLogger> exceptionLogger;

  /**
   * Supplies the W3FriendsListView the presenter drives, whose interface exposes the header,
   * search and list-content setters.
   */
  private final Provider<W3FriendsListView> view;

  private final Provider<Words2UserCenter> userCenter;

  private final Provider<FacebookManager> facebookManager;

  private final Provider<W2ReferralsManager> referralsManager;

  private final Provider<W3ReferralsSection> referralsSection;

  private final Provider<FriendsListInviteFriendsPresenter> inviteFriendsPresenter;

  private final Provider<W3EmptySearchResultsPresenter> emptySearchResultsPresenter;

  private final Provider<W3ReferralsCellSocialPresenter> referralsCellSocialPresenter;

  /**
   * This is a provider of the cell-presenter factory, not of cells: the presenter receives the
   * factory itself and can make referral cells from it with create(user, searching).
   */
  private final Provider<W3ReferralsCellPresenterFactory> referralsCellPresenterFactory;

  private final Provider<W3FriendsListCellPresenterFactory> friendsListCellPresenterFactory;

  private final Provider<W3FacebookSection> facebookSection;

  private final Provider<W2ContactsManager> contactsManager;

  private final Provider<Words2ConnectivityManager> connectivityManager;

  private final Provider<OfflineDialogNavigator> offlineDialogNavigator;

  private final Provider<Words2ZTrackHelper> trackHelper;

  private final Provider<EventBus> eventBus;

  /**
   * The three Boolean providers share one type, so only their position tells them apart. Swapping
   * two of them in the constructor or in get would still compile but would feed the wrong flag to
   * the presenter.
   */
  private final Provider<Boolean> addSpacers;

  private final Provider<Boolean> facebookConnectPresenterUpperCase;

  private final Provider<Boolean> hasSearchHeader;

  private final Provider<W2SpacerPresenterFactory> spacerPresenterFactory;

  /**
   * Stores each provider in the field of the same name without calling it. A null provider is
   * therefore not noticed here; the failure comes only when get dereferences it.
   */
  public W3FriendsListPresenter_Factory(Provider<Words2Application> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<W3FriendsListView> viewProvider, Provider<Words2UserCenter> userCenterProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<W3ReferralsSection> referralsSectionProvider,
      Provider<FriendsListInviteFriendsPresenter> inviteFriendsPresenterProvider,
      Provider<W3EmptySearchResultsPresenter> emptySearchResultsPresenterProvider,
      Provider<W3ReferralsCellSocialPresenter> referralsCellSocialPresenterProvider,
      Provider<W3ReferralsCellPresenterFactory> referralsCellPresenterFactoryProvider,
      Provider<W3FriendsListCellPresenterFactory> friendsListCellPresenterFactoryProvider,
      Provider<W3FacebookSection> facebookSectionProvider,
      Provider<W2ContactsManager> contactsManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider, Provider<EventBus> eventBusProvider,
      Provider<Boolean> addSpacersProvider,
      Provider<Boolean> facebookConnectPresenterUpperCaseProvider,
      Provider<Boolean> hasSearchHeaderProvider,
      Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider) {
    this.application = applicationProvider;
    this.exceptionLogger = exceptionLoggerProvider;
    this.view = viewProvider;
    this.userCenter = userCenterProvider;
    this.facebookManager = facebookManagerProvider;
    this.referralsManager = referralsManagerProvider;
    this.referralsSection = referralsSectionProvider;
    this.inviteFriendsPresenter = inviteFriendsPresenterProvider;
    this.emptySearchResultsPresenter = emptySearchResultsPresenterProvider;
    this.referralsCellSocialPresenter = referralsCellSocialPresenterProvider;
    this.referralsCellPresenterFactory = referralsCellPresenterFactoryProvider;
    this.friendsListCellPresenterFactory = friendsListCellPresenterFactoryProvider;
    this.facebookSection = facebookSectionProvider;
    this.contactsManager = contactsManagerProvider;
    this.connectivityManager = connectivityManagerProvider;
    this.offlineDialogNavigator = offlineDialogNavigatorProvider;
    this.trackHelper = trackHelperProvider;
    this.eventBus = eventBusProvider;
    this.addSpacers = addSpacersProvider;
    this.facebookConnectPresenterUpperCase = facebookConnectPresenterUpperCaseProvider;
    this.hasSearchHeader = hasSearchHeaderProvider;
    this.spacerPresenterFactory = spacerPresenterFactoryProvider;
  }

  @java.lang.Override
  public W3FriendsListPresenter get() {
    // Calls each provider's get once, in constructor-parameter order, and passes the results by
    // position, so this argument order must match W3FriendsListPresenter's constructor exactly.
    // Nothing is cached, so two calls build two separate presenters.
    return new W3FriendsListPresenter(application.get(), exceptionLogger.get(), view.get(), userCenter.get(), facebookManager.get(), referralsManager.get(), referralsSection.get(), inviteFriendsPresenter.get(), emptySearchResultsPresenter.get(), referralsCellSocialPresenter.get(), referralsCellPresenterFactory.get(), friendsListCellPresenterFactory.get(), facebookSection.get(), contactsManager.get(), connectivityManager.get(), offlineDialogNavigator.get(), trackHelper.get(), eventBus.get(), addSpacers.get(), facebookConnectPresenterUpperCase.get(), hasSearchHeader.get(), spacerPresenterFactory.get());
  }

  /**
   * Static alternative to the constructor. It takes the same twenty-two providers in the same
   * order and returns the result typed only as Factory, so callers depend on the interface rather
   * than on this class.
   */
  public static Factory<W3FriendsListPresenter> create(
      Provider<Words2Application> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<W3FriendsListView> viewProvider, Provider<Words2UserCenter> userCenterProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<W3ReferralsSection> referralsSectionProvider,
      Provider<FriendsListInviteFriendsPresenter> inviteFriendsPresenterProvider,
      Provider<W3EmptySearchResultsPresenter> emptySearchResultsPresenterProvider,
      Provider<W3ReferralsCellSocialPresenter> referralsCellSocialPresenterProvider,
      Provider<W3ReferralsCellPresenterFactory> referralsCellPresenterFactoryProvider,
      Provider<W3FriendsListCellPresenterFactory> friendsListCellPresenterFactoryProvider,
      Provider<W3FacebookSection> facebookSectionProvider,
      Provider<W2ContactsManager> contactsManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider, Provider<EventBus> eventBusProvider,
      Provider<Boolean> addSpacersProvider,
      Provider<Boolean> facebookConnectPresenterUpperCaseProvider,
      Provider<Boolean> hasSearchHeaderProvider,
      Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider) {
    return new W3FriendsListPresenter_Factory(applicationProvider, exceptionLoggerProvider, viewProvider, userCenterProvider, facebookManagerProvider, referralsManagerProvider, referralsSectionProvider, inviteFriendsPresenterProvider, emptySearchResultsPresenterProvider, referralsCellSocialPresenterProvider, referralsCellPresenterFactoryProvider, friendsListCellPresenterFactoryProvider, facebookSectionProvider, contactsManagerProvider, connectivityManagerProvider, offlineDialogNavigatorProvider, trackHelperProvider, eventBusProvider, addSpacersProvider, facebookConnectPresenterUpperCaseProvider, hasSearchHeaderProvider, spacerPresenterFactoryProvider);
  }
}
