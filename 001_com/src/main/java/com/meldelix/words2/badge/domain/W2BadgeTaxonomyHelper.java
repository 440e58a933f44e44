/*
 * Turns badge screen actions into analytics events. Each public method fills a Words2ZTrackEvent
 * builder with a fixed counter, kingdom, phylum and class path plus at most one variable field,
 * asks for a timestamp, and hands the built event straight to TaxonomyUseCase.execute. The methods
 * share only the injected use case and keep no state, so the order in which they are called does
 * not matter.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

public class W2BadgeTaxonomyHelper implements Words2AnalyticsConstants {
    private TaxonomyUseCase taxonomyUseCase;

    @Inject
    public W2BadgeTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    /**
     * Badge case was viewed
     */
    public void trackViewBadgeCase(int badgeSize) {
        // The badge count goes into genus as decimal text, so 12 badges becomes "12". No phylum is
        // set for this event.
        Words2ZTrackEvent trackEvent =
                Words2ZTrackEvent.builder()
                        .counter("flows")
                        .kingdom("badge_case")
                        .clazz("viewed")
                        .genus(String.valueOf(badgeSize))
                        .includeTimestamp(true)
                        .build();

        taxonomyUseCase.execute(trackEvent);
    }

    /**
     * Other Player Profile -> Badges -> Badges Case
     */
    public void trackViewOpponentBadgeCase(long opponentId) {
        // The opponent's numeric ID is sent as text in value, so 4051 becomes "4051".
        Words2ZTrackEvent trackEvent =
                Words2ZTrackEvent.builder()
                        .counter("profiles")
                        .kingdom("other_profile_screen")
                        .phylum("viewed")
                        .clazz("opp_badge_case")
                        .value(String.valueOf(opponentId))
                        .includeTimestamp(true)
                        .build();

        taxonomyUseCase.execute(trackEvent);
    }

    /**
     * Badge FAQ button was clicked
     */
    public void trackBadgesFAQButtonClicked() {
        // There is no variable field, so every FAQ click produces the same path.
        Words2ZTrackEvent trackEvent =
                Words2ZTrackEvent.builder()
                        .counter("flows")
                        .kingdom("badge_section")
                        .phylum("faq_button")
                        .clazz("clicked")
                        .includeTimestamp(true)
                        .build();

        taxonomyUseCase.execute(trackEvent);
    }

    /**
     * Badge inside Badge case was clicked
     */
    public void trackBadgeCaseBadgeClicked(String badgeId) {
        // The badge ID is passed through to value unchanged.
        Words2ZTrackEvent trackEvent =
                Words2ZTrackEvent.builder()
                        .counter("flows")
                        .kingdom("badge_case")
                        .phylum("badge_icon")
                        .clazz("clicked")
                        .value(badgeId)
                        .includeTimestamp(true)
                        .build();

        taxonomyUseCase.execute(trackEvent);
    }

    /**
     * Profile -> Badges
     */
    public void trackProfileBadgesSectionClick(boolean hasViewedOverlay) {
        // family is set to the overlay name only when the player has viewed the overlay. Otherwise
        // null is handed to the builder.
        Words2ZTrackEvent trackEvent =
                Words2ZTrackEvent.builder()
                        .counter("flows")
                        .kingdom("profiles")
                        .phylum("badges")
                        .clazz("clicked")
                        .family(hasViewedOverlay ? "badge_section_ftue_overlay" : null)
                        .includeTimestamp(true)
                        .build();

        taxonomyUseCase.execute(trackEvent);
    }

    /**
     * Badge FTUE popup was viewed
     */
    public void trackBadgeSectionFtueOverlayViewed() {
        // This uses the same profiles kingdom as the section click, but here the overlay name sits
        // in phylum rather than in family.
        Words2ZTrackEvent trackEvent =
                Words2ZTrackEvent.builder()
                        .counter("flows")
                        .kingdom("profiles")
                        .phylum("badge_section_ftue_overlay")
                        .clazz("viewed")
                        .includeTimestamp(true)
                        .build();

        taxonomyUseCase.execute(trackEvent);
    }

}
