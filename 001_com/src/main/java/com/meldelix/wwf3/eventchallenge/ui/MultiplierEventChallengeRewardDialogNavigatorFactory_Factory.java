/*
 * A Dagger Factory for the navigator factory. create always returns the one INSTANCE kept in the
 * nested holder, but each get call still builds a new
 * MultiplierEventChallengeRewardDialogNavigatorFactory.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import dagger.internal.Factory;

public final class MultiplierEventChallengeRewardDialogNavigatorFactory_Factory implements Factory<MultiplierEventChallengeRewardDialogNavigatorFactory> {
  @Override
  public MultiplierEventChallengeRewardDialogNavigatorFactory get() {
    return new MultiplierEventChallengeRewardDialogNavigatorFactory();
  }

  public static Factory<MultiplierEventChallengeRewardDialogNavigatorFactory> create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * INSTANCE is built the first time create touches this holder class. Java's class initialization
   * makes that lazy and runs it once, even across threads.
   */
  private static final class InstanceHolder {
    static final MultiplierEventChallengeRewardDialogNavigatorFactory_Factory INSTANCE = new MultiplierEventChallengeRewardDialogNavigatorFactory_Factory();
  }
}
