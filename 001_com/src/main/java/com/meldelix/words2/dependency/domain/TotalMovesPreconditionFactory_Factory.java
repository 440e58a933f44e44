/*
 * Dagger factory that wraps a DependencyRepository provider and builds a new
 * TotalMovesPreconditionFactory around it on each get call.
 */
package com.meldelix.words2.dependency.domain;

import com.meldelix.words2.dependency.data.DependencyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TotalMovesPreconditionFactory_Factory implements Factory<TotalMovesPreconditionFactory> {
  private final Provider<DependencyRepository> dependencyRepositoryProvider;

  public TotalMovesPreconditionFactory_Factory(
      Provider<DependencyRepository> dependencyRepositoryProvider) {
    this.dependencyRepositoryProvider = dependencyRepositoryProvider;
  }

  @Override
  public TotalMovesPreconditionFactory get() {
    // The provider is handed over unresolved. The repository is therefore looked up only when
    // TotalMovesPreconditionFactory.create runs, once per precondition created.
    return new TotalMovesPreconditionFactory(dependencyRepositoryProvider);
  }

  public static Factory<TotalMovesPreconditionFactory> create(
      Provider<DependencyRepository> dependencyRepositoryProvider) {
    return new TotalMovesPreconditionFactory_Factory(dependencyRepositoryProvider);
  }
}
