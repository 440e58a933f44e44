package com.meldelix.words2.matchoftheday.domain;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This class contains all the methods to track taxonomy (ZTrack) events for the match of the day feature
 */
@Singleton
public class MatchOfTheDayTaxonomyHelper implements Words2AnalyticsConstants {
    /**
     * All events are sent through this use case; the helper holds no other state.
     */
    private TaxonomyUseCase taxonomyUseCase;

    @Inject
    public MatchOfTheDayTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    /**
     * When creating a MOTD game on the create game cell this should be tracked
     *
     * @param type   the track type
     * @param accept is accepted
     * @param value  the value
     */
    public void trackCreateGameCell(String type, String accept, String value) {
        // The type argument goes into value and the value argument into milestone.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("game_creation")
                .kingdom("")
                .phylum("succeeded")
                .clazz("")
                .family(accept)
                .value(type)
                .milestone(value)
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(event);
    }

    /**
     * Tracks the number of active games.
     *
     * @param activeGamesCount Number of matches of type active games.
     */
    public void trackActiveGames(int activeGamesCount) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("gameslist")
                .phylum("motd")
                .clazz("active_games")
                .value(String.valueOf(activeGamesCount))
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(event);
    }

    /**
     * When the discover card is clicked
     *
     * @param clickIndicator clicked indicator
     */
    public void trackClickDiscover(boolean clickIndicator) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("gameslist")
                .phylum("motd")
                .clazz("discover_card_click")
                .family(clickIndicator ? "accept" : "cancel")
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(event);
    }

    /**
     * When the cell is dismissed
     */
    public void trackCellCancel() {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("gameslist")
                .phylum("motd")
                .clazz("cancel_cell")
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(event);
    }

    /**
     * If ads are removed, this fires with the following details.
     *
     * @param adsFreePrice
     * @param coins
     */
    public void trackCellClickAdsFree(long adsFreePrice, long coins) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("status")
                .kingdom("gameslist")
                .phylum("motd")
                .clazz("ads_free")
                .genus(String.valueOf(adsFreePrice))
                .value(String.valueOf(coins))
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(event);
    }

    /**
     * Track Settings
     */
    public void trackSettings(boolean enableDisable){
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("status")
                .kingdom("settings")
                .phylum("motd_status")
                .clazz(enableDisable ? "on" : "off")
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(event);

    }

    /**
     * When starting a MOTD Session
     *
     * @param success if session start was successful
     */
    public void trackSessionStart(boolean success) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("status")
                .kingdom("gameslist")
                .phylum("motd")
                .clazz(success ? "success" : "fail")
                .genus("")
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(event);
    }

    /**
     * Tracks the reward moment
     *
     * @param claimedCoins did user claim coins
     */
    public void trackRewardMoment(boolean claimedCoins) {
        // A reward that was not claimed sends an empty family.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("status")
                .kingdom("gameboard")
                .phylum("motd")
                .clazz("motd_reward_moment")
                .family(claimedCoins ? "clicked_collect" : "")
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(event);
    }

}
