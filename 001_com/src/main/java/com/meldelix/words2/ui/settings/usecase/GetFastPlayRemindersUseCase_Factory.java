/*
 * Dagger factory for GetFastPlayRemindersUseCase that holds one provider per constructor parameter
 * together with a members injector. Every get call pulls a value from each provider, constructs a
 * new use case and passes it through the members injector before returning it. create is a static
 * shortcut to the constructor.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.managers.FastModeManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetFastPlayRemindersUseCase_Factory implements Factory<GetFastPlayRemindersUseCase> {
    /**
     * Used on each new use case before get hands it back.
     */
    private final MembersInjector<GetFastPlayRemindersUseCase> membersInjector;
    private final Provider<FastModeManager> fastModeManagerProvider;
    private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
    /**
     * Same type as the observer provider below, so only parameter order separates the two
     * schedulers.
     */
    private final Provider<Scheduler> subscriberSchedulerProvider;
    private final Provider<Scheduler> observerSchedulerProvider;

    public GetFastPlayRemindersUseCase_Factory(MembersInjector<GetFastPlayRemindersUseCase> membersInjector, Provider<FastModeManager> fastModeManagerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
        // Enforced only when assertions are enabled at runtime; with them off, a null provider
        // surfaces as a failure in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert fastModeManagerProvider != null;
        this.fastModeManagerProvider = fastModeManagerProvider;
        assert memoryLeakMonitorProvider != null;
        this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
        assert subscriberSchedulerProvider != null;
        this.subscriberSchedulerProvider = subscriberSchedulerProvider;
        assert observerSchedulerProvider != null;
        this.observerSchedulerProvider = observerSchedulerProvider;
    }

    @Override
    public final GetFastPlayRemindersUseCase get() {
        // No instance is cached: each call constructs a new use case from the values the providers
        // return, fast mode manager first and observer scheduler last.
        return MembersInjectors.injectMembers(membersInjector, new GetFastPlayRemindersUseCase(
                fastModeManagerProvider.get(), 
                memoryLeakMonitorProvider.get(), 
                subscriberSchedulerProvider.get(), 
                observerSchedulerProvider.get()));
    }

    /**
     * Forwards its arguments unchanged, in the same order, to the constructor.
     */
    public static Factory<GetFastPlayRemindersUseCase> create(MembersInjector<GetFastPlayRemindersUseCase> membersInjector, Provider<FastModeManager> fastModeManagerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
        return new GetFastPlayRemindersUseCase_Factory(membersInjector, fastModeManagerProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
    }
}
