/*
 * Builds GdprRequestDataButtonPresenter for injection: get() reads the navigator and taxonomy
 * helper providers and passes their values to a new presenter.
 */
package com.meldelix.wwf3.gdpr.ui;

import com.meldelix.wwf3.gdpr.domain.GdprTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprRequestDataButtonPresenter_Factory implements Factory<GdprRequestDataButtonPresenter> {
  /**
   * Kept for the factory's whole life and read on every get().
   */
  public final Provider<GdprDataRequestWebsiteNavigator> dataRequestWebsiteNavigatorProvider;

  public final Provider<GdprTaxonomyHelper> taxonomyHelperProvider;

  public GdprRequestDataButtonPresenter_Factory(
      Provider<GdprDataRequestWebsiteNavigator> dataRequestWebsiteNavigatorProvider,
      Provider<GdprTaxonomyHelper> taxonomyHelperProvider) {
    this.dataRequestWebsiteNavigatorProvider = dataRequestWebsiteNavigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * Never reuses a presenter; each call constructs a new one.
   */
  @Override
  public GdprRequestDataButtonPresenter get() {
    return provideInstance(dataRequestWebsiteNavigatorProvider, taxonomyHelperProvider);
  }

  /**
   * Each provider is asked once, the navigator first, so each presenter gets whatever navigator
   * that provider yields at that moment.
   */
  public static GdprRequestDataButtonPresenter provideInstance(
      Provider<GdprDataRequestWebsiteNavigator> dataRequestWebsiteNavigatorProvider,
      Provider<GdprTaxonomyHelper> taxonomyHelperProvider) {
    return new GdprRequestDataButtonPresenter(
        dataRequestWebsiteNavigatorProvider.get(), taxonomyHelperProvider.get());
  }

  /**
   * Stores the providers without resolving them.
   */
  public static GdprRequestDataButtonPresenter_Factory create(
      Provider<GdprDataRequestWebsiteNavigator> dataRequestWebsiteNavigatorProvider,
      Provider<GdprTaxonomyHelper> taxonomyHelperProvider) {
    return new GdprRequestDataButtonPresenter_Factory(dataRequestWebsiteNavigatorProvider, taxonomyHelperProvider);
  }

  /**
   * Builds the presenter directly from existing values.
   */
  public static GdprRequestDataButtonPresenter newGdprRequestDataButtonPresenter(GdprDataRequestWebsiteNavigator dataRequestWebsiteNavigator, GdprTaxonomyHelper taxonomyHelper) {
    return new GdprRequestDataButtonPresenter(dataRequestWebsiteNavigator, taxonomyHelper);
  }
}
