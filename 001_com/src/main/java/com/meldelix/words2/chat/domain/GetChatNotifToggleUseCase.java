/*
 * Reports whether the user has opted into chat notifications, as an Observable that emits one
 * value; the flag is read from the settings manager only when a subscriber arrives.
 */
package com.meldelix.words2.chat.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetChatNotifToggleUseCase extends UseCase<Boolean, Void>
{
  private RNSettingsManager settingsManager;

  @Inject
  public GetChatNotifToggleUseCase(RNSettingsManager pSettingsManager, MemoryLeakMonitor pMemoryLeakMonitor, @Named( "scheduler_subscriber" ) Scheduler pSubscriberScheduler, @Named( "scheduler_observer" ) Scheduler pObserverScheduler)
  {
    super( pMemoryLeakMonitor, pSubscriberScheduler, pObserverScheduler );

    this.settingsManager = pSettingsManager;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(Void pParams)
  {
    // defer postpones the settings read until subscription, so each subscription sees the flag's
    // current value rather than its value when the observable was built.
    return Observable.defer(() -> getOptedIntoChatNotifsObservable());
  }

  private Observable getOptedIntoChatNotifsObservable()
  {
    return Observable.just(this.settingsManager.optedIntoChatNotifs());
  }

}
