/*
 * Dagger factory that builds an EditProfileImageNavigator from an activity and an ExceptionLogger
 * supplied by providers. get creates the navigator with values fetched from both providers at that
 * moment, then runs the members injector on it and returns it. create wraps the constructor.
 */
package com.meldelix.words2.ui.editprofile.navigation;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} implementation for {@link EditProfileImageNavigator}.
 *
 * <p>This class supports dependency injection by creating new instances of {@code
 * EditProfileImageNavigator}, including injection of its members.
 */
public final class EditProfileImageNavigator_Factory implements Factory<EditProfileImageNavigator> {
  private final MembersInjector<EditProfileImageNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public EditProfileImageNavigator_Factory(
      MembersInjector<EditProfileImageNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {

    // Assertion checks only; with assertions disabled, a null provider fails later, when get calls
    // it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public EditProfileImageNavigator get() {
    // Both providers are queried on every call, so each returned navigator is a new instance.
    return MembersInjectors.injectMembers(
        membersInjector, new EditProfileImageNavigator(activityProvider.get(), exceptionLoggerProvider.get()));
  }

  /**
   * Static entry point that is the same as calling the constructor with these three arguments.
   */
  public static Factory<EditProfileImageNavigator> create(
      MembersInjector<EditProfileImageNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new EditProfileImageNavigator_Factory(membersInjector, activityProvider, exceptionLoggerProvider);
  }
}
