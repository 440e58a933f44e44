/*
 * Dagger factory that returns the fragment held by a DebugMenuDxModule. Every path goes through
 * proxyProvideFragment, so each get yields the same fragment instance the module was built with.
 */
package com.meldelix.wwf3.debugmenu.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DebugMenuDxModule_ProvideFragmentFactory implements Factory<DebugMenuFragment> {
  public final DebugMenuDxModule module;

  public DebugMenuDxModule_ProvideFragmentFactory(DebugMenuDxModule module) {
    this.module = module;
  }

  @Override
  public DebugMenuFragment get() {
    return provideInstance(module);
  }

  public static DebugMenuFragment provideInstance(DebugMenuDxModule module) {
    return proxyProvideFragment(module);
  }

  public static DebugMenuDxModule_ProvideFragmentFactory create(DebugMenuDxModule module) {
    return new DebugMenuDxModule_ProvideFragmentFactory(module);
  }

  /**
   * Proxies {@link DebugMenuDxModule#provideFragment()}.
   */
  public static DebugMenuFragment proxyProvideFragment(DebugMenuDxModule instance) {
    // A module constructed with a null fragment fails here with a NullPointerException rather than
    // injecting null.
    return Preconditions.checkNotNull(
        instance.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
