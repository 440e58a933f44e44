/*
 * Dagger factory that builds one Words2UXActivityNavigator per get call, from the activity its
 * Provider yields at that moment.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2UXActivityNavigator_Factory implements Factory<Words2UXActivityNavigator> {
  public final Provider<Words2UXBaseActivity> activityProvider;

  public Words2UXActivityNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Words2UXActivityNavigator get() {
    return provideInstance(activityProvider);
  }

  public static Words2UXActivityNavigator_Factory create(Provider<Words2UXBaseActivity> activityProvider) {
    return new Words2UXActivityNavigator_Factory(activityProvider);
  }

  /** Proxies {@link com.meldelix.wwf3.Words2UXActivityNavigator#Words2UXActivityNavigator(Words2UXBaseActivity)}. */
  public static Words2UXActivityNavigator newWords2UXActivityNavigator(Words2UXBaseActivity view) {
    return new Words2UXActivityNavigator(view);
  }

  public static Words2UXActivityNavigator provideInstance(Provider<Words2UXBaseActivity> activityProvider) {
    return new Words2UXActivityNavigator(activityProvider.get());
  }
}
