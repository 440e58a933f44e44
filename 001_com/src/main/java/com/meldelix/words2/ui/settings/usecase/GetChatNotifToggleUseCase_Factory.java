/*
 * Dagger factory that constructs GetChatNotifToggleUseCase from four providers and a members
 * injector. Each get call takes one value from every provider, builds a new use case with them and
 * runs the members injector over it before returning it. create only forwards its arguments to the
 * constructor.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetChatNotifToggleUseCase_Factory implements Factory<GetChatNotifToggleUseCase> {
    /**
     * Applied to every use case that get constructs, after the constructor has run.
     */
    private final MembersInjector<GetChatNotifToggleUseCase> membersInjector;
    private final Provider<Words2UserPreferences> userPreferencesProvider;
    private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
    /**
     * The two scheduler providers share a type, so their position in the constructor and in create
     * is all that tells subscriber from observer.
     */
    private final Provider<Scheduler> subscriberSchedulerProvider;
    private final Provider<Scheduler> observerSchedulerProvider;

    public GetChatNotifToggleUseCase_Factory(MembersInjector<GetChatNotifToggleUseCase> membersInjector, Provider<Words2UserPreferences> userPreferencesProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
        // Null checks happen only with Java assertions enabled; without them a null provider fails
        // later, inside get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert userPreferencesProvider != null;
        this.userPreferencesProvider = userPreferencesProvider;
        assert memoryLeakMonitorProvider != null;
        this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
        assert subscriberSchedulerProvider != null;
        this.subscriberSchedulerProvider = subscriberSchedulerProvider;
        assert observerSchedulerProvider != null;
        this.observerSchedulerProvider = observerSchedulerProvider;
    }

    @Override
    public final GetChatNotifToggleUseCase get() {
        // Arguments follow the use case constructor's order: preferences, leak monitor, subscriber
        // scheduler, observer scheduler.
        return MembersInjectors.injectMembers(membersInjector, new GetChatNotifToggleUseCase(
                userPreferencesProvider.get(), 
                memoryLeakMonitorProvider.get(), 
                subscriberSchedulerProvider.get(), 
                observerSchedulerProvider.get()));
    }

    /**
     * Same parameter order as the constructor, which it calls directly.
     */
    public static Factory<GetChatNotifToggleUseCase> create(MembersInjector<GetChatNotifToggleUseCase> membersInjector, Provider<Words2UserPreferences> userPreferencesProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
        return new GetChatNotifToggleUseCase_Factory(membersInjector, userPreferencesProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
    }
}
