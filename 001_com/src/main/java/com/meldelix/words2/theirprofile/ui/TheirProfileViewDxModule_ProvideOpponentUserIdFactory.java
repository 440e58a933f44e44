/*
 * Supplies a Long for the opponent user id by calling provideOpponentUserId on the held module
 * every time get() runs. The static create method is a shortcut for the constructor.
 */
package com.meldelix.words2.theirprofile.ui;

import dagger.internal.Factory;

public final class TheirProfileViewDxModule_ProvideOpponentUserIdFactory implements Factory<Long> {
  private final TheirProfileViewDxModule module;

  public TheirProfileViewDxModule_ProvideOpponentUserIdFactory(TheirProfileViewDxModule module) {
    this.module = module;
  }

  @Override
  public final Long get() {
    return module.provideOpponentUserId();
  }

  public static Factory<Long> create(TheirProfileViewDxModule module) {
    return new TheirProfileViewDxModule_ProvideOpponentUserIdFactory(module);
  }
}
