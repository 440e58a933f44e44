/*
 * Builds an EditProfilePresenter on each get() call. It fetches a navigator and a track helper
 * from their providers, passes them to the presenter constructor in that order, then applies the
 * members injector to the new instance and returns it. The constructor keeps the three inputs
 * unchanged, and create() simply calls it. get() caches nothing, so every call yields a new
 * presenter.
 */
package com.meldelix.words2.ui.settings.presenter;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.navigators.EditProfileNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditProfilePresenter_Factory implements Factory<EditProfilePresenter> {
  private final MembersInjector<EditProfilePresenter> membersInjector;

  private final Provider<EditProfileNavigator> navigatorProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public EditProfilePresenter_Factory(MembersInjector<EditProfilePresenter> membersInjector,
      Provider<EditProfileNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    // These null checks take effect only when Java assertions are enabled; otherwise a null
    // provider fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public EditProfilePresenter get() {
    // Members injection runs only after the constructor has returned, so injected members are
    // unavailable inside the presenter's constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EditProfilePresenter(navigatorProvider.get(), trackHelperProvider.get()));
  }

  public static Factory<EditProfilePresenter> create(
      MembersInjector<EditProfilePresenter> membersInjector,
      Provider<EditProfileNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new EditProfilePresenter_Factory(membersInjector, navigatorProvider, trackHelperProvider);
  }
}
