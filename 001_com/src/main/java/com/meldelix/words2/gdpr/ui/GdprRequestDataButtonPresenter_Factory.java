/*
 * Dagger factory for GdprRequestDataButtonPresenter. get takes the website navigator and taxonomy
 * helper from their providers and builds a new presenter through the static
 * newGdprRequestDataButtonPresenter. That method can also be called directly with ready instances.
 * create wraps the two providers in a factory.
 */
package com.meldelix.words2.gdpr.ui;
import com.meldelix.wwf3.gdpr.ui.GdprDataRequestWebsiteNavigator;

import com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprRequestDataButtonPresenter_Factory
    implements Factory<GdprRequestDataButtonPresenter> {
  private final Provider<GdprDataRequestWebsiteNavigator> dataRequestWebsiteNavigatorProvider;

  private final Provider<GdprTaxonomyHelper> taxonomyHelperProvider;

  public GdprRequestDataButtonPresenter_Factory(
      Provider<GdprDataRequestWebsiteNavigator> dataRequestWebsiteNavigatorProvider,
      Provider<GdprTaxonomyHelper> taxonomyHelperProvider) {
    this.dataRequestWebsiteNavigatorProvider = dataRequestWebsiteNavigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public GdprRequestDataButtonPresenter get() {
    // Each call builds a separate presenter; nothing is cached here.
    return newGdprRequestDataButtonPresenter(dataRequestWebsiteNavigatorProvider.get(), taxonomyHelperProvider.get());
  }

  public static Factory<GdprRequestDataButtonPresenter> create(
      Provider<GdprDataRequestWebsiteNavigator> dataRequestWebsiteNavigatorProvider,
      Provider<GdprTaxonomyHelper> taxonomyHelperProvider) {
    return new GdprRequestDataButtonPresenter_Factory(dataRequestWebsiteNavigatorProvider, taxonomyHelperProvider);
  }

  public static GdprRequestDataButtonPresenter newGdprRequestDataButtonPresenter(
      GdprDataRequestWebsiteNavigator dataRequestWebsiteNavigator,
      GdprTaxonomyHelper taxonomyHelper) {
    // Reaches the package-private constructor, which is possible because this factory is in the
    // same package.
    return new GdprRequestDataButtonPresenter(dataRequestWebsiteNavigator, taxonomyHelper);
  }
}
