/*
 * Dagger factory that builds EditProfilePasswordPresenter from an analytics helper provider and
 * then runs member injection on it.
 */
package com.meldelix.words2.ui.editprofile.presenters;

import com.meldelix.words2.analytics.Words2ZTrackHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditProfilePasswordPresenter_Factory implements Factory<EditProfilePasswordPresenter> {
  private final MembersInjector<EditProfilePasswordPresenter> membersInjector;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public EditProfilePasswordPresenter_Factory(
      MembersInjector<EditProfilePasswordPresenter> membersInjector,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    // These checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public EditProfilePasswordPresenter get() {
    // Each call constructs a new presenter; injected members are filled after construction, so the
    // constructor cannot rely on them.
    return MembersInjectors.injectMembers(
        membersInjector, new EditProfilePasswordPresenter(trackHelperProvider.get()));
  }

  /**
   * Static creator that forwards both arguments to the constructor.
   */
  public static Factory<EditProfilePasswordPresenter> create(
      MembersInjector<EditProfilePasswordPresenter> membersInjector,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new EditProfilePasswordPresenter_Factory(membersInjector, trackHelperProvider);
  }
}
