/*
 * Dagger factory held in a single-constant enum: create returns INSTANCE, and each get call builds
 * a new Words2HouseAdsManager.
 */
package com.meldelix.words2.ui.ads;

import dagger.internal.Factory;

public enum Words2HouseAdsManager_Factory implements Factory<Words2HouseAdsManager> {
  INSTANCE;

  public final Words2HouseAdsManager get() {
    return new Words2HouseAdsManager();
  }

  public static Factory<Words2HouseAdsManager> create() {
    return INSTANCE;
  }
}
