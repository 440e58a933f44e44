/*
 * Sends analytics events for the returner experience. Each public method builds a
 * Words2ZTrackEvent with a fixed counter, kingdom, phylum and class, plus any values passed to it,
 * asks for a timestamp, and passes the event to the injected TaxonomyUseCase. The methods share
 * only that use case and can be called in any order.
 */
package com.meldelix.words2.gameslist;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.presenter.TaxonomyUseCase;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W2ReactUXTaxonomyHelper implements Words2AnalyticsConstants {

    private TaxonomyUseCase taxonomyUseCase;

    @Inject
    public W2ReactUXTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    /**
     * A negative index marks a game created from the home-screen friend entry; zero or more names
     * the cell, so index 2 gives kingdom "react_ux_cell2". The friend id, rematch game id and
     * smart-match tag go unchanged into family, value and milestone, and class is left empty.
     */
    public void trackCreateGameCell(int index, String rematchGameID, String localFriendId, String smartMatchTag) {

        String kingdom = index < 0 ? "react_ux_homescreen_friend" : "react_ux_cell" + Integer.toString(index);
        Words2ZTrackEvent eventBuilder = Words2ZTrackEvent
                .builder()
                .counter("new_game_creations")
                .kingdom(kingdom)
                .phylum("succeeded")
                .clazz("")
                .family(localFriendId)
                .value(rematchGameID)
                .milestone(smartMatchTag)
                .includeTimestamp(true)
                .build();
        this.taxonomyUseCase.execute(eventBuilder);
    }

    /**
     * The react_exp flow events from here on share the counter "flows", the kingdom and the phylum
     * "gameslist". They differ only in class and family: ftue/next, screen_loaded, exp_ended,
     * welcome/clicked and fb_connect_button/clicked.
     */
    public void trackWelcomeDone() {
        Words2ZTrackEvent eventBuilder = Words2ZTrackEvent
                .builder()
                .counter("flows")
                .kingdom("react_exp")
                .phylum("gameslist")
                .clazz("ftue")
                .family("next")
                .includeTimestamp(true)
                .build();
        this.taxonomyUseCase.execute(eventBuilder);
    }

    /**
     * The load time is sent as decimal text in the value field, so 1500 becomes "1500"; the caller
     * decides its unit.
     */
    public void trackReactLoaded(long timeLoaded) {
        Words2ZTrackEvent eventBuilder = Words2ZTrackEvent
                .builder()
                .counter("flows")
                .kingdom("react_exp")
                .phylum("gameslist")
                .clazz("screen_loaded")
                .value(Long.toString(timeLoaded))
                .includeTimestamp(true)
                .build();
        this.taxonomyUseCase.execute(eventBuilder);
    }

    public void trackReactDone() {
        Words2ZTrackEvent eventBuilder = Words2ZTrackEvent
                .builder()
                .counter("flows")
                .kingdom("react_exp")
                .phylum("gameslist")
                .clazz("exp_ended")
                .includeTimestamp(true)
                .build();
        this.taxonomyUseCase.execute(eventBuilder);
    }

    public void trackWelcomeClick() {
        Words2ZTrackEvent eventBuilder = Words2ZTrackEvent
                .builder()
                .counter("flows")
                .kingdom("react_exp")
                .phylum("gameslist")
                .clazz("welcome")
                .family("clicked")
                .includeTimestamp(true)
                .build();
        this.taxonomyUseCase.execute(eventBuilder);
    }

    public void trackFacebookConnect() {
        Words2ZTrackEvent eventBuilder = Words2ZTrackEvent
                .builder()
                .counter("flows")
                .kingdom("react_exp")
                .phylum("gameslist")
                .clazz("fb_connect_button")
                .family("clicked")
                .includeTimestamp(true)
                .build();
        this.taxonomyUseCase.execute(eventBuilder);
    }
}
