/*
 * Creates TotalMovesPrecondition objects on demand, holding only a provider for
 * DependencyRepository.
 */
package com.meldelix.words2.dependency.domain;

import com.meldelix.words2.dependency.data.DependencyRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class TotalMovesPreconditionFactory {
  private final Provider<DependencyRepository> dependencyRepositoryProvider;

  @Inject
  public TotalMovesPreconditionFactory(Provider<DependencyRepository> dependencyRepositoryProvider) {
    this.dependencyRepositoryProvider = dependencyRepositoryProvider;
  }

  /**
   * The repository is resolved once per call. The caller must still call initialize on the result,
   * or requiredMoves stays 0.
   */
  public final TotalMovesPrecondition create() {
    return new TotalMovesPrecondition(dependencyRepositoryProvider.get());
  }
}
