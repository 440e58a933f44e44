/*
 * Turns NewReact dialog events into Words2ZTrackEvent records and passes each one to
 * TaxonomyUseCase. Each event's kingdom starts with "wagon_dialog". View and click events use the
 * "flows" counter and carry the new friend count in value and the returning friend count in
 * milestone, while game creation uses "new_game_creations" with the opponent id and game id in
 * those fields.
 */
package com.meldelix.words2.newreact.domain;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;

import javax.inject.Inject;

public class NewReactTaxonomyHelper implements Words2AnalyticsConstants {

    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public NewReactTaxonomyHelper(TaxonomyUseCase                taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    /**
     * For example, two new and one returning friend give value "2" and milestone "1" with phylum
     * "viewed".
     */
    public void trackDialogShown(int newFriendCount, int existingFriendCount) {
        String kingdom = "wagon_dialog";
        String phylum  = "viewed";

        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(kingdom)
                .phylum(phylum)
                .value(String.valueOf(newFriendCount))
                .milestone(String.valueOf(existingFriendCount))
                .build();

        taxonomyUseCase.execute(event);
    }

    public void trackDialogButtonClicked(boolean startGame, int newFriendCount, int existingFriendCount) {
        String kingdom= "wagon_dialog";
        String phylum = "clicked";
        // clazz separates a start-game click from closing the dialog; the counts cover the cells
        // the manager passed in.
        String clazz  = startGame ? "start_game" : "closed";

        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(kingdom)
                .phylum(phylum)
                .clazz(clazz)
                .value(String.valueOf(newFriendCount))
                .milestone(String.valueOf(existingFriendCount))
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * The kingdom becomes "wagon_dialog_new" for a new friend and "wagon_dialog_react" otherwise,
     * which includes opponents not found among the dialog's friends.
     */
    public void trackGameCreation(Game game, boolean isNewFriend) {
        String kingdom = "wagon_dialog";

        if(isNewFriend){
            kingdom += "_new";
        }else{
            kingdom += "_react";
        }

        String phylum = "succeeded";
        // clazz marks the creation type as NewReact, and family carries the game's language code.
        String clazz  = GameCreateType.NewReact.zTrackString();
        String family = game.getGameLanguage().toLanguageCode();
        String value  = String.valueOf(game.getOpponentId());
        String milestone= String.valueOf(game.getGameId());

        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("new_game_creations")
                .kingdom(kingdom)
                .phylum(phylum)
                .clazz(clazz)
                .family(family)
                .value(value)
                .milestone(milestone)
                .build();

        taxonomyUseCase.execute(event);

    }

}
