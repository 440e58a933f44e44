/*
 * Makes TotalMovesPrecondition instances on demand, pulling a DependencyRepository from the
 * injected provider each time. It throws NullPointerException if the provider, or the value the
 * provider returns, is null.
 */
package com.meldelix.wwf3.dependency.domain;

import com.meldelix.words2.dependency.data.DependencyRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class TotalMovesPreconditionFactory {
  public final Provider<DependencyRepository> dependencyRepositoryProvider;

  @Inject
  public TotalMovesPreconditionFactory(Provider<DependencyRepository> dependencyRepositoryProvider) {
    // Rejecting a null provider here stops create from failing later on a bare call to get.
    checkArgumentNotNull(dependencyRepositoryProvider, 1);
    this.dependencyRepositoryProvider = dependencyRepositoryProvider;
  }

  /**
   * Each call builds a new precondition; the caller must still call initialize to set the move
   * threshold.
   */
  public TotalMovesPrecondition create() {
    DependencyRepository dependencyRepository = dependencyRepositoryProvider.get();
    checkArgumentNotNull(dependencyRepository, 1);
    com.meldelix.words2.dependency.data.DependencyRepository checkedDependencyRepository = (com.meldelix.words2.dependency.data.DependencyRepository) dependencyRepository;
    return new TotalMovesPrecondition(checkedDependencyRepository);
  }

  /**
   * Returns its argument so the check can be used inline; the index only appears in the message.
   */
  public static <T> T checkArgumentNotNull(T arg, int argIndex) {
    if (arg == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argIndex);
    }
    return arg;
  }
}
