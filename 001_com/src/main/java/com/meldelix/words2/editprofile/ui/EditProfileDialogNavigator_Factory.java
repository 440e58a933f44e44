/*
 * Builds EditProfileDialogNavigator instances from an activity provider and an application
 * provider. create() only stores the two providers, and each get() reads both and constructs a new
 * navigator, with no caching between calls.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileDialogNavigator_Factory implements Factory<EditProfileDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2Application> applicationProvider;

  public EditProfileDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider) {
    this.activityProvider = activityProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EditProfileDialogNavigator get() {
    // Argument order matches the navigator constructor: activity first, then application.
    return new EditProfileDialogNavigator(activityProvider.get(), applicationProvider.get());
  }

  public static Factory<EditProfileDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider) {
    return new EditProfileDialogNavigator_Factory(activityProvider, applicationProvider);
  }
}
