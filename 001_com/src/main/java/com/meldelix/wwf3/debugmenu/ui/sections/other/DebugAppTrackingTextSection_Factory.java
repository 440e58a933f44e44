/*
 * Creates DebugAppTrackingTextSection objects for dependency injection. On each get() it takes the
 * application from its Provider and builds a new section, so every call repeats the installed-app
 * query that the section's constructor runs.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.wwf3.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugAppTrackingTextSection_Factory
    implements Factory<DebugAppTrackingTextSection> {
  /**
   * Read on every get(); the factory caches neither the application nor a section.
   */
  public final Provider<Words2Application> applicationProvider;

  public DebugAppTrackingTextSection_Factory(Provider<Words2Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DebugAppTrackingTextSection get() {
    return provideInstance(applicationProvider);
  }

  public static DebugAppTrackingTextSection provideInstance(
      Provider<Words2Application> applicationProvider) {
    // Constructing the section runs the full PackageManager query at this point.
    return new DebugAppTrackingTextSection(applicationProvider.get());
  }

  public static DebugAppTrackingTextSection_Factory create(
      Provider<Words2Application> applicationProvider) {
    return new DebugAppTrackingTextSection_Factory(applicationProvider);
  }

  /**
   * Builds from an application the caller already holds and skips the Provider.
   */
  public static DebugAppTrackingTextSection newDebugAppTrackingTextSection(
      Words2Application application) {
    return new DebugAppTrackingTextSection(application);
  }
}
