/*
 * Supplies TotalMovesPrecondition objects to Dagger by resolving the repository provider and
 * calling the injected constructor. get goes through provideInstance, and
 * newTotalMovesPrecondition takes a repository that is already resolved.
 */
package com.meldelix.wwf3.dependency.domain;

import com.meldelix.words2.dependency.data.DependencyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TotalMovesPrecondition_Factory implements Factory<TotalMovesPrecondition> {
  public final Provider<DependencyRepository> dependencyRepositoryProvider;

  public TotalMovesPrecondition_Factory(Provider<DependencyRepository> dependencyRepositoryProvider) {
    this.dependencyRepositoryProvider = dependencyRepositoryProvider;
  }

  @Override
  public TotalMovesPrecondition get() {
    return provideInstance(dependencyRepositoryProvider);
  }

  public static TotalMovesPrecondition_Factory create(
      Provider<DependencyRepository> dependencyRepositoryProvider) {
    return new TotalMovesPrecondition_Factory(dependencyRepositoryProvider);
  }

  /**
   * For callers that already hold a repository. Unlike TotalMovesPreconditionFactory.create, no
   * path here checks for null.
   */
  public static TotalMovesPrecondition newTotalMovesPrecondition(DependencyRepository dependencyRepository) {
    return new TotalMovesPrecondition(dependencyRepository);
  }

  public static TotalMovesPrecondition provideInstance(
      Provider<DependencyRepository> dependencyRepositoryProvider) {
    return new TotalMovesPrecondition(dependencyRepositoryProvider.get());
  }
}
