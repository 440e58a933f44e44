/*
 * Supplies MovesSinceTaskPreconditionFactory objects through Dagger's Factory interface and holds
 * the two providers each new factory wraps. get delegates to provideInstance. create builds this
 * class, and newMovesSinceTaskPreconditionFactory builds the target directly.
 */
package com.meldelix.wwf3.dependency.domain;
import com.meldelix.words2.dependency.domain.DependencyManager;

import com.meldelix.words2.dependency.data.DependencyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovesSinceTaskPreconditionFactory_Factory implements Factory<MovesSinceTaskPreconditionFactory> {
  public final Provider<DependencyManager> dependencyManagerProvider;

  public final Provider<DependencyRepository> dependencyRepositoryProvider;

  /**
   * Stores the providers without checks. A null provider surfaces only when get constructs a
   * MovesSinceTaskPreconditionFactory, whose constructor throws.
   */
  public MovesSinceTaskPreconditionFactory_Factory(Provider<DependencyManager> dependencyManagerProvider, Provider<DependencyRepository> dependencyRepositoryProvider) {
    this.dependencyManagerProvider = dependencyManagerProvider;
    this.dependencyRepositoryProvider = dependencyRepositoryProvider;
  }

  @Override
  public MovesSinceTaskPreconditionFactory get() {
    return provideInstance(dependencyManagerProvider, dependencyRepositoryProvider);
  }

  public static MovesSinceTaskPreconditionFactory_Factory create(Provider<DependencyManager> dependencyManagerProvider, Provider<DependencyRepository> dependencyRepositoryProvider) {
    return new MovesSinceTaskPreconditionFactory_Factory(dependencyManagerProvider, dependencyRepositoryProvider);
  }

  public static MovesSinceTaskPreconditionFactory newMovesSinceTaskPreconditionFactory(Provider<DependencyManager> dependencyManagerProvider, Provider<DependencyRepository> dependencyRepositoryProvider) {
    return new MovesSinceTaskPreconditionFactory(dependencyManagerProvider, dependencyRepositoryProvider);
  }

  /**
   * Builds the same way as newMovesSinceTaskPreconditionFactory; get routes through this method.
   */
  public static MovesSinceTaskPreconditionFactory provideInstance(Provider<DependencyManager> dependencyManagerProvider, Provider<DependencyRepository> dependencyRepositoryProvider) {
    return new MovesSinceTaskPreconditionFactory(dependencyManagerProvider, dependencyRepositoryProvider);
  }
}
