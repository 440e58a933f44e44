/*
 * Builds W2FriendsListPresenter instances for Dagger, taking one Provider per constructor argument
 * plus a MembersInjector. The constructor stores these after assertion checks, and get() pulls a
 * value from each provider, constructs the presenter, then runs member injection on it. The static
 * create method is the entry point used to wire this factory, and it simply forwards to the
 * constructor. Nothing is cached here, so every get() call produces a new presenter.
 */
package com.meldelix.words2.ui.friendslist;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.permissions.RequestPermissionNavigator;
import com.meldelix.words2.permissions.ShouldRequestPermissionUseCase;
import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W2FriendsListPresenter_Factory implements Factory<W2FriendsListPresenter> {
  /**
   * Runs field and method injection on each presenter after construction, so those injected
   * members are not yet set while the presenter constructor runs.
   */
  private final MembersInjector<W2FriendsListPresenter> membersInjector;

  private final Provider<FriendsListView> friendsListViewProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<FriendsListInviteFriendsPresenter> inviteFriendsPresenterProvider;

  private final Provider<FriendsListCellPresenterFactory> cellPresenterFactoryProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * The three flag providers share the type Boolean, so only their position tells them apart;
   * swapping any two in the constructor, in create, or in get() still compiles but passes the
   * wrong flag to the presenter.
   */
  private final Provider<Boolean> flag1Provider;

  private final Provider<Boolean> flag2Provider;

  private final Provider<Boolean> flag3Provider;

  private final Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider;

  private final Provider<ShouldRequestPermissionUseCase> shouldRequestPermissionUseCaseProvider;

  private final Provider<RequestPermissionNavigator> requestPermissionNavigatorProvider;

  public W2FriendsListPresenter_Factory(
      MembersInjector<W2FriendsListPresenter> membersInjector,
      Provider<FriendsListView> friendsListViewProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<FriendsListInviteFriendsPresenter> inviteFriendsPresenterProvider,
      Provider<FriendsListCellPresenterFactory> cellPresenterFactoryProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Boolean> flag1Provider,
      Provider<Boolean> flag2Provider,
      Provider<Boolean> flag3Provider,
      Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider,
      Provider<ShouldRequestPermissionUseCase> shouldRequestPermissionUseCaseProvider,
      Provider<RequestPermissionNavigator> requestPermissionNavigatorProvider) {
    // These assert statements only check anything when the JVM runs with assertions enabled;
    // otherwise a null provider is stored silently and fails later with a NullPointerException
    // when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert friendsListViewProvider != null;
    this.friendsListViewProvider = friendsListViewProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
    assert inviteFriendsPresenterProvider != null;
    this.inviteFriendsPresenterProvider = inviteFriendsPresenterProvider;
    assert cellPresenterFactoryProvider != null;
    this.cellPresenterFactoryProvider = cellPresenterFactoryProvider;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert flag1Provider != null;
    this.flag1Provider = flag1Provider;
    assert flag2Provider != null;
    this.flag2Provider = flag2Provider;
    assert flag3Provider != null;
    this.flag3Provider = flag3Provider;
    assert spacerPresenterFactoryProvider != null;
    this.spacerPresenterFactoryProvider = spacerPresenterFactoryProvider;
    assert shouldRequestPermissionUseCaseProvider != null;
    this.shouldRequestPermissionUseCaseProvider = shouldRequestPermissionUseCaseProvider;
    assert requestPermissionNavigatorProvider != null;
    this.requestPermissionNavigatorProvider = requestPermissionNavigatorProvider;
  }

  /**
   * Each call queries every provider again in constructor argument order, so whether the view,
   * user center or other dependencies are shared between presenters depends only on how their
   * providers are bound, not on this factory.
   */
  @Override
  public W2FriendsListPresenter get() {
    // The presenter is constructed first and then handed to MembersInjectors.injectMembers, which
    // applies the members injector to that same instance and returns it, so callers always receive
    // a fully injected object.
    return MembersInjectors.injectMembers(membersInjector, new W2FriendsListPresenter(
        friendsListViewProvider.get(),
        userCenterProvider.get(),
        facebookManagerProvider.get(),
        inviteFriendsPresenterProvider.get(),
        cellPresenterFactoryProvider.get(),
        trackHelperProvider.get(),
        eventBusProvider.get(),
        flag1Provider.get(),
        flag2Provider.get(),
        flag3Provider.get(),
        spacerPresenterFactoryProvider.get(),
        shouldRequestPermissionUseCaseProvider.get(),
        requestPermissionNavigatorProvider.get()));
  }

  /**
   * Takes the same fourteen arguments in the same order as the constructor, and the caller must
   * keep the three Boolean flag providers in their intended slots because the types cannot catch a
   * mix-up.
   */
  public static Factory<W2FriendsListPresenter> create(
      MembersInjector<W2FriendsListPresenter> membersInjector,
      Provider<FriendsListView> friendsListViewProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<FriendsListInviteFriendsPresenter> inviteFriendsPresenterProvider,
      Provider<FriendsListCellPresenterFactory> cellPresenterFactoryProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Boolean> flag1Provider,
      Provider<Boolean> flag2Provider,
      Provider<Boolean> flag3Provider,
      Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider,
      Provider<ShouldRequestPermissionUseCase> shouldRequestPermissionUseCaseProvider,
      Provider<RequestPermissionNavigator> requestPermissionNavigatorProvider) {  
    // Returns the concrete factory under the Factory interface, so callers depend only on get()
    // and not on this class.
    return new W2FriendsListPresenter_Factory(
            membersInjector, friendsListViewProvider, userCenterProvider, facebookManagerProvider, inviteFriendsPresenterProvider, cellPresenterFactoryProvider, trackHelperProvider, eventBusProvider, flag1Provider, flag2Provider, flag3Provider, spacerPresenterFactoryProvider, shouldRequestPermissionUseCaseProvider, requestPermissionNavigatorProvider);
  }
}
