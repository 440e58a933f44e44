/*
 * A Dagger factory that builds GetFindFriendsFromContactNotifUseCase from four providers. Each
 * call to get() asks every provider for a value and constructs a new use case, so no instance is
 * cached here. The static create method only wraps the providers in a new factory. Both schedulers
 * share the type Scheduler, so only argument order tells them apart: the subscriber scheduler goes
 * third and the observer scheduler fourth, matching the constructor's @Named parameters. Swapping
 * the two would still compile, but it would run the work and deliver results on the wrong
 * schedulers.
 */
package com.meldelix.words2.contacts.domain;
import com.meldelix.words2.contacts.W2ContactsManager;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetFindFriendsFromContactNotifUseCase_Factory
    implements Factory<GetFindFriendsFromContactNotifUseCase>
{
    private final Provider<W2ContactsManager> contactsManagerProvider;

    private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

    private final Provider<Scheduler> subscriberSchedulerProvider;

    private final Provider<Scheduler> observerSchedulerProvider;

    public GetFindFriendsFromContactNotifUseCase_Factory(
        Provider<W2ContactsManager> contactsManagerProvider,
        Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
        Provider<Scheduler> subscriberSchedulerProvider,
        Provider<Scheduler> observerSchedulerProvider) {
        this.contactsManagerProvider = contactsManagerProvider;
        this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
        this.subscriberSchedulerProvider = subscriberSchedulerProvider;
        this.observerSchedulerProvider = observerSchedulerProvider;
    }

    @Override
    public GetFindFriendsFromContactNotifUseCase get() {
        // Arguments follow the constructor's parameter order exactly, because the two scheduler
        // providers cannot be told apart by type.
        return new GetFindFriendsFromContactNotifUseCase(
            contactsManagerProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get());
    }

    public static Factory<GetFindFriendsFromContactNotifUseCase> create(
        Provider<W2ContactsManager> contactsManagerProvider,
        Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
        Provider<Scheduler> subscriberSchedulerProvider,
        Provider<Scheduler> observerSchedulerProvider) {
        return new GetFindFriendsFromContactNotifUseCase_Factory(
            contactsManagerProvider,
            memoryLeakMonitorProvider,
            subscriberSchedulerProvider,
            observerSchedulerProvider);
    }
}
