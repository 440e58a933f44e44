/*
 * Supplies the span size by boxing the module's int, 1 with StoreDxModule, into an Integer on each
 * get. A primitive cannot be null, so no null check is made.
 */
package com.meldelix.words2.store.ui;

import dagger.internal.Factory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class StoreDxModule_ProvideSpanSizeFactory implements Factory<Integer> {
  private final StoreDxModule module;

  public StoreDxModule_ProvideSpanSizeFactory(StoreDxModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {  
    return Integer.valueOf(module.provideSpanSize());
  }

  public static Factory<Integer> create(StoreDxModule module) {  
    return new StoreDxModule_ProvideSpanSizeFactory(module);
  }
}
