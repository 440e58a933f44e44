/*
 * Sends analytics events for the daily goals screen. Each method builds a Words2ZTrackEvent and
 * passes it to the injected TaxonomyUseCase. All of them use the counter "daily_goals" and a
 * different kingdom string to name the user action. Only the reward-claim event fills further
 * fields.
 */
package com.meldelix.wwf3.dailygoals;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

public class DailyGoalsTaxonomyHelper implements Words2AnalyticsConstants
{
    /**
     * This is the only state held; building and sending each event is left to this use case.
     */
    private TaxonomyUseCase taxonomyUseCase;

    @Inject
    public DailyGoalsTaxonomyHelper(TaxonomyUseCase taxonomyUseCase)
    {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    /**
     * Tracked when the user views his or her daily goals
     **/
    public void trackGoalsViewed()
    {
        Words2ZTrackEvent zTrackEvent = Words2ZTrackEvent.builder()
                                                         .counter("daily_goals")
                                                         .kingdom("viewed")
                                                         .build();

        this.taxonomyUseCase.execute(zTrackEvent);
    }

    /**
     * Tracked when the user taps on the information button
     **/
    public void trackTapInfoButton()
    {
        Words2ZTrackEvent zTrackEvent = Words2ZTrackEvent.builder()
                                                         .counter("daily_goals")
                                                         .kingdom("tap_info_button")
                                                         .build();

        this.taxonomyUseCase.execute(zTrackEvent);
    }

    /**
     * Tracked when the user claims his or her daily goal reward
     **/
    public void trackRewardClaimed(int dailyGoalIndex, String rewardCurrency, String rewardItem, long rewardAmount)
    {
        // The goal index and amount are converted with String.valueOf, so index 2 and amount 50
        // arrive as "2" and "50". The currency goes into family and the item into clazz without
        // change.
        Words2ZTrackEvent zTrackEvent = Words2ZTrackEvent.builder()
                                                         .counter("daily_goals")
                                                         .kingdom("claimed_reward_popup")
                                                         .phylum(String.valueOf(dailyGoalIndex))
                                                         .family(rewardCurrency)
                                                         .clazz(rewardItem)
                                                         .value(String.valueOf(rewardAmount))
                                                         .build();

        this.taxonomyUseCase.execute(zTrackEvent);
    }
}
