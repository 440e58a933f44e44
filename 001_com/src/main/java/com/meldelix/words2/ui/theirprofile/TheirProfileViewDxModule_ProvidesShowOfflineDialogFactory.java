/*
 * Factory for the show-offline-dialog flag from the view module, reading show_offline_popup
 * through the view's activity instead of a fragment.
 */
package com.meldelix.words2.ui.theirprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TheirProfileViewDxModule_ProvidesShowOfflineDialogFactory
    implements Factory<Boolean> {
  private final TheirProfileViewDxModule module;

  public TheirProfileViewDxModule_ProvidesShowOfflineDialogFactory(
      TheirProfileViewDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The boxed boolean is never null, so failures can only come from the module's resource
    // lookup, for example a null activity.
    return Preconditions.checkNotNull(
        module.providesShowOfflineDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(TheirProfileViewDxModule module) {
    return new TheirProfileViewDxModule_ProvidesShowOfflineDialogFactory(module);
  }
}
