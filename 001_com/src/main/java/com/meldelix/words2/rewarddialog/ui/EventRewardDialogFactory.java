/*
 * Builds EventRewardDialog instances by combining the activity and data supplied at each call with
 * the application, user center and exception logger taken from injected providers.
 */
package com.meldelix.words2.rewarddialog.ui;

import android.app.Activity;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;
import javax.inject.Provider;

public final class EventRewardDialogFactory {
  
  private final Provider<Words2Application> applicationProvider;
  
  private final Provider<Words2UserCenter> userCenterProvider;
  
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  
  @Inject
  public EventRewardDialogFactory(Provider<Words2Application> applicationProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }
  
  /**
   * Calls get on every provider for each dialog, so dependencies are resolved at create time
   * rather than when the factory is built; whether they are shared instances depends on their
   * bindings.
   */
  public EventRewardDialog create(Activity activity, GenericRewardDialogData data) {
    return new EventRewardDialog(activity, data, this.applicationProvider.get(), this.userCenterProvider.get(), this.exceptionLoggerProvider.get());
  }
}
