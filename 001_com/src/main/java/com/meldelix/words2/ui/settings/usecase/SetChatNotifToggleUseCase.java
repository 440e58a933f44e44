/*
 * Writes the user's chat-notification choice and emits the stored value read back from the
 * settings manager. The use case takes a Boolean in and gives a Boolean out. The write happens
 * only when the returned observable is subscribed.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetChatNotifToggleUseCase extends UseCase<Boolean, Boolean> {

  private RNSettingsManager preferences;

  @Inject
  public SetChatNotifToggleUseCase(
      RNSettingsManager preferences,
      MemoryLeakMonitor memoryLeakMonitor,
      @Named("scheduler_subscriber") Scheduler subscriberScheduler,
      @Named("scheduler_observer") Scheduler observerScheduler) {
    // The leak monitor and the two named schedulers go only to the UseCase superclass; this class
    // keeps just the settings manager.
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

    this.preferences = preferences;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(Boolean data) {
    // defer delays the write until subscription, so building the observable changes nothing, and
    // each subscription writes again.
    return Observable.defer(() -> applyChatNotificationsEnabled(this, data));
  }

  public static Observable applyChatNotificationsEnabled(
      SetChatNotifToggleUseCase setChatNotifToggleUseCase, Boolean data) {
    setChatNotifToggleUseCase.preferences.setOptedIntoChatNotifs(data);
    // Emits the value read back after the write, not the input. If data is true, the subscriber
    // gets whatever optedIntoChatNotifs() returns once setOptedIntoChatNotifs(true) has run.
    return Observable.just(setChatNotifToggleUseCase.preferences.optedIntoChatNotifs());
  }
}
