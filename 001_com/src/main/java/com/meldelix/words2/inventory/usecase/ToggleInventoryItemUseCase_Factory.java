/*
 * Dagger factory that builds ToggleInventoryItemUseCase. It keeps one provider per constructor
 * argument plus a members injector. Each get() pulls a value from every provider, calls the
 * constructor, then runs member injection on the new instance. Because providers are read on every
 * get(), whether the manager, monitor or schedulers are shared between instances depends on how
 * the providers themselves are scoped.
 */
package com.meldelix.words2.inventory.usecase;

import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class ToggleInventoryItemUseCase_Factory implements Factory<ToggleInventoryItemUseCase> {
    private final MembersInjector<ToggleInventoryItemUseCase> membersInjector;
    private final Provider<InventoryManager> inventoryManagerProvider;
    private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
    private final Provider<Scheduler> subscriberSchedulerProvider;
    private final Provider<Scheduler> observerSchedulerProvider;

    public ToggleInventoryItemUseCase_Factory(MembersInjector<ToggleInventoryItemUseCase> membersInjector,
            Provider<InventoryManager> inventoryManagerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
            Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
        // These checks run only when JVM assertions are enabled. Otherwise a null provider is
        // stored here and only fails with a NullPointerException inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert inventoryManagerProvider != null;
        this.inventoryManagerProvider = inventoryManagerProvider;
        assert memoryLeakMonitorProvider != null;
        this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
        assert subscriberSchedulerProvider != null;
        this.subscriberSchedulerProvider = subscriberSchedulerProvider;
        assert observerSchedulerProvider != null;
        this.observerSchedulerProvider = observerSchedulerProvider;
    }

    @Override
    public final ToggleInventoryItemUseCase get() {
        // Provider order must match the constructor: manager, leak monitor, subscribe scheduler,
        // observe scheduler. Both scheduler providers share one type, so swapping them would still
        // compile but would swap the threads the use case runs and reports on.
        return MembersInjectors.injectMembers(this.membersInjector, new ToggleInventoryItemUseCase(
                this.inventoryManagerProvider.get(),
                this.memoryLeakMonitorProvider.get(),
                this.subscriberSchedulerProvider.get(),
                this.observerSchedulerProvider.get()
        ));
    }

    /**
     * Static shorthand for the constructor, taking the same five arguments in the same order.
     */
    public static Factory<ToggleInventoryItemUseCase> create(MembersInjector<ToggleInventoryItemUseCase> membersInjector,
            Provider<InventoryManager> inventoryManagerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
            Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
        return new ToggleInventoryItemUseCase_Factory(membersInjector, inventoryManagerProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
    }
}
