/*
 * Dagger factory for UserNameSearchPresenter. Each get call draws a track helper and a navigator
 * from their providers, in that order, builds a new presenter with them, and then runs the members
 * injector on it.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.navigators.CreateGameSearchUserNameNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserNameSearchPresenter_Factory
    implements Factory<UserNameSearchPresenter> {
  private final MembersInjector<UserNameSearchPresenter> membersInjector;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<CreateGameSearchUserNameNavigator> navigatorProvider;

  public UserNameSearchPresenter_Factory(
      MembersInjector<UserNameSearchPresenter> membersInjector,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<CreateGameSearchUserNameNavigator> navigatorProvider) {
    // These null checks happen only when the JVM has assertions enabled; otherwise a null argument
    // is stored and not caught here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final UserNameSearchPresenter get() {
    // The provider order must match the constructor's parameter order: track helper first, then
    // navigator.
    return MembersInjectors.injectMembers(
        membersInjector, new UserNameSearchPresenter(
            trackHelperProvider.get(), 
            navigatorProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor with the same three arguments.
   */
  public static Factory<UserNameSearchPresenter> create(
      MembersInjector<UserNameSearchPresenter> membersInjector,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<CreateGameSearchUserNameNavigator> navigatorProvider) {
    return new UserNameSearchPresenter_Factory(membersInjector, trackHelperProvider, navigatorProvider);
  }
}
