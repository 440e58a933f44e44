/*
 * Supplies a Boolean flag for a spacer between head-to-head sections by calling
 * provideSpacerBetweenHeadToHeadSections on the held module on every get(), without caching. The
 * static create method wraps the constructor.
 */
package com.meldelix.words2.theirprofile.ui;

import dagger.internal.Factory;

public final class TheirProfileViewDxModule_ProvideSpacerBetweenHeadToHeadSectionsFactory implements Factory<Boolean> {
  private final TheirProfileViewDxModule module;

  public TheirProfileViewDxModule_ProvideSpacerBetweenHeadToHeadSectionsFactory(
      TheirProfileViewDxModule module) {
    this.module = module;
  }

  @Override
  public final Boolean get() {
    return module.provideSpacerBetweenHeadToHeadSections();
  }

  public static Factory<Boolean> create(TheirProfileViewDxModule module) {
    return new TheirProfileViewDxModule_ProvideSpacerBetweenHeadToHeadSectionsFactory(module);
  }
}
