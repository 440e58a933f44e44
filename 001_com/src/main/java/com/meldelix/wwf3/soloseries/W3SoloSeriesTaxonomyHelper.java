/*
 * Builds analytics events for the solo-series feature and sends each one through the injected
 * TaxonomyUseCase. Each public method fills a Words2ZTrackEvent builder with a fixed counter and
 * kingdom plus values from the caller. FTUE and dialog events go through shared private helpers.
 * Only trackGamesListCell keeps state: three static fields remember the last games-list cell it
 * sent so that repeats are dropped, and every instance shares this memory. Most events ask the
 * builder to include a timestamp.
 */
package com.meldelix.wwf3.soloseries;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.wwf3.W3ComponentProvider;

import javax.inject.Inject;

public class W3SoloSeriesTaxonomyHelper implements Words2AnalyticsConstants {
    private TaxonomyUseCase taxonomyUseCase;

    // For debouncing events
    private static int lastCellIndex = 0;
    private static boolean lastRematch = false;
    private static String lastPhylum = "";

    @Inject
    public W3SoloSeriesTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    // Feature Carousel Cell Responses
    public void trackFCCellClicked(String family, int milestoneValue) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("feature_carousel")
                .phylum("fast_solo_series")
                .clazz("clicked")
                .family(family)
                .genus("fast_solo_series")
                .value(String.valueOf(milestoneValue))
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    // No-turn UX cell
    public void trackNoTurnUXCell(String clazz, String milestoneValue) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("noturn_ux")
                .phylum("fast_solo_series")
                .clazz(clazz)
                .milestone(milestoneValue)
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    // Game Creation Actions
    public void trackCreateGameScreenClicked(String genus) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("game_creation")
                .clazz("fast_solo_series")
                .family("clicked")
                .genus(genus)
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    // Games List
    public void trackGamesListCellSurfacing(String genus, int milestoneValue, String family, Long value) {
        // A null value is sent as "-1" and any other value as its decimal string, e.g. 42L gives
        // "42"; milestoneValue is also turned into a string, in genus.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("gameslist")
                .phylum(genus)
                .clazz("fast_solo_series")
                .family("clicked")
                .genus(String.valueOf(milestoneValue))
                .value(value != null ? String.valueOf(value) : "-1")
                .milestone(family)
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * Sends the cell event only when genus, rematch or cellIndex differs from the last call that
     * sent one, and returns whether it sent. E.g. two calls in a row with ("a", false, 2) send
     * once, and the second returns false. The sequence ("a", false, 2), ("b", false, 2), ("a",
     * false, 2) sends all three, because only the latest sent call is remembered. genus must not
     * be null, because contentEquals is called on it.
     */
    public boolean trackGamesListCell(String genus, boolean isT0Goal, int milestoneValue, boolean shouldContinueTopTier, boolean rematch, String milestone, int cellIndex) {
        if (genus.contentEquals(lastPhylum)
                && rematch == lastRematch
                && cellIndex == lastCellIndex) {
            return false;
        }

        // The memory is updated before the event is built and sent, so if execute throws, a later
        // identical call is still suppressed.
        lastPhylum = genus;
        lastRematch = rematch;
        lastCellIndex = cellIndex;

        // Family is "continue" when this is not a T0 goal and shouldContinueTopTier is set;
        // otherwise rematch picks "rematch" or "first_match". E.g. isT0Goal true with rematch true
        // gives "rematch". Milestone carries milestoneValue only for T0 goals, e.g. 4 becomes "4",
        // and is "0" otherwise.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("gameslist")
                .phylum(genus)
                .clazz("fast_solo_series")
                .family(!isT0Goal && shouldContinueTopTier ? "continue" : !rematch ? "first_match" : "rematch")
                .genus(milestone)
                .milestone(isT0Goal ? String.valueOf(milestoneValue) : "0")
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
        return true;
    }

    public void trackGamesListCellCoins(String family, int amount, boolean rematch, String milestone) {
        // rematch picks the cost label in the class, e.g. false gives
        // "first_match_available_cost", and amount goes out as its decimal string in value.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom("fast_solo_series")
                .phylum("gameslist")
                .clazz(!rematch ? "first_match_available_cost" : "rematch_available_cost")
                .family(family)
                .genus(milestone)
                .value(String.valueOf(amount))
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    // Ladder
    public void trackLadderCell(String genus, boolean isT0Goal, int milestoneValue, boolean shouldContinueTopTier, boolean rematch, String milestone) {
        // Uses the same family and milestone rules as trackGamesListCell but under the ladder
        // kingdom and with no debouncing, so every call sends an event.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("ladder")
                .phylum(genus)
                .clazz("fast_solo_series")
                .family(!isT0Goal && shouldContinueTopTier ? "continue" : !rematch ? "first_match" : "rematch")
                .genus(milestone)
                .milestone(isT0Goal ? String.valueOf(milestoneValue) : "0")
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    public void trackLadderCellCoins(String family, int amount, boolean rematch, String milestone) {
        // Same fields and class rule as trackGamesListCellCoins, except the phylum is "ladder".
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom("fast_solo_series")
                .phylum("ladder")
                .clazz(!rematch ? "first_match_available_cost" : "rematch_available_cost")
                .family(family)
                .genus(milestone)
                .value(String.valueOf(amount))
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    // Connection State
    public void trackLadderConnection(boolean isOnline, String pageFrom) {
        // isOnline picks the family, "online" or "offline", and pageFrom is passed through as the
        // genus.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("ladder")
                .phylum("status")
                .clazz("fast_solo_series")
                .family(isOnline ? "online" : "offline")
                .genus(pageFrom)
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    // Tier Completions
    public void trackTierCompletion(String milestone) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("ladder")
                .phylum("tier_completed")
                .clazz("fast_solo_series")
                .genus(milestone)
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    public void trackBadgeDialog(String kingdom, String family, String milestone) {
        // The caller chooses the kingdom; only the counter, phylum and class are fixed here.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("badge")
                .kingdom(kingdom)
                .phylum("granted")
                .clazz("fast_solo_series")
                .family(family)
                .genus(milestone)
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    // Next challenge banner
    public void trackBannerClicked(long eventChallengeId) {
        // The challenge id is sent as its decimal string in genus.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("ladder")
                .phylum("clicked")
                .clazz("fast_solo_series")
                .family("next_challenge_banner")
                .genus(String.valueOf(eventChallengeId))
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    // FTUE
    public void trackFTUEInterstitialView() {
        // The FTUE trackers differ only in the class, screen and family they hand to
        // sendFtueEvent.
        sendFtueEvent("view", "1", "");
    }

    public void trackFTUETooltipView() {
        sendFtueEvent("view", "2", "");
    }

    public void trackFTUEGotIt() {
        sendFtueEvent("got_it", "1", "clicked");
    }

    public void trackFTUEFeatureCarouselClick() {
        sendFtueEvent("feature_carousel", "2", "clicked");
    }

    public void trackFTUELobbyPlay() {
        sendFtueEvent("ladder_play", "3", "clicked");
    }

    public void trackFTUEReminderClick() {
        sendFtueEvent("game_creation", "reminder", "clicked");
    }

    private void sendFtueEvent(String clazz, String screen, String family) {
        // screen is appended to the phylum, e.g. "2" gives "fast_solo_series_2" and "reminder"
        // gives "fast_solo_series_reminder".
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("ftue")
                .phylum("fast_solo_series_" + screen)
                .clazz(clazz)
                .family(family)
                .genus("fast_solo_series")
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(event);
    }

    // Viewing Challenges
    public void trackChallenge(boolean fromGamesList, String family, String milestone) {
        // fromGamesList picks the kingdom: true gives "gameslist" and false gives "ladder".
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(fromGamesList ? "gameslist" : "ladder")
                .phylum("viewed")
                .clazz("fast_solo_series")
                .family(family)
                .genus(milestone)
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    // Dialogs
    public void trackDialogViewed(String milestone, String family) {
        // The three dialog trackers differ only in the phylum word they pass to sendDialogEvent.
        sendDialogEvent("viewed", milestone, family);
    }

    public void trackDialogClicked(String milestone, String family) {
        sendDialogEvent("clicked", milestone, family);
    }

    public void trackDialogDismissed(String milestone, String family) {
        sendDialogEvent("dismissed", milestone, family);
    }

    private void sendDialogEvent(String phylumSuffix, String milestone, String family) {
        // phylumSuffix is used as the whole phylum and is not appended to any prefix.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("ladder")
                .phylum(phylumSuffix)
                .clazz("fast_solo_series")
                .family(milestone)
                .genus(family)
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    // Errors
    public void trackError(String milestone) {
        // milestone goes into the class field, and no family or genus is set.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("solo_series")
                .phylum("error")
                .clazz(milestone)
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    // Unstick endpoint
    public void trackUnstick(String clazz) {
        // Unlike most events here, this one does not request a timestamp; the caller's clazz goes
        // into family while the class is fixed to "processing".
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("fast_solo_series")
                .phylum("unstick_endpoint")
                .clazz("processing")
                .family(clazz)
                .build();

        taxonomyUseCase.execute(event);
    }

    // Local Notifications
    public void trackBotUnlockedAlarmScheduling(String milestone, long epoch) {
        // A negative epoch sends a null family, and zero or more is sent as its decimal string,
        // e.g. -1 gives null and 0 gives "0". No timestamp is requested.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("game")
                .kingdom("local_notif")
                .phylum("bot_unlocked")
                .clazz(milestone)
                .family(epoch >= 0 ? Long.toString(epoch) : null)
                .genus("fast_solo_series")
                .build();

        taxonomyUseCase.execute(event);
    }

    // Mastery
    public void trackMasteryFTUEOverlay(boolean isClicked) {
        // isClicked picks "clicked" or "viewed" as the class; no timestamp is requested.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("ftue")
                .phylum("mastery")
                .clazz(isClicked ? "clicked" : "viewed")
                .genus("fast_solo_series")
                .build();

        taxonomyUseCase.execute(event);
    }

    public void trackMasteryRewardsMiniDialog(String milestone) {
        // The challenge id is read through W3ComponentProvider at call time rather than injected,
        // so it reflects the state manager's current challenge at that moment. It goes out as a
        // decimal string in genus, and no timestamp is requested.
        long eventChallengeId = W3ComponentProvider.get().provideSoloSeriesStateManager()
                .getCurrentEventChallengeId();
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("mastery")
                .phylum("interval_rewards_info_dialog")
                .clazz(milestone)
                .genus(String.valueOf(eventChallengeId))
                .build();

        taxonomyUseCase.execute(event);
    }

    // Autocreate
    public void trackAutoCreateCellClicked(String genus, String milestone) {
        // The genus and milestone from the caller pass straight through; the phylum "try_now" and
        // family "clicked" are fixed.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("gameslist")
                .phylum("try_now")
                .clazz("fast_solo_series")
                .family("clicked")
                .genus(genus)
                .milestone(milestone)
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    public void trackAutoCreateCellHidden(String genus, String milestone) {
        // Same event shape as trackAutoCreateCellClicked, except the family is "hidden".
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("gameslist")
                .phylum("try_now")
                .clazz("fast_solo_series")
                .family("hidden")
                .genus(genus)
                .milestone(milestone)
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    public void trackAutoCreateFeatureToggled(boolean turnedOn) {
        // turnedOn picks the family, "on" or "off", under the settings kingdom.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("settings")
                .phylum("fast_solo_series")
                .clazz("autocreate")
                .family(turnedOn ? "on" : "off")
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    public void trackNewGameCreation(long totalGames, String type) {
        // totalGames becomes the phylum as a decimal string, e.g. 12 gives "12"; no class is set
        // on this event.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("new_game_creations_client")
                .kingdom("fast_solo_series")
                .phylum(Long.toString(totalGames))
                .family(type)
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }
}
