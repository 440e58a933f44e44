/*
 * Dagger factory that always provides the report mode 1, boxed to Integer. The module is stored
 * but not read, so the value does not depend on construction arguments.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;

public final class Words2AppDxModule_ProvideDatabaseTrackerReportModeFactory implements Factory<Integer> {
  public final Words2AppDxModule module;

  public Words2AppDxModule_ProvideDatabaseTrackerReportModeFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideInstance(module);
  }

  public static Integer provideInstance(Words2AppDxModule module) {
    return proxyProvideDatabaseTrackerReportMode(module);
  }

  public static Words2AppDxModule_ProvideDatabaseTrackerReportModeFactory create(
      Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideDatabaseTrackerReportModeFactory(module);
  }

  public static int proxyProvideDatabaseTrackerReportMode(Words2AppDxModule instance) {
    // A fixed value, and every consumer of this binding receives exactly this number.
    return 1;
  }
}
