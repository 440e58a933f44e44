/*
 * Builds SetFindFriendsFromContactNotifUseCase objects behind Dagger's Factory interface. It keeps
 * providers for the contacts manager, the leak monitor and the two schedulers, plus a members
 * injector. Each get() takes one value from every provider, calls the use-case constructor in that
 * order, and then applies the members injector. Because nothing is cached, each get() builds a
 * separate use case.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.contacts.W2ContactsManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetFindFriendsFromContactNotifUseCase_Factory
    implements Factory<SetFindFriendsFromContactNotifUseCase> {

  /**
   * Applied to each fresh object in get(); MembersInjectors.injectMembers returns that object
   * unchanged in identity.
   */
  private final MembersInjector<SetFindFriendsFromContactNotifUseCase> membersInjector;
  /**
   * Supplies the manager that the built use case calls to store the opt-in.
   */
  private final Provider<W2ContactsManager> contactsManagerProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  /**
   * Shares its type with the observer provider, so only argument order separates the subscriber
   * and observer schedulers.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;

  public SetFindFriendsFromContactNotifUseCase_Factory(
      MembersInjector<SetFindFriendsFromContactNotifUseCase> membersInjector,
      Provider<W2ContactsManager> contactsManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Java asserts are checked only when the JVM runs with assertions enabled; if they are off, a
    // null provider is stored and get() later throws a NullPointerException.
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
  public final SetFindFriendsFromContactNotifUseCase get() {
    // Draws once from every provider per call, in the use-case constructor's order, then injects
    // members before handing the object back.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SetFindFriendsFromContactNotifUseCase(
            contactsManagerProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Forwards all five arguments, in the same order, to the constructor and returns the factory
   * typed as Factory.
   */
  public static Factory<SetFindFriendsFromContactNotifUseCase> create(
      MembersInjector<SetFindFriendsFromContactNotifUseCase> membersInjector,
      Provider<W2ContactsManager> contactsManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new SetFindFriendsFromContactNotifUseCase_Factory(
        membersInjector,
        contactsManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
