/*
 * Returns a new FragmentManager from each get() call, through one shared stateless factory
 * returned by create().
 */
package com.meldelix.words2;

import dagger.internal.Factory;

public final class FragmentManager_Factory implements Factory<FragmentManager> {
  private static final FragmentManager_Factory INSTANCE = new FragmentManager_Factory();

  @Override
  public final FragmentManager get() {
    return new FragmentManager();
  }

  public static Factory<FragmentManager> create() {
    return INSTANCE;
  }

}
