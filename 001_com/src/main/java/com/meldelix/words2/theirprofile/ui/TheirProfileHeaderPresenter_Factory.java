/*
 * Dagger factory that builds a TheirProfileHeaderPresenter from a navigator and a track helper
 * taken from their providers.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TheirProfileHeaderPresenter_Factory implements Factory<TheirProfileHeaderPresenter> {
  private final Provider<CreateGameAgainstUserDialogNavigator> navigatorProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public TheirProfileHeaderPresenter_Factory(
      Provider<CreateGameAgainstUserDialogNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public final TheirProfileHeaderPresenter get() {
    return new TheirProfileHeaderPresenter(navigatorProvider.get(), trackHelperProvider.get());
  }

  /**
   * Static entry point that only wraps the two providers; no presenter is built until get is
   * called.
   */
  public static Factory<TheirProfileHeaderPresenter> create(
      Provider<CreateGameAgainstUserDialogNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new TheirProfileHeaderPresenter_Factory(navigatorProvider, trackHelperProvider);
  }
}
