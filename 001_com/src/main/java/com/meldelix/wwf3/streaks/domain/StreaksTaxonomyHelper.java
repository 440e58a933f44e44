package com.meldelix.wwf3.streaks.domain;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.wwf3.streaks.ui.StreakViewContext;

import javax.inject.Inject;

/**
 * Builds streak analytics events and hands them to TaxonomyUseCase. Every event uses counter
 * "streaks" and includes a timestamp, and the rest of the fields tell the events apart.
 */
public class StreaksTaxonomyHelper implements Words2AnalyticsConstants {
    private TaxonomyUseCase taxonomyUseCase;

    @Inject
    public StreaksTaxonomyHelper(final TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    // FTUE DIALOG

    /**
     * Tracked: when the Streaks FTUE dialog is viewed
     */
    public void trackFtueView() {
        // Unlike trackFtueClick, this sets no phylum, so the view and click events also differ in
        // that field.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("streaks")
                .kingdom("ftue")
                .genus("view")
                .includeTimestamp(true)
                .build();
        this.taxonomyUseCase.execute(event);
    }

    /**
     * Tracked: when the Streaks FTUE dialog is dismissed
     */
    public void trackFtueClick() {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("streaks")
                .kingdom("ftue")
                .phylum("ftue")
                .genus("click")
                .includeTimestamp(true)
                .build();
        this.taxonomyUseCase.execute(event);
    }

    // PROFILE INFO DIALOG

    /**
     * Tracked: when the Streaks info dialog is viewed from profile
     */
    public void trackStreaksInfoDialogProfileView() {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("streaks")
                .kingdom("streaks_dialog")
                .phylum("profile")
                .genus("view")
                .includeTimestamp(true)
                .build();
        this.taxonomyUseCase.execute(event);
    }

    /**
     * Tracked: when the Streaks info dialog is clicked from profile
     */
    public void trackStreaksInfoDialogProfileClick() {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("streaks")
                .kingdom("streaks_dialog")
                .phylum("profile")
                .genus("click")
                .includeTimestamp(true)
                .build();
        this.taxonomyUseCase.execute(event);
    }

    // TOP STREAKS CELL

    /**
     * Tracked: when someone clicks Keep playing from Top Streaks Cell
     * @param friendUserId the opponent's user id
     * @param expiringSoon is the streak's state expiring soon?
     * @param streakLength the streak's length
     */
    public void trackTopStreaksCellPlayClick(final long friendUserId, final boolean expiringSoon, final long streakLength) {
        // The friend id goes in clazz and the length in value, both as decimal strings. For
        // example, opponent 42 with a streak of 7 days that is expiring gives clazz "42", family
        // "expiring", value "7".
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("streaks")
                .kingdom("profile")
                .phylum("play")
                .clazz(Long.toString(friendUserId))
                .family(toStateLabel(expiringSoon))
                .genus("click")
                .value(Long.toString(streakLength))
                .includeTimestamp(true)
                .build();
        this.taxonomyUseCase.execute(event);
    }

    /**
     * Tracked: when someone clicks Create now from Top Streaks Cell
     * @param friendUserId the opponent's user id
     * @param expiringSoon is the streak's state expiring soon?
     * @param streakLength the streak's length
     */
    public void trackTopStreaksCellCreateClick(final long friendUserId, final boolean expiringSoon, final long streakLength) {
        // Same layout as the play click; only the phylum "create" tells the two apart.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("streaks")
                .kingdom("profile")
                .phylum("create")
                .clazz(Long.toString(friendUserId))
                .family(toStateLabel(expiringSoon))
                .genus("click")
                .value(Long.toString(streakLength))
                .includeTimestamp(true)
                .build();
        this.taxonomyUseCase.execute(event);
    }

    /**
     * Tracked: when someone clicks a streak icon
     * @param friendUserId the opponent's user id
     * @param viewContext the viewContext in which the streak view is being viewed
     * @param expiringSoon is the streak's state expiring soon?
     * @param streakLength the streak's length
     */
    public void trackStreakClick(final long friendUserId, final StreakViewContext viewContext, final boolean expiringSoon, final long streakLength) {
        // The phylum comes from viewContext, so a null viewContext throws here before anything is
        // tracked.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("streaks")
                .kingdom("streaks_icon")
                .phylum(viewContext.getZTrackString())
                .clazz(Long.toString(friendUserId))
                .family(toStateLabel(expiringSoon))
                .genus("click")
                .value(Long.toString(streakLength))
                .includeTimestamp(true)
                .build();
        this.taxonomyUseCase.execute(event);
    }

    // DAILY SUMMARY

    /**
     * Tracked: a streak entry in the Daily Summary
     * @param friendUserId the opponent's user id
     * @param streakLength the streak's length
     */
    public void trackDailySummaryEntry(final long friendUserId, final long streakLength) {
        // Sets no phylum, family or genus; kingdom "streaks_icon" is shared with trackStreakClick.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("streaks")
                .kingdom("streaks_icon")
                .clazz(Long.toString(friendUserId))
                .value(Long.toString(streakLength))
                .includeTimestamp(true)
                .build();
        this.taxonomyUseCase.execute(event);
    }

    // HELPERS

    private static String toStateLabel(boolean expiringSoon) {
        return expiringSoon ? "expiring" : "active";
    }
}
