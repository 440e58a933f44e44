package com.meldelix.words2.ui.referrals.usecase;

import android.content.Context;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.referrals.ui.SimpleRewardItemData;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.ReferralRewardItemsFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetReferralsSimpleRewardItemDataUseCase extends UseCase<List<SimpleRewardItemData>, Void> {

    private W2ReferralsManager referralsManager;
    private Context context;

    @Inject
    public GetReferralsSimpleRewardItemDataUseCase(W2ReferralsManager referralsManager,
                                                   Words2Application context,
                                                   MemoryLeakMonitor memoryLeakMonitor,
                                                   @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                                   @Named("scheduler_observer") Scheduler observerScheduler)
    {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.referralsManager = referralsManager;
        this.context = context;
    }

    @Override
    public Observable<List<SimpleRewardItemData>> buildUseCaseObservable(Void unused)
    {
        // defer runs buildRewardItems on each subscription. The ad-free state and day count are
        // therefore read when subscribed, not when this observable is built.
        return Observable.defer(ReferralRewardItemsFactory.lambdaFactory$(this));
    }

    /**
     * Builds the reward items; the ad-free item is only listed when the user did not start without ads.
     */
    public static Observable<List<SimpleRewardItemData>> buildRewardItems(GetReferralsSimpleRewardItemDataUseCase context)
    {
        // The list may be empty. Subscribers then still receive one empty list and a completion.
        List<SimpleRewardItemData> itemDataList = new ArrayList<>();

        if (!context.referralsManager.hadNoAdsFromStart()) {
            itemDataList.add(
                    SimpleRewardItemData.builder()
                    .itemName(context.context.getString(R.string.referrals_reward_item_no_third_party_ads))
                    .itemValue(context.context.getString(R.string.referrals_reward_item_days, context.referralsManager.getAdFreeDaysForCurrentUser()))
                    .build());
        }

        return Observable.just(itemDataList);
    }
}
