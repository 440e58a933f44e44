/*
 * Supplies the MultiFriendSelectorManager held by the application object reachable through the
 * module's app field, checking it for null on each get().
 */
package com.meldelix.words2;
import com.meldelix.wwf3.Words2AppDxModule;

import com.meldelix.words2.ui.mfs.MultiFriendSelectorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideMultiFriendSelectorManagerFactory implements Factory<MultiFriendSelectorManager> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideMultiFriendSelectorManagerFactory(Words2AppDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MultiFriendSelectorManager get() {
    // The app field is read when get() runs rather than at construction, so the manager returned
    // is whatever that app object holds at the moment of the request.
    return Preconditions.checkNotNull(
        module.app.getMultiFriendSelectorManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MultiFriendSelectorManager> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideMultiFriendSelectorManagerFactory(module);
  }
}
