/*
 * Sends badge-related analytics events. Each public method fills a Words2ZTrackEvent builder with
 * a fixed counter, kingdom and class, plus a phylum, genus, family or value depending on the
 * action. Every method asks for a timestamp and passes the built event to the injected
 * TaxonomyUseCase. The methods share no state besides that use case and can be called in any
 * order.
 */
package com.meldelix.words2.badge;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.presenter.TaxonomyUseCase;

import javax.inject.Inject;

public class W2BadgeTaxonomyHelper implements Words2AnalyticsConstants {

    private TaxonomyUseCase taxonomyUseCase;

    @Inject
    public W2BadgeTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    /**
     * The tier goes into the genus field as text, so tier 3 becomes "3"; this event sets no
     * phylum.
     */
    public void trackViewBadgeCase(int difficultyTier) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("badge_case")
                .clazz("viewed")
                .genus(String.valueOf(difficultyTier))
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * The opponent's user id is sent as the value in decimal text, so 42 becomes "42".
     */
    public void trackViewOpponentBadgeCase(long oppUserId) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("profiles")
                .kingdom("other_profile_screen")
                .phylum("viewed")
                .clazz("opp_badge_case")
                .value(String.valueOf(oppUserId))
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    public void trackBadgesFAQButtonClicked() {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("badge_section")
                .phylum("faq_button")
                .clazz("clicked")
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * The badge name is passed through unchanged as the event value.
     */
    public void trackBadgeCaseBadgeClicked(String badgeName){
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("badge_case")
                .phylum("badge_icon")
                .clazz("clicked")
                .value(badgeName)
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * family is set to "badge_section_ftue_overlay" only when overlayEnabled is true; otherwise
     * null is handed to the builder.
     */
    public void trackProfileBadgesSectionClick(boolean overlayEnabled) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("profiles")
                .phylum("badges")
                .clazz("clicked")
                .family(overlayEnabled ? "badge_section_ftue_overlay" : null)
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    public void trackBadgeSectionFtueOverlayViewed() {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("profiles")
                .phylum("badge_section_ftue_overlay")
                .clazz("viewed")
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }
}
