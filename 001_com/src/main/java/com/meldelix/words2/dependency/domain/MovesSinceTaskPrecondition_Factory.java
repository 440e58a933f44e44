/*
 * Dagger factory for MovesSinceTaskPrecondition that holds providers for its two constructor
 * dependencies and builds a new precondition on every get call.
 */
package com.meldelix.words2.dependency.domain;

import com.meldelix.words2.dependency.data.DependencyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovesSinceTaskPrecondition_Factory implements Factory<MovesSinceTaskPrecondition> {
  private final Provider<DependencyManager> dependencyManagerProvider;

  private final Provider<DependencyRepository> dependencyRepositoryProvider;

  public MovesSinceTaskPrecondition_Factory(Provider<DependencyManager> dependencyManagerProvider,
      Provider<DependencyRepository> dependencyRepositoryProvider) {
    this.dependencyManagerProvider = dependencyManagerProvider;
    this.dependencyRepositoryProvider = dependencyRepositoryProvider;
  }

  @Override
  public MovesSinceTaskPrecondition get() {
    // Both providers are resolved here, once per call. Each new precondition therefore receives
    // whatever DependencyManager and DependencyRepository the providers return at that moment.
    return new MovesSinceTaskPrecondition(dependencyManagerProvider.get(), dependencyRepositoryProvider.get());
  }

  public static Factory<MovesSinceTaskPrecondition> create(
      Provider<DependencyManager> dependencyManagerProvider,
      Provider<DependencyRepository> dependencyRepositoryProvider) {
    return new MovesSinceTaskPrecondition_Factory(dependencyManagerProvider, dependencyRepositoryProvider);
  }
}
