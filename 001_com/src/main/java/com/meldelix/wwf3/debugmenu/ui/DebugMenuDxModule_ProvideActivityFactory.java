/*
 * Dagger factory that gets the host activity from a DebugMenuDxModule. get, provideInstance and
 * the proxy all end in module.provideActivity, wrapped in a null check.
 */
package com.meldelix.wwf3.debugmenu.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DebugMenuDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  public final DebugMenuDxModule module;

  public DebugMenuDxModule_ProvideActivityFactory(DebugMenuDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    return provideInstance(module);
  }

  public static Words2UXBaseActivity provideInstance(DebugMenuDxModule module) {
    return proxyProvideActivity(module);
  }

  public static DebugMenuDxModule_ProvideActivityFactory create(DebugMenuDxModule module) {
    return new DebugMenuDxModule_ProvideActivityFactory(module);
  }

  /**
   * Proxies {@link DebugMenuDxModule#provideActivity()}.
   */
  public static Words2UXBaseActivity proxyProvideActivity(DebugMenuDxModule instance) {
    // Throws a NullPointerException with this message if the module returns null, for example when
    // the fragment is not attached to an activity.
    return Preconditions.checkNotNull(
        instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
