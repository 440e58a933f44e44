/*
 * Sends analytics events for a multiplier event challenge through a TaxonomyUseCase, one event per
 * call. Each public method fills a Words2ZTrackEvent builder with a fixed counter and with fields
 * taken from its arguments or from a MultiplierEventChallengeController. It then hands the built
 * event to taxonomyUseCase.execute. The methods share no state beyond the use case, so they can be
 * called in any order. A null controller or an empty goal list still sends the event, with the
 * derived fields left null.
 */
package com.meldelix.wwf3.eventchallenge.domain;

import android.text.TextUtils;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MultiplierEventChallengeTaxonomyHelper implements Words2AnalyticsConstants {

    /**
     * Only collaborator; each track method passes exactly one built event to it.
     */
    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public MultiplierEventChallengeTaxonomyHelper(final TaxonomyUseCase taxonomyUseCase, Words2Application application) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    /**
     * Builds the inline event with phylum fixed to "gameslist". The two longs are sent as decimal
     * text, so incentiveId 42 and rank 3 give clazz "42" and family "3".
     */
    public void trackProgressInline(final String type, final long incentiveId, final long incentiveRank) {
        this.taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("live_prize_multiplier_inline")
                .kingdom(type)
                .phylum("gameslist")
                .clazz(Long.toString(incentiveId))
                .family(Long.toString(incentiveRank))
                .build());
    }

    /**
     * Reads progress and target from the first goal only. With goals at 3 of 5 and 1 of 4, clazz
     * is "3" and family is "5".
     */
    public void trackCompletionOverlay(final String type, MultiplierEventChallengeController multiplierEventController) {
        String progress = null;
        String total = null;
        if (multiplierEventController != null) {
            List<ChallengeGoalController> goals = multiplierEventController.getGoals();
            if (!ListUtils.isEmpty(goals)) {
                ChallengeGoalController controller = goals.get(0);
                progress = String.valueOf(controller.getCurrentProgress());
                total = String.valueOf(controller.getTargetProgress());
            }
        }

        this.taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("live_prize_multiplier_overlay")
                .kingdom(type)
                .clazz(progress)
                .family(total)
                .build());
    }

    /**
     * The joined goal keys are sent as clazz and the multiplier text as family, whatever the local
     * variable names suggest.
     */
    public void trackCompletion(MultiplierEventChallengeController multiplierEventController) {
        String incentiveId = null;
        String incentiveRank = null;
        if (multiplierEventController != null) {
            incentiveId = multiplierEventController.getMultiplierText();
            final List<ChallengeGoalController> goals = multiplierEventController.getGoals();
            if (!ListUtils.isEmpty(goals)) {
                List<String> goalTypeKeys = new ArrayList<>();
                for (ChallengeGoalController goal : goals) {
                    // getType() must be non-null for every goal. Goals whose keys are A and B join
                    // to "A,B" in list order.
                    goalTypeKeys.add(goal.getType().getServerKey());
                }
                incentiveRank = TextUtils.join(",", goalTypeKeys);
            }
        }

        this.taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("live_prize_multiplier")
                .kingdom("complete")
                .clazz(incentiveRank)
                .family(incentiveId)
                .build());
    }
}
