/*
 * Dagger Factory that builds an EventRewardDialog straight from the graph, taking all five
 * constructor arguments from providers, including the activity and the dialog data. This path
 * needs Activity and GenericRewardDialogData to be bound in the graph, whereas
 * EventRewardDialogFactory takes those two from the caller.
 */
package com.meldelix.words2.rewarddialog.ui;

import android.app.Activity;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventRewardDialog_Factory implements Factory<EventRewardDialog> {
  private final Provider<Activity> activityProvider;

  private final Provider<GenericRewardDialogData> dataProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public EventRewardDialog_Factory(Provider<Activity> activityProvider,
      Provider<GenericRewardDialogData> dataProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.activityProvider = activityProvider;
    this.dataProvider = dataProvider;
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public EventRewardDialog get() {
    // Every get calls each provider once and constructs a new dialog, which inflates and
    // configures its whole view hierarchy inside the constructor.
    return new EventRewardDialog(activityProvider.get(), dataProvider.get(), applicationProvider.get(), userCenterProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<EventRewardDialog> create(Provider<Activity> activityProvider,
      Provider<GenericRewardDialogData> dataProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // Static alternative to the constructor, taking the same five providers.
    return new EventRewardDialog_Factory(activityProvider, dataProvider, applicationProvider, userCenterProvider, exceptionLoggerProvider);
  }

}
