/*
 * Builds UseInventoryItemUseCase instances for Dagger. get() asks each of the four providers for a
 * value, passes them to the constructor, and hands the new instance to the members injector before
 * returning it. Nothing is cached here, so every get() makes a new use case. Its dependencies are
 * new or shared as their providers decide.
 */
package com.meldelix.words2.inventory.usecase;

import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class UseInventoryItemUseCase_Factory implements Factory<UseInventoryItemUseCase> {
    private final MembersInjector<UseInventoryItemUseCase> membersInjector;
    private final Provider<InventoryManager> inventoryManagerProvider;
    private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
    private final Provider<Scheduler> subscriberSchedulerProvider;
    private final Provider<Scheduler> observerSchedulerProvider;

    public UseInventoryItemUseCase_Factory(MembersInjector<UseInventoryItemUseCase> membersInjector,
            Provider<InventoryManager> inventoryManagerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
            Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
        // Assertions are skipped unless the JVM enables them. A null argument is therefore not
        // rejected here and only surfaces when get() dereferences it.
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
    public final UseInventoryItemUseCase get() {
        // Argument order follows the constructor. subscriberSchedulerProvider must stay before
        // observerSchedulerProvider, because the compiler cannot tell the two Provider<Scheduler>
        // values apart.
        return MembersInjectors.injectMembers(this.membersInjector, new UseInventoryItemUseCase(
                this.inventoryManagerProvider.get(),
                this.memoryLeakMonitorProvider.get(),
                this.subscriberSchedulerProvider.get(),
                this.observerSchedulerProvider.get()
        ));
    }

    /**
     * Equivalent to calling the constructor directly with the same five arguments.
     */
    public static Factory<UseInventoryItemUseCase> create(MembersInjector<UseInventoryItemUseCase> membersInjector, Provider<InventoryManager> inventoryManagerProvider,
            Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
        return new UseInventoryItemUseCase_Factory(membersInjector, inventoryManagerProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
    }
}
