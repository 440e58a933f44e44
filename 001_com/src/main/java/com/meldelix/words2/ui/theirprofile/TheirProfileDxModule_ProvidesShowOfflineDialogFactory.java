/*
 * Factory that exposes the module's show-offline-dialog provider as a Factory<Boolean>, calling it
 * again on each get().
 */
package com.meldelix.words2.ui.theirprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TheirProfileDxModule_ProvidesShowOfflineDialogFactory
    implements Factory<Boolean> {
  private final TheirProfileDxModule module;

  public TheirProfileDxModule_ProvidesShowOfflineDialogFactory(TheirProfileDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The primitive result is boxed before the check, so the check cannot fail; any failure comes
    // from the resource lookup inside the module.
    return Preconditions.checkNotNull(
        module.providesShowOfflineDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(TheirProfileDxModule module) {
    return new TheirProfileDxModule_ProvidesShowOfflineDialogFactory(module);
  }
}
