/*
 * Dagger factory for the data-request screen navigator. get() reads the activity and analytics
 * helper providers and builds a new navigator on each call. create only stores the two providers.
 * The static newGdprRequestDataScreenNavigator builds one directly from instances already in hand.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprRequestDataScreenNavigator_Factory implements Factory<GdprRequestDataScreenNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<GdprTaxonomyHelper> taxonomyHelperProvider;

  public GdprRequestDataScreenNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<GdprTaxonomyHelper> taxonomyHelperProvider) {
    this.activityProvider = activityProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public GdprRequestDataScreenNavigator get() {
    // Nothing is cached, so every call yields a separate navigator bound to whatever activity the
    // provider returns now.
    return new GdprRequestDataScreenNavigator(activityProvider.get(), taxonomyHelperProvider.get());
  }

  public static Factory<GdprRequestDataScreenNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GdprTaxonomyHelper> taxonomyHelperProvider) {
    return new GdprRequestDataScreenNavigator_Factory(activityProvider, taxonomyHelperProvider);
  }

  /**
   * Direct construction that skips the providers.
   */
  public static GdprRequestDataScreenNavigator newGdprRequestDataScreenNavigator(
      Words2UXBaseActivity activity, GdprTaxonomyHelper taxonomyHelper) {
    return new GdprRequestDataScreenNavigator(activity, taxonomyHelper);
  }
}
