/*
 * Creates GetPlaySomeoneNewNotifUseCase instances for Dagger from four providers. Every provider
 * is called on each get to build a new use case, and create wraps the providers in a factory.
 */
package com.meldelix.words2.discover.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetPlaySomeoneNewNotifUseCase_Factory implements Factory<GetPlaySomeoneNewNotifUseCase> {
    private final Provider<DiscoverManager> discoverManagerProvider;
    private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
    /**
     * The two Scheduler providers differ only by position: the first becomes the subscriber
     * scheduler and the second the observer scheduler, matching the constructor's named
     * parameters.
     */
    private final Provider<Scheduler> subscriberSchedulerProvider;
    private final Provider<Scheduler> observerSchedulerProvider;

    public GetPlaySomeoneNewNotifUseCase_Factory(Provider<DiscoverManager> discoverManagerProvider,
                                                 Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
                                                 Provider<Scheduler> subscriberSchedulerProvider,
                                                 Provider<Scheduler> observerSchedulerProvider) {
        this.discoverManagerProvider = discoverManagerProvider;
        this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
        this.subscriberSchedulerProvider = subscriberSchedulerProvider;
        this.observerSchedulerProvider = observerSchedulerProvider;
    }

    @Override
    public final GetPlaySomeoneNewNotifUseCase get() {
        // Argument order alone keeps the subscriber and observer schedulers from being swapped,
        // since both have the same type and the compiler cannot tell them apart.
        return new GetPlaySomeoneNewNotifUseCase(this.discoverManagerProvider.get(), this.memoryLeakMonitorProvider.get(), this.subscriberSchedulerProvider.get(), this.observerSchedulerProvider.get());
    }

    public static Factory<GetPlaySomeoneNewNotifUseCase> create(Provider<DiscoverManager> discoverManagerProvider,
                                                                Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
                                                                Provider<Scheduler> subscriberSchedulerProvider,
                                                                Provider<Scheduler> observerSchedulerProvider) {
        // Returns a new factory on each call, holding the given providers as they are.
        return new GetPlaySomeoneNewNotifUseCase_Factory(discoverManagerProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
    }
}
