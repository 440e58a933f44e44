/*
 * Chooses the text for the uninterrupted-play setting and emits either the "give" or the "get"
 * ad-free string as a one-item Observable. The choice is made inside defer at subscription time
 * from ReferralsEOSConfig and W2ReferralsManager state, so each new subscription reflects any
 * change in referral state.
 */
package com.meldelix.words2.settings.domain;

import android.content.Context;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.referrals.domain.ReferralsEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetUninterruptedPlayUseCase extends UseCase<String, Void> {

  private W2ReferralsManager referralsManager;
  private ReferralsEOSConfig referralsEOSConfig;
  private Context context;

  @Inject
  public GetUninterruptedPlayUseCase(W2ReferralsManager referralsManager,
      ReferralsEOSConfig referralsEOSConfig, Words2Application application,
      MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscribeScheduler,
      @Named("scheduler_observer") Scheduler observerScheduler) {
    super(memoryLeakMonitor, subscribeScheduler, observerScheduler);
    this.referralsManager = referralsManager;
    this.referralsEOSConfig = referralsEOSConfig;
    this.context = application;
  }

  @Override
  public Observable<String> buildUseCaseObservable(Void aVoid) {
    return Observable.defer(()-> getUninterruptedPlayText());
  }

  private Observable getUninterruptedPlayText() {

    /**
     * if referral optimization is on AND we are not in the recipient flow AND user has seen sender
     * dialog AND user hadNoAdsFromStart, we show the "give" text instead.
     */
    if (this.referralsEOSConfig.isSenderOptimizationEnabled()
        && !this.referralsManager.isInRecipientFlow()
        && this.referralsManager.hasSeenFirstSenderDialog()
        && this.referralsManager.hadNoAdsFromStart()) {
      // All four conditions must hold, and they are checked left to right with short-circuiting.
      // For example, a user in the recipient flow stops evaluation at the second check and gets
      // the "get" text.
      return Observable.just(this.context.getString(R.string.game_settings_adfree_give));
    }
    // This is reached when any condition fails, including when sender optimization is disabled.
    return  Observable.just(this.context.getString(R.string.game_settings_adfree_get));
  }
}
