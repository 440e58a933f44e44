/*
 * Dagger factory that builds a new TotalMovesPrecondition on each get call from a
 * DependencyRepository provider.
 */
package com.meldelix.words2.dependency.domain;

import com.meldelix.words2.dependency.data.DependencyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TotalMovesPrecondition_Factory implements Factory<TotalMovesPrecondition> {
  private final Provider<DependencyRepository> dependencyRepositoryProvider;

  public TotalMovesPrecondition_Factory(Provider<DependencyRepository> dependencyRepositoryProvider) {
    this.dependencyRepositoryProvider = dependencyRepositoryProvider;
  }

  @Override
  public TotalMovesPrecondition get() {
    // The repository is resolved immediately. The returned precondition still needs initialize
    // before isSatisfied, since requiredMoves starts at 0 and the check is against 0 until then.
    return new TotalMovesPrecondition(dependencyRepositoryProvider.get());
  }

  public static Factory<TotalMovesPrecondition> create(
      Provider<DependencyRepository> dependencyRepositoryProvider) {
    return new TotalMovesPrecondition_Factory(dependencyRepositoryProvider);
  }
}
