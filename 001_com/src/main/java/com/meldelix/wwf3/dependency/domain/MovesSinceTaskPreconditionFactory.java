/*
 * Builds MovesSinceTaskPrecondition instances on demand from two injected providers. Each create
 * call resolves a DependencyManager and a DependencyRepository, and a null from either throws a
 * NullPointerException that names the argument's position.
 */
package com.meldelix.wwf3.dependency.domain;
import com.meldelix.words2.dependency.domain.DependencyManager;

import com.meldelix.words2.dependency.data.DependencyRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class MovesSinceTaskPreconditionFactory {
  public final Provider<DependencyManager> dependencyManagerProvider;

  public final Provider<DependencyRepository> dependencyRepositoryProvider;

  @Inject
  public MovesSinceTaskPreconditionFactory(Provider<DependencyManager> dependencyManagerProvider, Provider<DependencyRepository> dependencyRepositoryProvider) {
    // A null provider fails here, when the factory is built, not at the first create call. Indexes
    // 1 and 2 follow the order of the precondition's constructor parameters.
    checkArgumentNotNull(dependencyManagerProvider, 1);
    this.dependencyManagerProvider = dependencyManagerProvider;
    checkArgumentNotNull(dependencyRepositoryProvider, 2);
    this.dependencyRepositoryProvider = dependencyRepositoryProvider;
  }

  /**
   * Asks both providers again on each call, so whether instances are shared depends on how the
   * providers are bound. The result still needs initialize before use.
   */
  public MovesSinceTaskPrecondition create() {
    DependencyManager dependencyManager = dependencyManagerProvider.get();
    checkArgumentNotNull(dependencyManager, 1);
    com.meldelix.words2.dependency.domain.DependencyManager checkedDependencyManager = (com.meldelix.words2.dependency.domain.DependencyManager) dependencyManager;
    DependencyRepository dependencyRepository = dependencyRepositoryProvider.get();
    checkArgumentNotNull(dependencyRepository, 2);
    com.meldelix.words2.dependency.data.DependencyRepository checkedDependencyRepository = (com.meldelix.words2.dependency.data.DependencyRepository) dependencyRepository;
    return new MovesSinceTaskPrecondition(checkedDependencyManager, checkedDependencyRepository);
  }

  /**
   * Returns the argument unchanged so it can be used inline; argIndex only feeds the exception
   * message.
   */
  public static <T> T checkArgumentNotNull(T arg, int argIndex) {
    if (arg == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argIndex);
    }
    return arg;
  }
}
