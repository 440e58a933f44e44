/*
 * Dagger factory that builds EditProfileGenderPresenter from navigator and analytics helper
 * providers and then applies member injection to it.
 */
package com.meldelix.words2.ui.editprofile.presenters;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.editprofile.navigation.EditProfileSelectorNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditProfileGenderPresenter_Factory implements Factory<EditProfileGenderPresenter> {
  private final MembersInjector<EditProfileGenderPresenter> membersInjector;

  private final Provider<EditProfileSelectorNavigator> navigatorProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public EditProfileGenderPresenter_Factory(
      MembersInjector<EditProfileGenderPresenter> membersInjector,
      Provider<EditProfileSelectorNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    // These null checks take effect only when Java assertions are enabled; otherwise a null
    // provider throws later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public EditProfileGenderPresenter get() {
    // A new presenter is built on every call; fields not set by the constructor are filled by the
    // members injector afterwards.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EditProfileGenderPresenter(navigatorProvider.get(), trackHelperProvider.get()));
  }

  /**
   * Static creator that forwards both providers and the injector to the constructor.
   */
  public static Factory<EditProfileGenderPresenter> create(
      MembersInjector<EditProfileGenderPresenter> membersInjector,
      Provider<EditProfileSelectorNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new EditProfileGenderPresenter_Factory(
        membersInjector, navigatorProvider, trackHelperProvider);
  }
}
