/*
 * Builds ShouldRequestPermissionUseCase instances for the dependency injector. It holds a
 * MembersInjector and one Provider per constructor argument. Each get() pulls a value from every
 * provider, passes them to the constructor in a fixed order, and runs member injection on the new
 * object before returning it. The static create method is the entry point that wires the providers
 * in, and the constructor only stores them. Both scheduler providers have the type
 * Provider<Scheduler>, so only their position in the argument list tells the subscribe scheduler
 * from the observe scheduler.
 */
package com.meldelix.words2.permissions;

import com.meldelix.wfframework.permissions.PermissionsRepository;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class ShouldRequestPermissionUseCase_Factory implements Factory<ShouldRequestPermissionUseCase> {
    private final MembersInjector<ShouldRequestPermissionUseCase> membersInjector;
    private final Provider<Words2Application> words2ApplicationProvider;
    private final Provider<PermissionsRepository> permissionsRepositoryProvider;
    private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
    private final Provider<Scheduler> subscriberSchedulerProvider;
    private final Provider<Scheduler> observerSchedulerProvider;

    /**
     * The assert checks run only when the JVM has assertions enabled. Without them a null provider
     * is stored anyway and fails only later, when get() dereferences it.
     */
    public ShouldRequestPermissionUseCase_Factory(MembersInjector<ShouldRequestPermissionUseCase> membersInjector, Provider<Words2Application> words2ApplicationProvider, Provider<PermissionsRepository> permissionsRepositoryProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert words2ApplicationProvider != null;
        this.words2ApplicationProvider = words2ApplicationProvider;
        assert permissionsRepositoryProvider != null;
        this.permissionsRepositoryProvider = permissionsRepositoryProvider;
        assert memoryLeakMonitorProvider != null;
        this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
        assert subscriberSchedulerProvider != null;
        this.subscriberSchedulerProvider = subscriberSchedulerProvider;
        assert observerSchedulerProvider != null;
        this.observerSchedulerProvider = observerSchedulerProvider;
    }

    @Override
    public final ShouldRequestPermissionUseCase get() {
        // Every provider is queried on each call, in constructor-argument order. Whether two use
        // cases share a repository or a scheduler therefore depends on how each provider is bound,
        // not on this factory.
        return MembersInjectors.injectMembers(membersInjector, new ShouldRequestPermissionUseCase(words2ApplicationProvider.get(), permissionsRepositoryProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get()));
    }

    public static Factory<ShouldRequestPermissionUseCase> create(MembersInjector<ShouldRequestPermissionUseCase> membersInjector, Provider<Words2Application> words2ApplicationProvider, Provider<PermissionsRepository> permissionsRepositoryProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
        return new ShouldRequestPermissionUseCase_Factory(membersInjector, words2ApplicationProvider, permissionsRepositoryProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
    }
}
