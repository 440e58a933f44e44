/*
 * Supplies the store screen's Words2UXBaseActivity by calling the module's provideActivity on
 * every get. A null result is rejected with a NullPointerException that carries the message below.
 * proxyProvideActivity calls the same method without that check.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class StoreDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final StoreDxModule module;

  public StoreDxModule_ProvideActivityFactory(StoreDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {  
    return Preconditions.checkNotNull(
        module.provideActivity(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  // create only wraps the module; nothing is computed until get is called.
  public static Factory<Words2UXBaseActivity> create(StoreDxModule module) {  
    return new StoreDxModule_ProvideActivityFactory(module);
  }

  /** Proxies {@link StoreDxModule#provideActivity()}. */
  public static Words2UXBaseActivity proxyProvideActivity(StoreDxModule instance) {  
    return instance.provideActivity();
  }
}
