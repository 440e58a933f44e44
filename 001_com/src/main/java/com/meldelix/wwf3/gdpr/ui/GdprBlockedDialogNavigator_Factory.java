/*
 * Builds GdprBlockedDialogNavigator for injection from three providers: get() reads the activity,
 * the data-request navigator and the taxonomy helper, and passes them in that order to a new
 * navigator.
 */
package com.meldelix.wwf3.gdpr.ui;

import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.gdpr.domain.GdprTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprBlockedDialogNavigator_Factory implements Factory<GdprBlockedDialogNavigator> {
  /**
   * The activity is passed straight through, and the navigator checks for a missing activity each
   * time execute runs.
   */
  public final Provider<Words2UXBaseActivity> activityProvider;

  public final Provider<GdprDataRequestWebsiteNavigator> dataRequestWebsiteNavigatorProvider;

  public final Provider<GdprTaxonomyHelper> taxonomyHelperProvider;

  public GdprBlockedDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GdprDataRequestWebsiteNavigator> dataRequestWebsiteNavigatorProvider,
      Provider<GdprTaxonomyHelper> taxonomyHelperProvider) {
    this.activityProvider = activityProvider;
    this.dataRequestWebsiteNavigatorProvider = dataRequestWebsiteNavigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * Nothing is cached: each call constructs a fresh navigator and asks each provider once more.
   */
  @Override
  public GdprBlockedDialogNavigator get() {
    return provideInstance(
        activityProvider,
        dataRequestWebsiteNavigatorProvider,
        taxonomyHelperProvider);
  }

  /**
   * Calls the three providers once each, in argument order, so a provider that creates instances
   * yields a new data-request navigator for each blocked navigator.
   */
  public static GdprBlockedDialogNavigator provideInstance(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GdprDataRequestWebsiteNavigator> dataRequestWebsiteNavigatorProvider,
      Provider<GdprTaxonomyHelper> taxonomyHelperProvider) {
    return new GdprBlockedDialogNavigator(
        activityProvider.get(),
        dataRequestWebsiteNavigatorProvider.get(),
        taxonomyHelperProvider.get());
  }

  /**
   * Stores the providers only; nothing is resolved until get() runs.
   */
  public static GdprBlockedDialogNavigator_Factory create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GdprDataRequestWebsiteNavigator> dataRequestWebsiteNavigatorProvider,
      Provider<GdprTaxonomyHelper> taxonomyHelperProvider) {
    return new GdprBlockedDialogNavigator_Factory(
        activityProvider,
        dataRequestWebsiteNavigatorProvider,
        taxonomyHelperProvider);
  }

  /**
   * A direct constructor call for callers that already hold all three dependencies.
   */
  public static GdprBlockedDialogNavigator newGdprBlockedDialogNavigator(Words2UXBaseActivity activity, GdprDataRequestWebsiteNavigator dataRequestWebsiteNavigator, GdprTaxonomyHelper taxonomyHelper) {
    return new GdprBlockedDialogNavigator(activity, dataRequestWebsiteNavigator, taxonomyHelper);
  }
}
