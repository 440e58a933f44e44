/*
 * Chooses which ad-free settings label to show. It emits one string resource from the application
 * Context, based on four referral-manager checks made at subscription time.
 */
package com.meldelix.words2.ui.settings.usecase;

import android.content.Context;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetUninterruptedPlayUseCase extends UseCase<String, Void> {

    /**
     * Holds the application object, kept as a Context only for looking up the two label strings.
     */
    private Context context;
    private W2ReferralsManager referralsManager;

    @Inject
    public GetUninterruptedPlayUseCase(
            final W2ReferralsManager referralsManager,
            final Words2Application application,
            final MemoryLeakMonitor memoryLeakMonitor,
            final @Named("scheduler_subscriber") Scheduler subScheduler,
            final @Named("scheduler_observer") Scheduler obsScheduler) {
        super(memoryLeakMonitor, subScheduler, obsScheduler);
        this.referralsManager = referralsManager;
        this.context = application;
    }

    @Override
    public Observable<String> buildUseCaseObservable(Void params) {
        return Observable.defer(() -> {
            // All four conditions must hold for the give label. && short-circuits left to right,
            // so once one condition is false the remaining manager calls are skipped. For example,
            // sender optimization enabled but isInRecipientFlow() true yields the get label
            // without calling hasSeenFirstSenderDialog().
            if (referralsManager.isSenderOptimizationEnabled() && !referralsManager.isInRecipientFlow()
                    && referralsManager.hasSeenFirstSenderDialog() && referralsManager.hadNoAdsFromStart()) {
                return Observable.just(context.getString(R.string.game_settings_adfree_give));
            }
            return Observable.just(context.getString(R.string.game_settings_adfree_get));
        });
    }
}
