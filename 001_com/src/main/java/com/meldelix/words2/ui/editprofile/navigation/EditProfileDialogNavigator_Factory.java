/*
 * Dagger factory that builds an EditProfileDialogNavigator on demand. The constructor stores a
 * members injector and two providers. get asks the providers for the activity and the application,
 * passes them to the navigator constructor, then runs the members injector on the new instance
 * before returning it. create is a static shorthand for the constructor.
 */
package com.meldelix.words2.ui.editprofile.navigation;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} implementation for {@link EditProfileDialogNavigator}.
 *
 * <p>This class supports dependency injection by creating new instances of {@code
 * EditProfileDialogNavigator}, including injection of its members.
 */
public final class EditProfileDialogNavigator_Factory implements Factory<EditProfileDialogNavigator> {
  private final MembersInjector<EditProfileDialogNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<Words2Application> applicationProvider;

  public EditProfileDialogNavigator_Factory(
      MembersInjector<EditProfileDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider) {

    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored as it is and fails later, when get uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EditProfileDialogNavigator get() {
    // Each call builds a new navigator, and nothing is cached here, so any sharing of the activity
    // or application depends on the providers.
    return MembersInjectors.injectMembers(
        membersInjector, new EditProfileDialogNavigator(activityProvider.get(), applicationProvider.get()));
  }

  public static Factory<EditProfileDialogNavigator> create(
      MembersInjector<EditProfileDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider) {
    return new EditProfileDialogNavigator_Factory(membersInjector, activityProvider, applicationProvider);
  }
}
