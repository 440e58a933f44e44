/*
 * Dagger factory for XPromoNavigator. get() draws an activity and an ExceptionLogger from its
 * providers, constructs a fresh navigator with them, and runs the members injector on it before
 * returning it. create() is a static shortcut to the constructor that takes the same arguments in
 * the same order.
 */
package com.meldelix.words2.navigators;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class XPromoNavigator_Factory implements Factory<XPromoNavigator> {
  private final MembersInjector<XPromoNavigator> membersInjector;
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public XPromoNavigator_Factory(
      MembersInjector<XPromoNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // The null checks apply only when assertions are enabled; without them a null provider fails
    // at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public XPromoNavigator get() {
    // A new navigator is made per call, so nothing is shared between calls except what the
    // providers themselves share.
    return MembersInjectors.injectMembers(
        membersInjector, new XPromoNavigator(activityProvider.get(), exceptionLoggerProvider.get()));
  }

  public static Factory<XPromoNavigator> create(
      MembersInjector<XPromoNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new XPromoNavigator_Factory(
        membersInjector, activityProvider, exceptionLoggerProvider);
  }
}
