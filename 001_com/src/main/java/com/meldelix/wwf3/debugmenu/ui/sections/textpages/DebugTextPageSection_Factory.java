/*
 * Dagger factory for DebugTextPageSection. get and provideInstance pull one app tracking section
 * and one experiment details section from their providers and pass them to the injected
 * constructor, while newDebugTextPageSection takes ready-made instances. create only wraps the
 * providers, and nothing is built until get is called.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.textpages;

import com.meldelix.wwf3.debugmenu.ui.sections.experiments.DebugExperimentDetailsTextSection;
import com.meldelix.wwf3.debugmenu.ui.sections.other.DebugAppTrackingTextSection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugTextPageSection_Factory implements Factory<DebugTextPageSection> {
  public final Provider<DebugAppTrackingTextSection> appTrackingSectionProvider;

  public final Provider<DebugExperimentDetailsTextSection> experimentDetailsSectionProvider;

  public DebugTextPageSection_Factory(
      Provider<DebugAppTrackingTextSection> appTrackingSectionProvider,
      Provider<DebugExperimentDetailsTextSection> experimentDetailsSectionProvider) {
    this.appTrackingSectionProvider = appTrackingSectionProvider;
    this.experimentDetailsSectionProvider = experimentDetailsSectionProvider;
  }

  @Override
  public DebugTextPageSection get() {
    // Each get call asks both providers again, so whether instances are shared depends on how
    // those providers are scoped.
    return provideInstance(appTrackingSectionProvider, experimentDetailsSectionProvider);
  }

  public static DebugTextPageSection provideInstance(
      Provider<DebugAppTrackingTextSection> appTrackingSectionProvider,
      Provider<DebugExperimentDetailsTextSection> experimentDetailsSectionProvider) {
    // Argument order matters: the constructor adds the app tracking section to its list before the
    // experiment details section, which fixes the order setSelectedSection scans.
    return new DebugTextPageSection(appTrackingSectionProvider.get(), experimentDetailsSectionProvider.get());
  }

  public static DebugTextPageSection_Factory create(
      Provider<DebugAppTrackingTextSection> appTrackingSectionProvider,
      Provider<DebugExperimentDetailsTextSection> experimentDetailsSectionProvider) {
    return new DebugTextPageSection_Factory(appTrackingSectionProvider, experimentDetailsSectionProvider);
  }

  public static DebugTextPageSection newDebugTextPageSection(DebugAppTrackingTextSection appTrackingSection,
      DebugExperimentDetailsTextSection experimentDetailsSection) {
    return new DebugTextPageSection(appTrackingSection, experimentDetailsSection);
  }
}
