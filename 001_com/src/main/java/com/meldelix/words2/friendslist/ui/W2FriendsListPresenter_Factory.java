/*
 * Builds friends-list presenters from fourteen providers. The constructor, or create, only stores
 * the providers. Each call to get() asks every provider for one value, in the order the fields are
 * declared, and passes the results by position to the W2FriendsListPresenter constructor. Whether
 * a dependency is fresh or shared between presenters is decided by the provider that supplies it,
 * not by this class.
 */
package com.meldelix.words2.friendslist.ui;


import com.meldelix.words2.ui.friendslist.FriendsListView;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.friendslist.domain.FriendsListOrderingEOSConfig;
import com.meldelix.words2.permissions.domain.ShouldRequestPermissionUseCase;
import com.meldelix.words2.permissions.ui.RequestPermissionNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2FriendsListPresenter_Factory implements Factory<W2FriendsListPresenter> {
  private final Provider<FriendsListView> friendsListViewProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  /**
   * This provider supplies a separate presenter for the invite section, which the friends-list
   * presenter receives as a plain constructor argument.
   */
  private final Provider<FriendsListInviteFriendsPresenter> inviteFriendsPresenterProvider;

  private final Provider<FriendsListCellPresenterFactory> cellPresenterFactoryProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * The three flag providers have the same type, Boolean, and carry no other marker. Their meaning
   * comes only from their position in the constructor, create and the presenter constructor, so
   * reordering them silently swaps the flags.
   */
  private final Provider<Boolean> flagOneProvider;

  private final Provider<Boolean> flagTwoProvider;

  private final Provider<Boolean> flagThreeProvider;

  /**
   * This factory is handed to the presenter as it is. Any spacer presenters are built later
   * through it, not when get() runs.
   */
  private final Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider;

  private final Provider<ShouldRequestPermissionUseCase> shouldRequestPermissionUseCaseProvider;

  private final Provider<RequestPermissionNavigator> requestPermissionNavigatorProvider;

  /**
   * This supplies the ordering configuration, last in the argument order. Adding a dependency
   * means changing the field list, both parameter lists and the argument list in get() in the same
   * order.
   */
  private final Provider<FriendsListOrderingEOSConfig> orderingConfigProvider;

  /**
   * No provider is called here, so a failing provider only shows up at the first call to get().
   */
  public W2FriendsListPresenter_Factory(Provider<FriendsListView> friendsListViewProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<FriendsListInviteFriendsPresenter> inviteFriendsPresenterProvider,
      Provider<FriendsListCellPresenterFactory> cellPresenterFactoryProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Boolean> flagOneProvider,
      Provider<Boolean> flagTwoProvider,
      Provider<Boolean> flagThreeProvider,
      Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider,
      Provider<ShouldRequestPermissionUseCase> shouldRequestPermissionUseCaseProvider,
      Provider<RequestPermissionNavigator> requestPermissionNavigatorProvider,
      Provider<FriendsListOrderingEOSConfig> orderingConfigProvider) {
    this.friendsListViewProvider = friendsListViewProvider;
    this.userCenterProvider = userCenterProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.inviteFriendsPresenterProvider = inviteFriendsPresenterProvider;
    this.cellPresenterFactoryProvider = cellPresenterFactoryProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.eventBusProvider = eventBusProvider;
    this.flagOneProvider = flagOneProvider;
    this.flagTwoProvider = flagTwoProvider;
    this.flagThreeProvider = flagThreeProvider;
    this.spacerPresenterFactoryProvider = spacerPresenterFactoryProvider;
    this.shouldRequestPermissionUseCaseProvider = shouldRequestPermissionUseCaseProvider;
    this.requestPermissionNavigatorProvider = requestPermissionNavigatorProvider;
    this.orderingConfigProvider = orderingConfigProvider;
  }

  @Override
  public W2FriendsListPresenter get() {
    // Each call creates a new presenter. Providers run strictly left to right, so if one throws,
    // the providers after it are not called and no presenter is returned.
    return new W2FriendsListPresenter(friendsListViewProvider.get(), userCenterProvider.get(), facebookManagerProvider.get(), inviteFriendsPresenterProvider.get(), cellPresenterFactoryProvider.get(), trackHelperProvider.get(), eventBusProvider.get(), flagOneProvider.get(), flagTwoProvider.get(), flagThreeProvider.get(), spacerPresenterFactoryProvider.get(), shouldRequestPermissionUseCaseProvider.get(), requestPermissionNavigatorProvider.get(), orderingConfigProvider.get());
  }

  /**
   * create does the same as the constructor but returns the factory through the Factory interface.
   */
  public static Factory<W2FriendsListPresenter> create(
      Provider<FriendsListView> friendsListViewProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<FriendsListInviteFriendsPresenter> inviteFriendsPresenterProvider,
      Provider<FriendsListCellPresenterFactory> cellPresenterFactoryProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Boolean> flagOneProvider,
      Provider<Boolean> flagTwoProvider,
      Provider<Boolean> flagThreeProvider,
      Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider,
      Provider<ShouldRequestPermissionUseCase> shouldRequestPermissionUseCaseProvider,
      Provider<RequestPermissionNavigator> requestPermissionNavigatorProvider,
      Provider<FriendsListOrderingEOSConfig> orderingConfigProvider) {
    return new W2FriendsListPresenter_Factory(friendsListViewProvider, userCenterProvider, facebookManagerProvider, inviteFriendsPresenterProvider, cellPresenterFactoryProvider, trackHelperProvider, eventBusProvider, flagOneProvider, flagTwoProvider, flagThreeProvider, spacerPresenterFactoryProvider, shouldRequestPermissionUseCaseProvider, requestPermissionNavigatorProvider, orderingConfigProvider);
  }
}
