/*
 * Turns leaderboard screen actions into analytics events and sends them through the taxonomy use
 * case. Each method builds one Words2ZTrackEvent with counter "flows", fills the other fields from
 * its arguments, and passes it to execute. Most methods use the leaderboard's analytics kingdom,
 * while the two language dropdown methods use the fixed kingdom "leaderboard". The helper keeps no
 * state besides its two injected collaborators, so calls may come in any order.
 */
package com.meldelix.words2.ui.main.leaderboard;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.facebook.FacebookException;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.leaderboard.Leaderboard;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import javax.inject.Inject;

public class LeaderboardTaxonomyHelper {

    /**
     * Receives every event built here.
     */
    private TaxonomyUseCase taxonomyUseCase;
    /**
     * Only read to report whether a Facebook session is valid when the current user's own entry is
     * clicked.
     */
    private FacebookManager facebookManager;

    @Inject
    public LeaderboardTaxonomyHelper(final TaxonomyUseCase taxonomyUseCase, final FacebookManager facebookManager) {
        this.taxonomyUseCase = taxonomyUseCase;
        this.facebookManager = facebookManager;
    }

    /**
     * Records entry into a leaderboard: class "average_word" for average boards and "total_points"
     * otherwise, with position as genus and score as value.
     */
    protected void onResumeTaxonomy(@NonNull final Leaderboard leaderboard, final int leaderboardPosition, final double currentUserScore) {
        Words2ZTrackEvent e = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(leaderboard.getAnalyticsKingdom())
                .phylum("entry")
                .clazz(leaderboard.isAverage() ? "average_word" : "total_points")
                .genus(String.valueOf(leaderboardPosition))
                .value(String.valueOf(currentUserScore))
                .build();
        this.taxonomyUseCase.execute(e);
    }

    /**
     * Logged when the user answers yes to the prompt raised by clicking a name.
     */
    protected void createGameEvent(@NonNull final Leaderboard leaderboard) {
        Words2ZTrackEvent e = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(leaderboard.getAnalyticsKingdom())
                .phylum("clicked")
                .clazz("nameclicked_prompt")
                .family("yes")
                .build();
        this.taxonomyUseCase.execute(e);
    }

    /**
     * Counterpart of createGameEvent with family "no", for when the prompt is dismissed.
     */
    protected void createGameDialogDismissed(@NonNull final Leaderboard leaderboard) {
        Words2ZTrackEvent e = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(leaderboard.getAnalyticsKingdom())
                .phylum("clicked")
                .clazz("nameclicked_prompt")
                .family("no")
                .build();
        this.taxonomyUseCase.execute(e);
    }

    public void publishFeedDialogComplete(final boolean currentUser,
                                          final int pos,
                                          final String score,
                                          @NonNull final Leaderboard leaderboard,
                                          @NonNull final String response,
                                          @Nullable final FacebookException facebookException) {
        final String phylum = currentUser ? "current_standings" : "last_weeks_results";
        String kingdom = leaderboard.getAnalyticsKingdom();
        // A share counts only with no exception and a non-empty response; e.g. no exception and an
        // empty response gives class "no_thanks" and family "clicked".
        boolean shared = facebookException == null && !TextUtils.isEmpty(response);
        Words2ZTrackEvent e = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(kingdom)
                .phylum(phylum)
                .clazz(shared ? "share" : "no_thanks" )
                .family(shared ? "shared" : "clicked")
                .genus(String.valueOf(pos))
                .value(score)
                .build();
        this.taxonomyUseCase.execute(e);
    }

    public void onLeaderboardEntryClicked(final boolean isTotal,
                                           final int friendGCID,
                                           final int leaderboardPosition,
                                           @NonNull final Leaderboard leaderboard) {
        // True maps to "average_word" and false to "total_points".
        final String totalTypeString = isTotal ? "average_word" : "total_points";
        // The friend id, not a score, is sent as the event value.
        final String scoreValueString = String.valueOf(friendGCID);
        Words2ZTrackEvent e = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(leaderboard.getAnalyticsKingdom())
                .phylum("clicked")
                .clazz("nameclicked")
                .genus(totalTypeString)
                .value(scoreValueString)
                .milestone(String.valueOf(leaderboardPosition))
                .build();
        this.taxonomyUseCase.execute(e);
    }

    public void onLeaderboardEntryClickedCurrentUser(@NonNull final Leaderboard leaderboard,
                                                      final int playerPos,
                                                      final double currentUserScore) {
        // Recorded as the milestone, so one event tells connected and unconnected users apart.
        final String connectedString = this.facebookManager.isSessionValid() ? "fb_connected" : "not_fb_connected";
        Words2ZTrackEvent e = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(leaderboard.getAnalyticsKingdom())
                .phylum("current_standings")
                .clazz("share")
                .family("clicked")
                .genus(String.valueOf(playerPos))
                .value(String.valueOf(currentUserScore))
                .milestone(connectedString)
                .build();
        this.taxonomyUseCase.execute(e);
    }

    public void onLeaderboardAvatarClicked(@NonNull final Leaderboard leaderboard,
                                            final boolean isTotal,
                                            final int friendGCID,
                                            final int leaderboardPosition) {
        // Same mapping as onLeaderboardEntryClicked, with class "photoclicked" in place of
        // "nameclicked".
        final String totalTypeString = isTotal ? "average_word" : "total_points";
        Words2ZTrackEvent e = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(leaderboard.getAnalyticsKingdom())
                .phylum("clicked")
                .clazz("photoclicked")
                .genus(totalTypeString)
                .value(String.valueOf(friendGCID))
                .milestone(String.valueOf(leaderboardPosition))
                .build();
        this.taxonomyUseCase.execute(e);
    }

    public void onLocaleListViewItemClicked(@NonNull final Leaderboard leaderboard) {
        final String localeCode = leaderboard.getLocaleCode();
        // A locale code equal to the aggregate last-week average board's code is reported as
        // "default"; any other code is reported as it is.
        final String leaderboardCode = (Leaderboard.AGGREGATE_LAST_WEEK_AVERAGE_WORD_POINTS.getLocaleCode().equals(localeCode)) ? "default" :
                localeCode;
        Words2ZTrackEvent e = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("leaderboard")
                .phylum("language_dropdown")
                .family("clicked")
                .genus(leaderboardCode)
                .build();
        this.taxonomyUseCase.execute(e);
    }

    /**
     * Logged on any interaction with the language dropdown image; it carries no leaderboard data.
     */
    public void onLocaleImageClicked() {
        Words2ZTrackEvent e = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("leaderboard")
                .phylum("language_dropdown")
                .family("interaction")
                .build();
        this.taxonomyUseCase.execute(e);
    }

    public void onFooterButtonClicked(@NonNull final Leaderboard leaderboard,
                                       final boolean isCurrentLeaderboardTotal,
                                       final int leaderboardPos,
                                       final double currentUserScore) {
        // Family true maps to "average_word" and false to "total_points", with position as genus
        // and score as value.
        String genusString = String.valueOf(leaderboardPos);
        Words2ZTrackEvent e = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(leaderboard.getAnalyticsKingdom())
                .phylum("toggles")
                .clazz("clicked")
                .family(isCurrentLeaderboardTotal ? "average_word" : "total_points")
                .genus(genusString)
                .value(String.valueOf(currentUserScore))
                .build();
        this.taxonomyUseCase.execute(e);
    }
}
