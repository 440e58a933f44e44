/*
 * Creates a new EditProfileNavigator per get call. The activity, user center and exception logger
 * are each resolved from their providers at that moment, and the members injector is then run on
 * the constructed navigator. The static create method forwards its arguments unchanged to the
 * constructor. Nothing is cached between calls.
 */
package com.meldelix.words2.navigators;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class EditProfileNavigator_Factory implements Factory<EditProfileNavigator> {
  /**
   * Applied after construction, so fields or methods marked for injection on the navigator are
   * filled in.
   */
  private final MembersInjector<EditProfileNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public EditProfileNavigator_Factory(
      MembersInjector<EditProfileNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // These checks only run with assertions enabled. Otherwise null providers are kept and fail
    // later when get dereferences them.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public EditProfileNavigator get() {
    // Providers are queried in constructor-argument order on each call, so sharing of these
    // dependencies depends entirely on how each provider is scoped.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EditProfileNavigator(
            activityProvider.get(), userCenterProvider.get(), exceptionLoggerProvider.get()));
  }

  /**
   * This is equivalent to calling the constructor and is the form used when the factory is wired
   * up statically.
   */
  public static Factory<EditProfileNavigator> create(
      MembersInjector<EditProfileNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new EditProfileNavigator_Factory(
        membersInjector, activityProvider, userCenterProvider, exceptionLoggerProvider);
  }
}
