/*
 * Dagger factory for the argument-free Words3UXActivityNavigatorFactory. create hands out one
 * shared INSTANCE, while get, provideInstance and newWords3UXActivityNavigatorFactory each build a
 * new navigator factory.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;

public final class Words3UXActivityNavigatorFactory_Factory
  implements Factory<Words3UXActivityNavigatorFactory> {
  public static final Words3UXActivityNavigatorFactory_Factory INSTANCE = new Words3UXActivityNavigatorFactory_Factory();

  public static Words3UXActivityNavigatorFactory_Factory create() {
    return INSTANCE;
  }

  public static Words3UXActivityNavigatorFactory newWords3UXActivityNavigatorFactory(
       ) {
    return new Words3UXActivityNavigatorFactory();
  }

  public static Words3UXActivityNavigatorFactory provideInstance(
       ) {
    return new Words3UXActivityNavigatorFactory();
  }

  @Override
  public Words3UXActivityNavigatorFactory get() {
    return provideInstance();
  }
}
