/*
 * Supplies GetPackagesContainingExactlyOneProductUseCase instances for dependency injection. It
 * holds the members injector and five providers, one for each constructor argument. Each get()
 * reads the providers in constructor order, creates the use case, passes it to the members
 * injector and returns it. No instance is cached, so a caller that wants sharing must keep the
 * result itself.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.store.presenter.StoreItemPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetPackagesContainingExactlyOneProductUseCase_Factory implements Factory<GetPackagesContainingExactlyOneProductUseCase> {
  private final MembersInjector<GetPackagesContainingExactlyOneProductUseCase> membersInjector;

  private final Provider<EconomyManager> economyManagerProvider;

  /**
   * Gives the presenter factory that the use case later calls to turn each kept package into a
   * StoreItemPresenter.
   */
  private final Provider<StoreItemPresenterFactory> storeItemPresenterFactoryProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Value for the scheduler_subscriber parameter; the next field feeds scheduler_observer.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetPackagesContainingExactlyOneProductUseCase_Factory(
      MembersInjector<GetPackagesContainingExactlyOneProductUseCase> membersInjector,
      Provider<EconomyManager> economyManagerProvider,
      Provider<StoreItemPresenterFactory> storeItemPresenterFactoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // These asserts run only when assertions are enabled; in a default run a null provider is
    // stored here and fails inside get() instead.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert economyManagerProvider != null;
    this.economyManagerProvider = economyManagerProvider;
    assert storeItemPresenterFactoryProvider != null;
    this.storeItemPresenterFactoryProvider = storeItemPresenterFactoryProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetPackagesContainingExactlyOneProductUseCase get() {
    // Each provider is asked once per get(), so providers that create new objects give each use
    // case its own economy manager or presenter factory. Both scheduler providers have type
    // Provider<Scheduler>, so swapping them compiles.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetPackagesContainingExactlyOneProductUseCase(
            economyManagerProvider.get(),
            storeItemPresenterFactoryProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Same as the constructor, exposed as a static method returning the Factory interface.
   */
  public static Factory<GetPackagesContainingExactlyOneProductUseCase> create(
      MembersInjector<GetPackagesContainingExactlyOneProductUseCase> membersInjector,
      Provider<EconomyManager> economyManagerProvider,
      Provider<StoreItemPresenterFactory> storeItemPresenterFactoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetPackagesContainingExactlyOneProductUseCase_Factory(
        membersInjector,
        economyManagerProvider,
        storeItemPresenterFactoryProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
