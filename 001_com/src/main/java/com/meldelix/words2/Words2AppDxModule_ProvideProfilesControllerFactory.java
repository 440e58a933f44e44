/*
 * Supplies a ProfilesController by calling the module's provideProfilesController on each get.
 * This class does not hold on to the result.
 */
package com.meldelix.words2;

import com.meldelix.sdk.zlmc.profiles.ProfilesController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideProfilesControllerFactory
    implements Factory<ProfilesController> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideProfilesControllerFactory(Words2AppDxModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * A null controller throws NullPointerException carrying the message, rather than being
   * injected.
   */
  @Override
  public final ProfilesController get() {
    return Preconditions.checkNotNull(
        module.provideProfilesController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfilesController> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideProfilesControllerFactory(module);
  }
}
