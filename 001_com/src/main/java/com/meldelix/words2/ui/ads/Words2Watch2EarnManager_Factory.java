/*
 * Dagger factory held in a single-constant enum: create returns INSTANCE, and each get call builds
 * a new Words2Watch2EarnManager.
 */
package com.meldelix.words2.ui.ads;

import dagger.internal.Factory;

public enum Words2Watch2EarnManager_Factory implements Factory<Words2Watch2EarnManager> {
  INSTANCE;

  public final Words2Watch2EarnManager get() {
    return new Words2Watch2EarnManager();
  }

  public static Factory<Words2Watch2EarnManager> create() {
    return INSTANCE;
  }
}
