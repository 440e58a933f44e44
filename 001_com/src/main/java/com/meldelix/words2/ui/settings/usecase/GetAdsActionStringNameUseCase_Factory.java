/*
 * Builds GetAdsActionStringNameUseCase instances for Dagger from one provider per constructor
 * argument plus a members injector. create wraps the providers in a new factory. Each get call
 * takes a value from every provider, passes them to the constructor in its parameter order, and
 * runs the members injector on the new object before returning it.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetAdsActionStringNameUseCase_Factory implements Factory<GetAdsActionStringNameUseCase> {
    /**
     * Run over each newly constructed use case before get returns it.
     */
    private final MembersInjector<GetAdsActionStringNameUseCase> membersInjector;
    private final Provider<Words2Application> applicationProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
    private final Provider<Words2UserPreferences> userPreferencesProvider;
    /**
     * Both scheduler providers have the same type, so only their position in the constructor and
     * in create keeps the subscriber and observer schedulers from being swapped.
     */
    private final Provider<Scheduler> subscriberSchedulerProvider;
    private final Provider<Scheduler> observerSchedulerProvider;

    public GetAdsActionStringNameUseCase_Factory(MembersInjector<GetAdsActionStringNameUseCase> membersInjector, Provider<Words2Application> applicationProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Words2UserPreferences> userPreferencesProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null provider is
        // stored as is and only fails once get calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert exceptionLoggerProvider != null;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        assert memoryLeakMonitorProvider != null;
        this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
        assert userPreferencesProvider != null;
        this.userPreferencesProvider = userPreferencesProvider;
        assert subscriberSchedulerProvider != null;
        this.subscriberSchedulerProvider = subscriberSchedulerProvider;
        assert observerSchedulerProvider != null;
        this.observerSchedulerProvider = observerSchedulerProvider;
    }

    @Override
    public final GetAdsActionStringNameUseCase get() {
        // Each call builds a fresh use case; the argument order must match the use case
        // constructor, from the application first to the observer scheduler last.
        return MembersInjectors.injectMembers(membersInjector, new GetAdsActionStringNameUseCase(
                applicationProvider.get(), 
                exceptionLoggerProvider.get(), 
                memoryLeakMonitorProvider.get(), 
                userPreferencesProvider.get(), 
                subscriberSchedulerProvider.get(), 
                observerSchedulerProvider.get()));
    }

    /**
     * Static entry point that only forwards its arguments, in the same order, to the constructor.
     */
    public static Factory<GetAdsActionStringNameUseCase> create(MembersInjector<GetAdsActionStringNameUseCase> membersInjector, Provider<Words2Application> applicationProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Words2UserPreferences> userPreferencesProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
        return new GetAdsActionStringNameUseCase_Factory(membersInjector, applicationProvider, exceptionLoggerProvider, memoryLeakMonitorProvider, userPreferencesProvider, subscriberSchedulerProvider, observerSchedulerProvider);
    }
}
