/*
 * Saves the user's chat-notification opt-in and emits the value read back from the settings
 * manager, so subscribers see what was actually stored rather than the value they asked for.
 */
package com.meldelix.words2.chat.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetChatNotifToggleUseCase extends UseCase<Boolean, Boolean>
{
  private RNSettingsManager settingsManager;

  @Inject
  public SetChatNotifToggleUseCase(RNSettingsManager pSettingsManager, MemoryLeakMonitor pMemoryLeakMonitor, @Named( "scheduler_subscriber" ) Scheduler pSubscriberScheduler, @Named( "scheduler_observer" ) Scheduler pObserverScheduler)
  {
    super( pMemoryLeakMonitor, pSubscriberScheduler, pObserverScheduler );

    this.settingsManager = pSettingsManager;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(Boolean pEnabled)
  {
    // defer makes the write happen only on subscription, once for each subscription; building the
    // observable without subscribing changes nothing.
    return Observable.defer(() -> applyChatNotifToggle(pEnabled));
  }

  private Observable applyChatNotifToggle(Boolean pEnabled)
  {
    this.settingsManager.setOptedIntoChatNotifs(pEnabled);
    return Observable.just(this.settingsManager.optedIntoChatNotifs());
  }

}
