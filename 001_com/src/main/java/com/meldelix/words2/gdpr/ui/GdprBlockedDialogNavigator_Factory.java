/*
 * Dagger factory for GdprBlockedDialogNavigator. It keeps providers for the activity, the website
 * navigator and the taxonomy helper, and each get builds a new navigator from their current
 * values. create is the static way to wrap the three providers in a factory.
 */
package com.meldelix.words2.gdpr.ui;
import com.meldelix.wwf3.gdpr.ui.GdprDataRequestWebsiteNavigator;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprBlockedDialogNavigator_Factory
    implements Factory<GdprBlockedDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<GdprDataRequestWebsiteNavigator> dataRequestWebsiteNavigatorProvider;

  private final Provider<GdprTaxonomyHelper> taxonomyHelperProvider;

  public GdprBlockedDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GdprDataRequestWebsiteNavigator> dataRequestWebsiteNavigatorProvider,
      Provider<GdprTaxonomyHelper> taxonomyHelperProvider) {
    this.activityProvider = activityProvider;
    this.dataRequestWebsiteNavigatorProvider = dataRequestWebsiteNavigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public GdprBlockedDialogNavigator get() {
    // This factory has no static builder; get calls the public constructor directly, in the order
    // activity, website navigator, taxonomy helper.
    return new GdprBlockedDialogNavigator(activityProvider.get(), dataRequestWebsiteNavigatorProvider.get(), taxonomyHelperProvider.get());
  }

  public static Factory<GdprBlockedDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GdprDataRequestWebsiteNavigator> dataRequestWebsiteNavigatorProvider,
      Provider<GdprTaxonomyHelper> taxonomyHelperProvider) {
    return new GdprBlockedDialogNavigator_Factory(activityProvider, dataRequestWebsiteNavigatorProvider, taxonomyHelperProvider);
  }
}
