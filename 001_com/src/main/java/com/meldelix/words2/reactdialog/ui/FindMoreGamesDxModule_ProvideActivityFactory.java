/*
 * Wraps FindMoreGamesDxModule.provideActivity() as a Factory and adds a null check on the activity
 * it returns.
 */
package com.meldelix.words2.reactdialog.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class FindMoreGamesDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final FindMoreGamesDxModule module;

  public FindMoreGamesDxModule_ProvideActivityFactory(FindMoreGamesDxModule module) {  
    this.module = module;
  }

  /**
   * Asks the module on every get(); a null activity throws NullPointerException with the quoted
   * message.
   */
  @Override
  public final Words2UXBaseActivity get() {  
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(FindMoreGamesDxModule module) {
    return new FindMoreGamesDxModule_ProvideActivityFactory(module);
  }

  /** Proxies {@link FindMoreGamesDxModule#provideActivity()}. */
  public static Words2UXBaseActivity proxyProvideActivity(FindMoreGamesDxModule instance) {
    // Skips the null check, so it can return null where get() would throw.
    return instance.provideActivity();
  }
}
