/*
 * Dagger factory that builds a Words3UXActivityNavigator from a Provider of the base activity. get
 * resolves the provider on every call, so each call returns a new navigator bound to whatever
 * activity the provider returns at that moment; newWords3UXActivityNavigator serves callers that
 * already hold the activity.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words3UXActivityNavigator_Factory
  implements Factory<Words3UXActivityNavigator> {
  public final Provider<Words2UXBaseActivity> activityProvider;

  public Words3UXActivityNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Words3UXActivityNavigator get() {
    return provideInstance(activityProvider);
  }

  public static Words3UXActivityNavigator_Factory create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new Words3UXActivityNavigator_Factory(activityProvider);
  }

  public static Words3UXActivityNavigator newWords3UXActivityNavigator(
      Words2UXBaseActivity activity) {
    return new Words3UXActivityNavigator(activity);
  }

  public static Words3UXActivityNavigator provideInstance(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new Words3UXActivityNavigator(activityProvider.get());
  }
}
