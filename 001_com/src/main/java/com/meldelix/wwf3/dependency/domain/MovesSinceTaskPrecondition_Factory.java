/*
 * Creates MovesSinceTaskPrecondition objects for Dagger by resolving both providers and passing
 * the results to the injected constructor. Unlike MovesSinceTaskPreconditionFactory it does no
 * null checks, so a provider that returns null yields a precondition holding null.
 */
package com.meldelix.wwf3.dependency.domain;
import com.meldelix.words2.dependency.domain.DependencyManager;

import com.meldelix.words2.dependency.data.DependencyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovesSinceTaskPrecondition_Factory implements Factory<MovesSinceTaskPrecondition> {
  public final Provider<DependencyManager> dependencyManagerProvider;

  public final Provider<DependencyRepository> dependencyRepositoryProvider;

  public MovesSinceTaskPrecondition_Factory(Provider<DependencyManager> dependencyManagerProvider,
      Provider<DependencyRepository> dependencyRepositoryProvider) {
    this.dependencyManagerProvider = dependencyManagerProvider;
    this.dependencyRepositoryProvider = dependencyRepositoryProvider;
  }

  @Override
  public MovesSinceTaskPrecondition get() {
    return provideInstance(dependencyManagerProvider, dependencyRepositoryProvider);
  }

  public static MovesSinceTaskPrecondition_Factory create(
      Provider<DependencyManager> dependencyManagerProvider,
      Provider<DependencyRepository> dependencyRepositoryProvider) {
    return new MovesSinceTaskPrecondition_Factory(dependencyManagerProvider, dependencyRepositoryProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller holding instances skips the
   * providers.
   */
  public static MovesSinceTaskPrecondition newMovesSinceTaskPrecondition(DependencyManager dependencyManager, DependencyRepository dependencyRepository) {
    return new MovesSinceTaskPrecondition(dependencyManager, dependencyRepository);
  }

  public static MovesSinceTaskPrecondition provideInstance(
      Provider<DependencyManager> dependencyManagerProvider,
      Provider<DependencyRepository> dependencyRepositoryProvider) {
    // Java evaluates arguments left to right, so the DependencyManager is resolved before the
    // DependencyRepository.
    return new MovesSinceTaskPrecondition(dependencyManagerProvider.get(), dependencyRepositoryProvider.get());
  }
}
