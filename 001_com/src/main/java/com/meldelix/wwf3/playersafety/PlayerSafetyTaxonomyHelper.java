/*
 * Sends analytics events for the decline-and-block prompt and its confirmation dialog. Each public
 * method fixes the feature context and the action from PlayerSafetyConstants. It then forwards the
 * caller's phylum, user id and event id to one private builder, which assembles a
 * Words2ZTrackEvent and hands it to the injected TaxonomyUseCase. No state is kept between calls
 * other than that use case.
 */
package com.meldelix.wwf3.playersafety;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

public class PlayerSafetyTaxonomyHelper {

    private TaxonomyUseCase taxonomyUseCase;

    @Inject
    public PlayerSafetyTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    public void trackDeclineBlockViewed(String phylum, long userId, long eventId) {
        trackEvent(phylum, userId, eventId, PlayerSafetyConstants.FEATURE_CONTEXT, PlayerSafetyConstants.ACTION_VIEWED);
    }

    public void trackDeclineBlockClickedBlock(String phylum, long userId, long eventId) {
        trackEvent(phylum, userId, eventId, PlayerSafetyConstants.FEATURE_CONTEXT, PlayerSafetyConstants.ACTION_CLICKED_BLOCK_USER);
    }

    public void trackDeclineBlockClickedDeclineOnly(String phylum, long userId, long eventId) {
        trackEvent(phylum, userId, eventId, PlayerSafetyConstants.FEATURE_CONTEXT, PlayerSafetyConstants.ACTION_CLICKED_DECLINE_ONLY);
    }

    public void trackDeclineBlockConfirmationViewed(String phylum, long userId, long eventId) {
        trackEvent(phylum, userId, eventId, PlayerSafetyConstants.FEATURE_CONFIRMATION_CONTEXT, PlayerSafetyConstants.ACTION_VIEWED);
    }

    public void trackDeclineBlockConfirmationClickedConfirmation(String phylum, long userId, long eventId) {
        trackEvent(phylum, userId, eventId, PlayerSafetyConstants.FEATURE_CONFIRMATION_CONTEXT, PlayerSafetyConstants.ACTION_CLICKED_CONFIRM);
    }

    public void trackDeclineBlockConfirmationClickedCancel(String phylum, long userId, long eventId) {
        trackEvent(phylum, userId, eventId, PlayerSafetyConstants.FEATURE_CONFIRMATION_CONTEXT, PlayerSafetyConstants.ACTION_CLICKED_CANCEL);
    }

    /**
     * kingdom carries the feature context and clazz the action, and both ids are sent as decimal
     * strings. For example, trackDeclineBlockClickedBlock("p", 7, 99) yields kingdom
     * multi_decline_block, clazz clicked_block_user, value "7" and milestone "99", all under the
     * "flows" counter with a timestamp.
     */
    private void trackEvent(String phylum, long userId, long eventId, String kingdom, String clazz) {
        Words2ZTrackEvent zTrackEvent = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom(kingdom)
        .phylum(phylum)
        .clazz(clazz)
        .value(String.valueOf(userId))
        .milestone(String.valueOf(eventId))
        .includeTimestamp(true)
        .build();
        taxonomyUseCase.execute(zTrackEvent);
    }

}
