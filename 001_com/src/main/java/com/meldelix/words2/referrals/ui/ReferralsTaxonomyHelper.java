/*
 * Reports to analytics that the referral invite dialog was closed. Its one method builds a
 * taxonomy event with fixed counter, kingdom, phylum and class values. It takes the family and
 * genus from the referrals manager's saved tracking state and hands the finished event to the
 * taxonomy use case.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import javax.inject.Inject;

public class ReferralsTaxonomyHelper implements Words2AnalyticsConstants {

    private TaxonomyUseCase taxonomyUseCase;

    private W2ReferralsManager referralsManager;

    @Inject
    public ReferralsTaxonomyHelper(TaxonomyUseCase taxonomyUseCase, W2ReferralsManager referralsManager) {
        this.taxonomyUseCase = taxonomyUseCase;
        this.referralsManager = referralsManager;
    }

    public void trackReferralDialogDismissed() {
        Words2ZTrackEvent zTrackEvent = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("referral")
                .phylum("invite_dialog")
                .family(referralsManager.getSavedTrackingFromType())
                .clazz("closed")
                .genus(referralsManager.getOptionsAvailableForTracking())
                .build();
        taxonomyUseCase.execute(zTrackEvent);

    }
}
