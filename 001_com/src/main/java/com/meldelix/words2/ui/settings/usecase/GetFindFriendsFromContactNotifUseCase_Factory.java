/*
 * Supplies GetFindFriendsFromContactNotifUseCase objects to Dagger by combining a members injector
 * with providers for the contacts manager, leak monitor and two schedulers. get asks each provider
 * for a value, constructs a new use case with them and runs the members injector on it before
 * returning it. create just calls the constructor with the same arguments.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.contacts.W2ContactsManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetFindFriendsFromContactNotifUseCase_Factory implements Factory<GetFindFriendsFromContactNotifUseCase> {
    /**
     * Applied to each use case after construction, inside get.
     */
    private final MembersInjector<GetFindFriendsFromContactNotifUseCase> membersInjector;
    private final Provider<W2ContactsManager> contactsManagerProvider;
    private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
    /**
     * This provider and the observer one share a type, so swapping their positions in create or
     * the constructor would swap the schedulers.
     */
    private final Provider<Scheduler> subscriberSchedulerProvider;
    private final Provider<Scheduler> observerSchedulerProvider;

    public GetFindFriendsFromContactNotifUseCase_Factory(MembersInjector<GetFindFriendsFromContactNotifUseCase> membersInjector, Provider<W2ContactsManager> contactsManagerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
        // Checked only when Java assertions are on; otherwise a null provider is kept and fails on
        // the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contactsManagerProvider != null;
        this.contactsManagerProvider = contactsManagerProvider;
        assert memoryLeakMonitorProvider != null;
        this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
        assert subscriberSchedulerProvider != null;
        this.subscriberSchedulerProvider = subscriberSchedulerProvider;
        assert observerSchedulerProvider != null;
        this.observerSchedulerProvider = observerSchedulerProvider;
    }

    @Override
    public final GetFindFriendsFromContactNotifUseCase get() {
        // A new use case on every call; the argument order mirrors the use case constructor:
        // contacts manager, leak monitor, subscriber scheduler, observer scheduler.
        return MembersInjectors.injectMembers(membersInjector, new GetFindFriendsFromContactNotifUseCase(
                contactsManagerProvider.get(), 
                memoryLeakMonitorProvider.get(), 
                subscriberSchedulerProvider.get(), 
                observerSchedulerProvider.get()));
    }

    /**
     * Static wrapper around the constructor with an identical parameter list.
     */
    public static Factory<GetFindFriendsFromContactNotifUseCase> create(MembersInjector<GetFindFriendsFromContactNotifUseCase> membersInjector, Provider<W2ContactsManager> contactsManagerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
        return new GetFindFriendsFromContactNotifUseCase_Factory(membersInjector, contactsManagerProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
    }
}
