/*
 * Builds the request-data navigator from an activity provider and a taxonomy helper provider.
 * get() resolves both on each call and constructs a new navigator. create only stores the
 * providers, and newGdprRequestDataScreenNavigator skips them for callers that already hold the
 * values.
 */
package com.meldelix.wwf3.gdpr.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprRequestDataScreenNavigator_Factory implements Factory<GdprRequestDataScreenNavigator> {
  public final Provider<Words2UXBaseActivity> activityProvider;

  public final Provider<GdprTaxonomyHelper> taxonomyHelperProvider;

  public GdprRequestDataScreenNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<GdprTaxonomyHelper> taxonomyHelperProvider) {
    this.activityProvider = activityProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public GdprRequestDataScreenNavigator get() {
    return provideInstance(activityProvider, taxonomyHelperProvider);
  }

  public static GdprRequestDataScreenNavigator provideInstance(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GdprTaxonomyHelper> taxonomyHelperProvider) {
    // The activity provider may yield null, because the navigator accepts a @Nullable activity and
    // its execute does nothing when no activity is present.
    return new GdprRequestDataScreenNavigator(activityProvider.get(), taxonomyHelperProvider.get());
  }

  public static GdprRequestDataScreenNavigator_Factory create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GdprTaxonomyHelper> taxonomyHelperProvider) {
    return new GdprRequestDataScreenNavigator_Factory(activityProvider, taxonomyHelperProvider);
  }

  /**
   * A null activity is passed straight through, and nothing here checks it.
   */
  public static GdprRequestDataScreenNavigator newGdprRequestDataScreenNavigator(
      Words2UXBaseActivity activity, GdprTaxonomyHelper taxonomyHelper) {
    return new GdprRequestDataScreenNavigator(activity, taxonomyHelper);
  }
}
