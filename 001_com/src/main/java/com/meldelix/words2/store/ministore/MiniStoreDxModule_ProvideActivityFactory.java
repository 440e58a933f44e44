/*
 * Supplies the Words2UXBaseActivity by calling the module's provideActivity each time get() runs,
 * so the activity is looked up fresh on every request.
 */
package com.meldelix.words2.store.ministore;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MiniStoreDxModule_ProvideActivityFactory
    implements Factory<Words2UXBaseActivity> {
  private final MiniStoreDxModule module;

  public MiniStoreDxModule_ProvideActivityFactory(MiniStoreDxModule module) {
    this.module = module;
  }

  @Override
  public final Words2UXBaseActivity get() {
      // checkNotNull throws with this message if provideActivity returns null, which happens when
      // the view gives back no activity at that moment.
      return Preconditions.checkNotNull(
          module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(MiniStoreDxModule module) {
    return new MiniStoreDxModule_ProvideActivityFactory(module);
  }

  /**
   * Calls the module directly and skips the null check that get() applies.
   */
  public static Words2UXBaseActivity proxyProvideActivity(MiniStoreDxModule instance) {
    return instance.provideActivity();
  }
}
