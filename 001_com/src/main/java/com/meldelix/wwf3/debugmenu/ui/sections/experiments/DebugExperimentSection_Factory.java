/*
 * Dagger factory for DebugExperimentSection: get() resolves the count presenter, the details
 * presenter factory and the EOSManager from their providers and passes them to the section's
 * constructor in that order. The static create builds the factory from the three providers, and
 * newDebugExperimentSection builds a section from values already resolved. The count presenter
 * obtained here has already computed its text, since DebugExperimentCountPresenter reads the
 * experiment count in its constructor.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.experiments;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugExperimentSection_Factory implements Factory<DebugExperimentSection> {
  public final Provider<DebugExperimentCountPresenter> countPresenterProvider;

  public final Provider<DebugExperimentDetailsPresenterFactory> detailsPresenterFactoryProvider;

  public final Provider<EOSManager> eosManagerProvider;

  public DebugExperimentSection_Factory(Provider<DebugExperimentCountPresenter> countPresenterProvider,
      Provider<DebugExperimentDetailsPresenterFactory> detailsPresenterFactoryProvider,
      Provider<EOSManager> eosManagerProvider) {
    this.countPresenterProvider = countPresenterProvider;
    this.detailsPresenterFactoryProvider = detailsPresenterFactoryProvider;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public DebugExperimentSection get() {
    return provideInstance(countPresenterProvider, detailsPresenterFactoryProvider, eosManagerProvider);
  }

  public static DebugExperimentSection_Factory create(
      Provider<DebugExperimentCountPresenter> countPresenterProvider,
      Provider<DebugExperimentDetailsPresenterFactory> detailsPresenterFactoryProvider,
      Provider<EOSManager> eosManagerProvider) {
    return new DebugExperimentSection_Factory(countPresenterProvider, detailsPresenterFactoryProvider, eosManagerProvider);
  }

  public static DebugExperimentSection provideInstance(
      Provider<DebugExperimentCountPresenter> countPresenterProvider,
      Provider<DebugExperimentDetailsPresenterFactory> detailsPresenterFactoryProvider,
      Provider<EOSManager> eosManagerProvider) {
    // The count presenter fixes its number when built, while the section reads the experiment list
    // each time setupSectionPresenters runs, so the count and the links can disagree if the
    // manager's optimizations change between the two.
    return new DebugExperimentSection(countPresenterProvider.get(), detailsPresenterFactoryProvider.get(), eosManagerProvider.get());
  }

  public static DebugExperimentSection newDebugExperimentSection(
      DebugExperimentCountPresenter countPresenter,
      DebugExperimentDetailsPresenterFactory detailsPresenterFactory, EOSManager eosManager) {
    return new DebugExperimentSection(countPresenter, detailsPresenterFactory, eosManager);
  }
}
