/*
 * Reports chat mute and unmute clicks on the game board to analytics. Both methods build the same
 * event (counter flows, kingdom gameboard, phylum chat_mute_button, class clicked) and differ only
 * in family. Each then passes its event to TaxonomyUseCase.
 */
package com.meldelix.words2.chatmute.domain;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

public class ChatMuteTaxonomyHelper implements Words2AnalyticsConstants {
    private TaxonomyUseCase taxonomyUseCase;

    @Inject
    ChatMuteTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    public void trackChatMuted(long opponentId) {
        // The opponent id goes out as its decimal text, so opponent 12345 becomes the value
        // "12345".
        this.taxonomyUseCase.execute(Words2ZTrackEvent.builder().counter("flows").kingdom("gameboard").phylum("chat_mute_button").clazz("clicked").family("mute").value(String.valueOf(opponentId)).build());
    }

    public void trackChatUnmuted(long opponentId) {
        this.taxonomyUseCase.execute(Words2ZTrackEvent.builder().counter("flows").kingdom("gameboard").phylum("chat_mute_button").clazz("clicked").family("unmute").value(String.valueOf(opponentId)).build());
    }
}
