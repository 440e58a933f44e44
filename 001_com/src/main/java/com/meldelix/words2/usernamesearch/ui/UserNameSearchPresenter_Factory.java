/*
 * Dagger factory for UserNameSearchPresenter. It holds one provider per constructor argument and
 * resolves both only when get is called.
 */
package com.meldelix.words2.usernamesearch.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.game.ui.CreateGameSearchUserNameNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserNameSearchPresenter_Factory implements Factory<UserNameSearchPresenter> {
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<CreateGameSearchUserNameNavigator> navigatorProvider;

  public UserNameSearchPresenter_Factory(
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<CreateGameSearchUserNameNavigator> navigatorProvider) {
    this.trackHelperProvider = trackHelperProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public UserNameSearchPresenter get() {
    // Builds a new presenter on each call, and each presenter reads its title and subtitle from
    // resources again.
    return new UserNameSearchPresenter(trackHelperProvider.get(), navigatorProvider.get());
  }

  public static Factory<UserNameSearchPresenter> create(
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<CreateGameSearchUserNameNavigator> navigatorProvider) {
    // Static equivalent of the constructor.
    return new UserNameSearchPresenter_Factory(trackHelperProvider, navigatorProvider);
  }
}
