/*
 * Sends Words Live analytics events. Each public tracking method fills a Words2ZTrackEvent builder
 * with fixed taxonomy levels plus the caller's values and hands the built event to
 * TaxonomyUseCase.execute. The game identifier used as the milestone comes from WordsLiveManager
 * at the moment of the call, so an event sent with no active game carries whatever that manager
 * returns. The one exception is the scheduled notification click, which goes straight to
 * ZTrackManager instead of through the builder.
 */
package com.meldelix.wwf3.wordslive.domain;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.wordslive.data.WordsLiveManifestQuizGameData;

import javax.inject.Inject;

public class WordsLiveTaxonomyHelper implements Words2AnalyticsConstants {

    private final TaxonomyUseCase taxonomyUseCase;
    private final WordsLiveManager wordsLiveManager;
    private final ZTrackManager zTrackManager;

    @Inject
    public WordsLiveTaxonomyHelper(final TaxonomyUseCase taxonomyUseCase,
                                   final WordsLiveManager wordsLiveManager,
                                   final ZTrackManager zTrackManager) {
        this.taxonomyUseCase = taxonomyUseCase;
        this.wordsLiveManager = wordsLiveManager;
        this.zTrackManager = zTrackManager;
    }

    /**
     * The milestone is filled only for the rules screen when a scheduled game is present; any
     * other screen, or no current game, leaves it null. The genus is null unless a live prize
     * multiplier exists.
     */
    public void trackContestRules(final String screen,
                                  final String family,
                                  final boolean livePrizeMultiplierExists) {
        String milestone = null;
        // Calling equals on the literal keeps a null screen from throwing.
        if ("rules_screen".equals(screen)) {
            final WordsLiveManifestQuizGameData currentGame = this.wordsLiveManager.getCurrentWordsLiveScheduledGame();
            if (currentGame != null) {
                milestone = currentGame.gameId();
            }
        }

        final Words2ZTrackEvent taxonomyEvent = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("live")
                .phylum("contestrules")
                .clazz(screen)
                .family(family)
                .genus(livePrizeMultiplierExists ? "live_prize_multiplier" : null)
                .milestone(milestone)
                .build();
        this.taxonomyUseCase.execute(taxonomyEvent);
    }

    /**
     * isOutage picks the event class: true gives techdifficulties and false gives gamestart. For
     * example, trackInlineNotifClick(true) sends class techdifficulties with family click.
     */
    public void trackInlineNotifView(boolean isOutage) {
        final String clazz = isOutage ? "techdifficulties" : "gamestart";
        sendInlineNotifEvent(clazz, "view");
    }

    public void trackInlineNotifClick(boolean isOutage) {
        final String clazz = isOutage ? "techdifficulties" : "gamestart";
        sendInlineNotifEvent(clazz, "click");
    }

    public void trackInlineNotifExit(boolean isOutage) {
        final String clazz = isOutage ? "techdifficulties" : "gamestart";
        sendInlineNotifEvent(clazz, "exit");
    }

    /**
     * Shared by the three inline notification methods. All of them use phylum in_line and genus
     * client and differ only in class and family.
     */
    private void sendInlineNotifEvent(String clazz, String family) {
        final String milestone = this.wordsLiveManager.getWordsLiveGameId();

        final Words2ZTrackEvent taxonomyEvent = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("live")
                .phylum("in_line")
                .clazz(clazz)
                .family(family)
                .genus("client")
                .milestone(milestone)
                .build();
        taxonomyUseCase.execute(taxonomyEvent);
    }

    public void trackWebviewEnter() {
        sendLiveShowEvent(false);
    }

    public void trackWebviewExit() {
        sendLiveShowEvent(true);
    }

    /**
     * Passing true for exit sends exit_live, and false sends enter_live. These events set no
     * family or genus.
     */
    private void sendLiveShowEvent(boolean exit) {
        final String milestone = this.wordsLiveManager.getWordsLiveGameId();
        final String clazz = exit ? "exit_live" : "enter_live";

        final Words2ZTrackEvent taxonomyEvent = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("live")
                .phylum("liveshow")
                .clazz(clazz)
                .milestone(milestone)
                .build();
        taxonomyUseCase.execute(taxonomyEvent);
    }

    /**
     * The validation string travels in the event value and the game id in the milestone. The
     * cancelled variant below uses the same layout but sets no genus.
     */
    public void trackScheduledNotificationsScheduled(final String validation,
                                                     final String gameId,
                                                     final String genus) {
        final Words2ZTrackEvent taxonomyEvent = Words2ZTrackEvent.builder()
                .counter("notification")
                .kingdom("game")
                .phylum("local_notif")
                .clazz("live")
                .family("scheduled")
                .genus(genus)
                .value(validation)
                .milestone(gameId)
                .build();
        this.taxonomyUseCase.execute(taxonomyEvent);
    }

    public void trackScheduledNotificationsCancelled(final String validation, final String gameId) {
        final Words2ZTrackEvent taxonomyEvent = Words2ZTrackEvent.builder()
                .counter("notification")
                .kingdom("game")
                .phylum("local_notif")
                .clazz("live")
                .family("cancelled")
                .value(validation)
                .milestone(gameId)
                .build();
        this.taxonomyUseCase.execute(taxonomyEvent);
    }

    /**
     * Reports the click through ZTrackManager with fixed positional arguments rather than a
     * taxonomy event, so no game id is attached.
     */
    public void trackScheduledNotificationsClicked() {
        this.zTrackManager.ztMessageClickedFromUid("sendkey", "notify", "ok",
                "local", "live", null, null, null, null, false);
    }
}
