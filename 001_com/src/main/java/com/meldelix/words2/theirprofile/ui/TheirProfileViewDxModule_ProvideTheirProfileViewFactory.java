/*
 * Exposes the view instance that is already stored in the module's view field. get() reads that
 * field directly rather than calling a method, and it throws a NullPointerException with the
 * message shown if the field is null.
 */
package com.meldelix.words2.theirprofile.ui;


import com.meldelix.words2.ui.theirprofile.TheirProfileView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TheirProfileViewDxModule_ProvideTheirProfileViewFactory implements Factory<TheirProfileView> {
  private final TheirProfileViewDxModule module;

  public TheirProfileViewDxModule_ProvideTheirProfileViewFactory(TheirProfileViewDxModule module) {
    this.module = module;
  }

  @Override
  public final TheirProfileView get() {
    return Preconditions.checkNotNull(
        module.view, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TheirProfileView> create(TheirProfileViewDxModule module) {
    return new TheirProfileViewDxModule_ProvideTheirProfileViewFactory(module);
  }

  /**
   * Unlike get(), this static accessor returns the field as it is, with no null check.
   */
  public static TheirProfileView proxyProvideTheirProfileView(TheirProfileViewDxModule instance) {
    return instance.view;
  }
}
