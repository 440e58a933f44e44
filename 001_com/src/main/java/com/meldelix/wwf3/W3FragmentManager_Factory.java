/*
 * create() always returns the one static INSTANCE, while get(), provideInstance and
 * newW3FragmentManager each construct a new manager, so this factory keeps no single instance
 * itself.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;

public final class W3FragmentManager_Factory implements Factory<W3FragmentManager> {
  public static final W3FragmentManager_Factory INSTANCE = new W3FragmentManager_Factory();

  @Override
  public W3FragmentManager get() {
    return provideInstance();
  }

  public static W3FragmentManager_Factory create() {
    return INSTANCE;
  }

  public static W3FragmentManager provideInstance() {
    return new W3FragmentManager();
  }

  public static W3FragmentManager newW3FragmentManager() {
    return new W3FragmentManager();
  }
}
