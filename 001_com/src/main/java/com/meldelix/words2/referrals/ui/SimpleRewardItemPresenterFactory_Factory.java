/*
 * Dagger factory for the argument-free SimpleRewardItemPresenterFactory. create returns one shared
 * static instance, but each get call still builds a new factory object.
 */
package com.meldelix.words2.referrals.ui;

import dagger.internal.Factory;

public final class SimpleRewardItemPresenterFactory_Factory implements Factory<SimpleRewardItemPresenterFactory> {
  private static final SimpleRewardItemPresenterFactory_Factory INSTANCE = new SimpleRewardItemPresenterFactory_Factory();

  @Override
  public SimpleRewardItemPresenterFactory get() {  
    return new SimpleRewardItemPresenterFactory();
  }

  public static Factory<SimpleRewardItemPresenterFactory> create() {  
    return INSTANCE;
  }
}
