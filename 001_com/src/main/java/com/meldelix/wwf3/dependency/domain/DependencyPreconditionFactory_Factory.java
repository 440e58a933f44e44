/*
 * Dagger factory for DependencyPreconditionFactory: get and provideInstance resolve the
 * moves-since-task and total-moves factory providers and construct a new instance each call, while
 * newDependencyPreconditionFactory builds one from instances already resolved.
 */
package com.meldelix.wwf3.dependency.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependencyPreconditionFactory_Factory implements Factory<DependencyPreconditionFactory> {
  /**
   * Resolved anew on each get, so whether the nested factories are shared depends on these
   * providers.
   */
  public final Provider<MovesSinceTaskPreconditionFactory> movesSinceTaskFactoryProvider;

  public final Provider<TotalMovesPreconditionFactory> totalMovesFactoryProvider;

  public DependencyPreconditionFactory_Factory(
      Provider<MovesSinceTaskPreconditionFactory> movesSinceTaskFactoryProvider,
      Provider<TotalMovesPreconditionFactory> totalMovesFactoryProvider) {
    this.movesSinceTaskFactoryProvider = movesSinceTaskFactoryProvider;
    this.totalMovesFactoryProvider = totalMovesFactoryProvider;
  }

  @Override
  public DependencyPreconditionFactory get() {
    return provideInstance(movesSinceTaskFactoryProvider, totalMovesFactoryProvider);
  }

  public static DependencyPreconditionFactory provideInstance(
      Provider<MovesSinceTaskPreconditionFactory> movesSinceTaskFactoryProvider,
      Provider<TotalMovesPreconditionFactory> totalMovesFactoryProvider) {
    // Arguments go in constructor order, moves-since-task first; the two provider types differ, so
    // swapping them would not compile.
    return new DependencyPreconditionFactory(movesSinceTaskFactoryProvider.get(), totalMovesFactoryProvider.get());
  }

  /**
   * Only stores the providers; neither nested factory is obtained until get runs.
   */
  public static DependencyPreconditionFactory_Factory create(
      Provider<MovesSinceTaskPreconditionFactory> movesSinceTaskFactoryProvider,
      Provider<TotalMovesPreconditionFactory> totalMovesFactoryProvider) {
    return new DependencyPreconditionFactory_Factory(movesSinceTaskFactoryProvider, totalMovesFactoryProvider);
  }

  public static DependencyPreconditionFactory newDependencyPreconditionFactory(
      MovesSinceTaskPreconditionFactory movesSinceTaskFactory,
      TotalMovesPreconditionFactory totalMovesFactory) {
    return new DependencyPreconditionFactory(movesSinceTaskFactory, totalMovesFactory);
  }
}
