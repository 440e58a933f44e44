/*
 * Dagger Factory that produces EventRewardDialogFactory for the object graph, passing it the three
 * providers themselves rather than values taken from them.
 */
package com.meldelix.words2.rewarddialog.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventRewardDialogFactory_Factory
    implements Factory<EventRewardDialogFactory> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public EventRewardDialogFactory_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public EventRewardDialogFactory get() {
    // Each get returns a new factory, but all of them share the same provider objects, so
    // dependencies are looked up only when a dialog is actually created.
    return new EventRewardDialogFactory(applicationProvider, userCenterProvider, exceptionLoggerProvider);
  }

  /**
   * Static alternative to the constructor, with the same arguments.
   */
  public static Factory<EventRewardDialogFactory> create(
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new EventRewardDialogFactory_Factory(applicationProvider, userCenterProvider, exceptionLoggerProvider);
  }
}
