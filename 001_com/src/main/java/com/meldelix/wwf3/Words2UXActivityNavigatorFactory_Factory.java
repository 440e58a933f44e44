/*
 * Dagger factory for the navigator factory: get, provideInstance and
 * newWords2UXActivityNavigatorFactory each construct a new, stateless
 * Words2UXActivityNavigatorFactory on every call.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;

public final class Words2UXActivityNavigatorFactory_Factory implements Factory<Words2UXActivityNavigatorFactory> {
  /**
   * One shared instance of this Dagger factory suffices because it has no fields; create returns
   * it rather than allocating.
   */
  public static final Words2UXActivityNavigatorFactory_Factory INSTANCE = new Words2UXActivityNavigatorFactory_Factory();

  @Override
  public Words2UXActivityNavigatorFactory get() {
    return provideInstance();
  }

  public static Words2UXActivityNavigatorFactory_Factory create() {
    return INSTANCE;
  }

  /** Proxies {@link com.meldelix.wwf3.Words2UXActivityNavigatorFactory#Words2UXActivityNavigatorFactory()}. */
  public static Words2UXActivityNavigatorFactory newWords2UXActivityNavigatorFactory() {
    return new Words2UXActivityNavigatorFactory();
  }

  public static Words2UXActivityNavigatorFactory provideInstance() {
    return new Words2UXActivityNavigatorFactory();
  }
}
