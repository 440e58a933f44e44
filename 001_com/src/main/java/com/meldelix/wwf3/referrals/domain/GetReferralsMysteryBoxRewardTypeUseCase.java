/*
 * Decides which mystery box reward to show for referrals. The current referral state is turned
 * into a reward tag, and that tag is handed to GetMysteryBoxRewardTypeUseCase to resolve the box
 * type. If the user is neither a referral sender nor a recipient, the result is
 * MysteryBoxType.NONE and the inner use case is never called.
 */
package com.meldelix.wwf3.referrals.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.wwf3.mysterybox.domain.GetMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetReferralsMysteryBoxRewardTypeUseCase extends UseCase<MysteryBoxType, Void> {
    private final W3ReferralsManager referralsManager;
    private final GetMysteryBoxRewardTypeUseCase getMysteryBoxRewardTypeUseCase;

    @Inject
    public GetReferralsMysteryBoxRewardTypeUseCase(final W3ReferralsManager referralsManager,
                                                   final GetMysteryBoxRewardTypeUseCase getMysteryBoxRewardTypeUseCase,
                                                   MemoryLeakMonitor memoryLeakMonitor,
                                                   @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                                   @Named("scheduler_observer") Scheduler observerScheduler) {
        // The leak monitor and the two named schedulers go to the UseCase base class, which this
        // class does not otherwise use.
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.referralsManager = referralsManager;
        this.getMysteryBoxRewardTypeUseCase = getMysteryBoxRewardTypeUseCase;
    }

    @Override
    public Observable<MysteryBoxType> buildUseCaseObservable(Void params) {
        // Wrapping the work in defer means the referral state is read when something subscribes,
        // not when the observable is built. Each new subscription therefore sees the state current
        // at that moment.
        return Observable.defer(() -> GetReferralsMysteryBoxRewardTypeUseCase.this.buildReferralRewardTypeObservable());
    }

    private Observable buildReferralRewardTypeObservable() {
        String rewardTagString = "";
        // The sender and recipient states each select their own tag string, which becomes the
        // lookup key for the inner use case.
        if (referralsManager.getCurrentReferralState() == W2ReferralsManager.W2ReferralState.REFERRAL_STATE_SENDER) {
            rewardTagString = "wwf3_mystery_box_gold_referral_sender";
        } else if (referralsManager.getCurrentReferralState() == W2ReferralsManager.W2ReferralState.REFERRAL_STATE_RECIPIENT) {
            rewardTagString = "wwf3_mystery_box_gold_referral_recipient";
        } else {
            // Every other referral state ends here with a one-item observable, so subscribers
            // still get exactly one type.
            return Observable.just(MysteryBoxType.NONE);
        }

        // Returns the inner use case's observable directly, so its emissions become this use
        // case's result.
        return getMysteryBoxRewardTypeUseCase.buildUseCaseObservable(rewardTagString);
    }

}
