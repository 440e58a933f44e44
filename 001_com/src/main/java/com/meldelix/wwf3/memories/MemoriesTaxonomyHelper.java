/*
 * Turns memories-related UI events into Words2ZTrackEvent analytics records and passes each one to
 * TaxonomyUseCase. Each method fixes the counter, kingdom and phylum for its event kind. It maps
 * boolean flags onto string slots and fills the remaining slots from the Memory's type, its
 * rivalry metric and the caller's memory domain.
 */
package com.meldelix.wwf3.memories;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.wwf3.memories.data.Memory;

import javax.inject.Inject;

public class MemoriesTaxonomyHelper implements Words2AnalyticsConstants {
    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public MemoriesTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    /**
     * One method covers both a view and a click of a games-list cell. isViewed=true gives counter
     * "status" and class "viewed"; false gives counter "flows" and class "clicked".
     */
    public void trackGamesListCellViewedOrClicked(Memory memory, String memoryDomain, boolean isViewed){
        Words2ZTrackEvent event = Words2ZTrackEvent
                .builder()
                .counter(isViewed ? "status" : "flows")
                .kingdom("gameslist")
                .phylum("memories")
                .clazz(isViewed ? "viewed" : "clicked")
                .family(memory.type())
                .genus(memory.rivalryMetric())
                .value(memoryDomain)
                .build();
        taxonomyUseCase.execute(event);

    }

    /**
     * Unlike the other methods, the family slot holds the game ID rather than the memory type.
     */
    public void trackGamesListCellDismissed(Memory memory, String memoryDomain, String gameId){
        Words2ZTrackEvent event = Words2ZTrackEvent
                .builder()
                .counter("flows")
                .kingdom("gameslist")
                .phylum("memories")
                .clazz("dismissed")
                .family(gameId)
                .genus(memory.rivalryMetric())
                .value(memoryDomain)
                .build();
        taxonomyUseCase.execute(event);

    }

    /**
     * The dialog event uses the phylum slot for viewed or clicked. The class is null for a view;
     * for a click it is "yes" for the left button and "no" otherwise. For example, a right-button
     * click gives phylum "clicked" and class "no".
     */
    public void trackDialogViewedOrClicked(Memory memory, boolean isViewed, String memoryDomain, boolean isLeftButton){
        Words2ZTrackEvent event = Words2ZTrackEvent
                .builder()
                .counter("flows")
                .kingdom("memories")
                .phylum(isViewed ? "viewed" : "clicked")
                .clazz(isViewed ? null : isLeftButton ? "yes" : "no")
                .family(memory.type())
                .genus(memory.rivalryMetric())
                .value(memoryDomain)
                .build();
        taxonomyUseCase.execute(event);
    }

    /**
     * Sets only counter, kingdom, phylum and family; the switch state goes into family as "on" or
     * "off".
     */
    public void trackSettingsToggled(boolean isOn){
        Words2ZTrackEvent event = Words2ZTrackEvent
                .builder()
                .counter("flows")
                .kingdom("settings")
                .phylum("memories")
                .family(isOn ? "on" : "off")
                .build();
        taxonomyUseCase.execute(event);
    }
}
