/*
 * Builds TaxonomyUseCase objects for the dependency injector from a MembersInjector and four
 * providers. create() returns a new factory around them. Every get() reads each provider once and
 * constructs the use case with the track helper, leak monitor, subscribe scheduler and observe
 * scheduler in that order. It then passes the result through member injection before returning it.
 */
package com.meldelix.words2.presenter;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class TaxonomyUseCase_Factory implements Factory<TaxonomyUseCase> {
    private final MembersInjector<TaxonomyUseCase> membersInjector;
    private final Provider<Words2ZTrackHelper> trackHelperProvider;
    private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
    /**
     * Both scheduler providers are Provider<Scheduler>, so argument order alone keeps subscribe
     * and observe apart.
     */
    private final Provider<Scheduler> subscriberSchedulerProvider;
    private final Provider<Scheduler> observerSchedulerProvider;

    public TaxonomyUseCase_Factory(MembersInjector<TaxonomyUseCase> membersInjector, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
        // The asserts run only when assertions are enabled. Otherwise a null provider surfaces as
        // an exception inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert trackHelperProvider != null;
        this.trackHelperProvider = trackHelperProvider;
        assert memoryLeakMonitorProvider != null;
        this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
        assert subscriberSchedulerProvider != null;
        this.subscriberSchedulerProvider = subscriberSchedulerProvider;
        assert observerSchedulerProvider != null;
        this.observerSchedulerProvider = observerSchedulerProvider;
    }

    @Override
    public final TaxonomyUseCase get() {
        // A new use case is constructed on each call.
        return MembersInjectors.injectMembers(membersInjector, new TaxonomyUseCase(trackHelperProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get()));
    }

    public static Factory<TaxonomyUseCase> create(MembersInjector<TaxonomyUseCase> membersInjector, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
        return new TaxonomyUseCase_Factory(membersInjector, trackHelperProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
    }
}
