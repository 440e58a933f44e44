/*
 * Dagger factory that builds an EditProfileSelectorNavigator, which needs only the activity. get
 * takes the activity from its provider, constructs the navigator, runs the members injector on it
 * and returns it. create is a static alias for the constructor.
 */
package com.meldelix.words2.ui.editprofile.navigation;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} implementation for {@link EditProfileSelectorNavigator}.
 *
 * <p>This class supports dependency injection by creating new instances of {@code
 * EditProfileSelectorNavigator}, including injection of its members.
 */
public final class EditProfileSelectorNavigator_Factory implements Factory<EditProfileSelectorNavigator> {
  private final MembersInjector<EditProfileSelectorNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  public EditProfileSelectorNavigator_Factory(
      MembersInjector<EditProfileSelectorNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider) {

    // Checked only when assertions are enabled at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public EditProfileSelectorNavigator get() {
    // Builds a new navigator on each call; whether the activity is shared depends on the provider.
    return MembersInjectors.injectMembers(
        membersInjector, new EditProfileSelectorNavigator(activityProvider.get()));
  }

  public static Factory<EditProfileSelectorNavigator> create(
      MembersInjector<EditProfileSelectorNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider) {
    return new EditProfileSelectorNavigator_Factory(membersInjector, activityProvider);
  }
}
