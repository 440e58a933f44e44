/*
 * Dagger factory for FeatureManager. create returns the shared INSTANCE, while get,
 * provideInstance and newFeatureManager each build a fresh, uninitialized manager.
 */
package com.meldelix.wwf3.features.domain;

import dagger.internal.Factory;

public final class FeatureManager_Factory implements Factory<FeatureManager> {
  public static final FeatureManager_Factory INSTANCE = new FeatureManager_Factory();

  @Override
  public FeatureManager get() {
    return provideInstance();
  }

  public static FeatureManager provideInstance() {
    return new FeatureManager();
  }

  public static FeatureManager_Factory create() {
    return INSTANCE;
  }

  public static FeatureManager newFeatureManager() {
    return new FeatureManager();
  }
}
