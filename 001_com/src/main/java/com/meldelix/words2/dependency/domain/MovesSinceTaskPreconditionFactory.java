/*
 * Creates MovesSinceTaskPrecondition instances. The providers put off fetching the manager and
 * repository until each create() call, so building this factory does not itself need a
 * DependencyManager.
 */
package com.meldelix.words2.dependency.domain;

import com.meldelix.words2.dependency.data.DependencyRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class MovesSinceTaskPreconditionFactory {
  private final Provider<DependencyManager> dependencyManagerProvider;

  private final Provider<DependencyRepository> repositoryProvider;

  @Inject
  public MovesSinceTaskPreconditionFactory(Provider<DependencyManager> dependencyManagerProvider,
      Provider<DependencyRepository> repositoryProvider) {
    this.dependencyManagerProvider = dependencyManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public final MovesSinceTaskPrecondition create() {
    // Each call returns a new precondition object.
    return new MovesSinceTaskPrecondition(dependencyManagerProvider.get(), repositoryProvider.get());
  }
}
