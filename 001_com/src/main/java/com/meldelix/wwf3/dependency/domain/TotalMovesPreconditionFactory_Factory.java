/*
 * Provides TotalMovesPreconditionFactory objects through Dagger's Factory interface, wrapping one
 * DependencyRepository provider. get, provideInstance and newTotalMovesPreconditionFactory all end
 * in the same constructor, and create builds this wrapper.
 */
package com.meldelix.wwf3.dependency.domain;

import com.meldelix.words2.dependency.data.DependencyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TotalMovesPreconditionFactory_Factory implements Factory<TotalMovesPreconditionFactory> {
  public final Provider<DependencyRepository> dependencyRepositoryProvider;

  public TotalMovesPreconditionFactory_Factory(
      Provider<DependencyRepository> dependencyRepositoryProvider) {
    // Does no null check here; a null provider is rejected by the TotalMovesPreconditionFactory
    // constructor when get runs.
    this.dependencyRepositoryProvider = dependencyRepositoryProvider;
  }

  @Override
  public TotalMovesPreconditionFactory get() {
    return provideInstance(dependencyRepositoryProvider);
  }

  public static TotalMovesPreconditionFactory_Factory create(
      Provider<DependencyRepository> dependencyRepositoryProvider) {
    return new TotalMovesPreconditionFactory_Factory(dependencyRepositoryProvider);
  }

  public static TotalMovesPreconditionFactory newTotalMovesPreconditionFactory(Provider<DependencyRepository> dependencyRepositoryProvider) {
    return new TotalMovesPreconditionFactory(dependencyRepositoryProvider);
  }

  public static TotalMovesPreconditionFactory provideInstance(
      Provider<DependencyRepository> dependencyRepositoryProvider) {
    return new TotalMovesPreconditionFactory(dependencyRepositoryProvider);
  }
}
