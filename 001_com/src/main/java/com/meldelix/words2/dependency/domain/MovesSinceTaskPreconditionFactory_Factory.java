/*
 * Dagger factory that builds a MovesSinceTaskPreconditionFactory from two injected providers, one
 * for DependencyManager and one for DependencyRepository. The static create method wraps the
 * providers, and each call to get constructs a new factory object around them.
 */
package com.meldelix.words2.dependency.domain;

import com.meldelix.words2.dependency.data.DependencyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovesSinceTaskPreconditionFactory_Factory implements Factory<MovesSinceTaskPreconditionFactory> {
  private final Provider<DependencyManager> dependencyManagerProvider;

  private final Provider<DependencyRepository> dependencyRepositoryProvider;

  public MovesSinceTaskPreconditionFactory_Factory(
      Provider<DependencyManager> dependencyManagerProvider,
      Provider<DependencyRepository> dependencyRepositoryProvider) {
    this.dependencyManagerProvider = dependencyManagerProvider;
    this.dependencyRepositoryProvider = dependencyRepositoryProvider;
  }

  @Override
  public MovesSinceTaskPreconditionFactory get() {
    // The providers themselves are passed on without calling get, so no DependencyManager or
    // DependencyRepository is resolved at this point. Each call returns a separate factory.
    return new MovesSinceTaskPreconditionFactory(dependencyManagerProvider, dependencyRepositoryProvider);
  }

  public static Factory<MovesSinceTaskPreconditionFactory> create(
      Provider<DependencyManager> dependencyManagerProvider,
      Provider<DependencyRepository> dependencyRepositoryProvider) {
    return new MovesSinceTaskPreconditionFactory_Factory(dependencyManagerProvider, dependencyRepositoryProvider);
  }
}
