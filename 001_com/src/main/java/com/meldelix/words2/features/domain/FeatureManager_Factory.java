/*
 * Dagger factory for FeatureManager. create returns one shared static factory, and each get call
 * builds a new FeatureManager through the package-private constructor.
 */
package com.meldelix.words2.features.domain;

import dagger.internal.Factory;

public final class FeatureManager_Factory implements Factory<FeatureManager> {
  private static final FeatureManager_Factory INSTANCE = new FeatureManager_Factory();

  @Override
  public final FeatureManager get() {  
    return newFeatureManager();
  }

  public static Factory<FeatureManager> create() {
    return INSTANCE;
  }

  public static FeatureManager newFeatureManager() {
    return new FeatureManager();
  }
}
