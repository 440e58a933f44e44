/*
 * A Dagger Factory for the stateless CreateGameSearchUserNameNavigatorFactory.
 */
package com.meldelix.words2.game.ui;

import dagger.internal.Factory;

public final class CreateGameSearchUserNameNavigatorFactory_Factory
    implements Factory<CreateGameSearchUserNameNavigatorFactory> {
  /**
   * One shared instance suffices because there are no dependencies to hold, yet get still returns
   * a new navigator factory per call.
   */
  private static final CreateGameSearchUserNameNavigatorFactory_Factory INSTANCE =
      new CreateGameSearchUserNameNavigatorFactory_Factory();

  @Override
  public final CreateGameSearchUserNameNavigatorFactory get() {
    return new CreateGameSearchUserNameNavigatorFactory();
  }

  public static Factory<CreateGameSearchUserNameNavigatorFactory> create() {
    return INSTANCE;
  }
}
