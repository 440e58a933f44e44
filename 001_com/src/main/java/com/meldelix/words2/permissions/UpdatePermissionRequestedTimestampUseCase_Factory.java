/*
 * Supplies UpdatePermissionRequestedTimestampUseCase instances to the dependency injector. It
 * stores a MembersInjector and one Provider per constructor parameter, and the static create()
 * builds the factory. Each get() pulls a value from every provider and constructs the use case
 * with them in order: repository, leak monitor, subscribe scheduler, observe scheduler. It then
 * runs member injection on the new instance before returning it.
 */
package com.meldelix.words2.permissions;

import com.meldelix.wfframework.permissions.PermissionsRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class UpdatePermissionRequestedTimestampUseCase_Factory implements Factory<UpdatePermissionRequestedTimestampUseCase> {
    private final MembersInjector<UpdatePermissionRequestedTimestampUseCase> membersInjector;
    private final Provider<PermissionsRepository> permissionsRepositoryProvider;
    private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
    /**
     * The two scheduler providers have the same type, so only their position in create() and in
     * the constructor decides which one becomes the subscribe scheduler and which the observe
     * scheduler.
     */
    private final Provider<Scheduler> subscriberSchedulerProvider;
    private final Provider<Scheduler> observerSchedulerProvider;

    public UpdatePermissionRequestedTimestampUseCase_Factory(MembersInjector<UpdatePermissionRequestedTimestampUseCase> membersInjector, Provider<PermissionsRepository> permissionsRepositoryProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
        // These asserts fire only when assertions are enabled. Without them a null provider is
        // kept, and the failure shows up inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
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
    public final UpdatePermissionRequestedTimestampUseCase get() {
        // Each call constructs a new use case object.
        return MembersInjectors.injectMembers(membersInjector, new UpdatePermissionRequestedTimestampUseCase(permissionsRepositoryProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get()));
    }

    public static Factory<UpdatePermissionRequestedTimestampUseCase> create(MembersInjector<UpdatePermissionRequestedTimestampUseCase> membersInjector, Provider<PermissionsRepository> permissionsRepositoryProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
        return new UpdatePermissionRequestedTimestampUseCase_Factory(membersInjector, permissionsRepositoryProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
    }
}
