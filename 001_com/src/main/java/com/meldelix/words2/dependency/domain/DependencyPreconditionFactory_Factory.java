/*
 * Dagger Factory that builds a DependencyPreconditionFactory from providers of the two
 * type-specific precondition factories.
 */
package com.meldelix.words2.dependency.domain;
import com.meldelix.wwf3.dependency.domain.MovesSinceTaskPreconditionFactory;
import com.meldelix.wwf3.dependency.domain.TotalMovesPreconditionFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependencyPreconditionFactory_Factory implements Factory<DependencyPreconditionFactory> {
  private final Provider<MovesSinceTaskPreconditionFactory> movesSinceTaskPreconditionFactoryProvider;

  private final Provider<TotalMovesPreconditionFactory> totalMovesPreconditionFactoryProvider;

  public DependencyPreconditionFactory_Factory(
      Provider<MovesSinceTaskPreconditionFactory> movesSinceTaskPreconditionFactoryProvider,
      Provider<TotalMovesPreconditionFactory> totalMovesPreconditionFactoryProvider) {
    this.movesSinceTaskPreconditionFactoryProvider = movesSinceTaskPreconditionFactoryProvider;
    this.totalMovesPreconditionFactoryProvider = totalMovesPreconditionFactoryProvider;
  }

  @Override
  public DependencyPreconditionFactory get() {
    // Each provider is queried on every call, and each call constructs a new
    // DependencyPreconditionFactory holding whatever factories the providers return at that time.
    return new DependencyPreconditionFactory(movesSinceTaskPreconditionFactoryProvider.get(), totalMovesPreconditionFactoryProvider.get());
  }

  /**
   * create only stores the providers, so neither precondition factory is requested until get()
   * runs.
   */
  public static Factory<DependencyPreconditionFactory> create(Provider<MovesSinceTaskPreconditionFactory> movesSinceTaskPreconditionFactoryProvider, Provider<TotalMovesPreconditionFactory> totalMovesPreconditionFactoryProvider) {
    return new DependencyPreconditionFactory_Factory(movesSinceTaskPreconditionFactoryProvider, totalMovesPreconditionFactoryProvider);
  }
}
