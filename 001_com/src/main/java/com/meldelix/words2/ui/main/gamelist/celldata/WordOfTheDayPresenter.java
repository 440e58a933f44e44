/*
 * Game-list cell that shows the word of the day as its title and the word's definition as its
 * subtitle, with a speaker icon that plays the word. updateWordOfTheDayData sets the title and
 * starts an asynchronous definition fetch only when the cached definition belongs to another word
 * id. A finished fetch stores the definition and its id, then redraws the cell. A click on the
 * cell records an analytics event and opens the word through the navigator.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.datamodel.WordOfTheDay;
import com.meldelix.words2.navigators.WordOfTheDayNavigator;
import com.meldelix.words2.ui.main.gamelist.viewholders.DefaultViewHolder;
import com.meldelix.words2.ui.wotd.WordOfTheDayController;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class WordOfTheDayPresenter extends DefaultPresenter<Void> implements DefaultViewHolder.TitleIconPresenter {
    /**
     * Id of the word whose definition is held in subtitle; null until the first successful fetch.
     */
    private String definitionId;
    private WordOfTheDayNavigator navigator;
    private Words2ZTrackHelper trackHelper;

    @Inject
    public WordOfTheDayPresenter(Words2ZTrackHelper trackHelper, WordOfTheDayNavigator navigator) {
        // iconResource is inherited, and setting it here gives the cell its word-of-the-day icon.
        this.iconResource = R.drawable.gameslist_icon_wotd;
        this.trackHelper = trackHelper;
        this.navigator = navigator;
    }

    public void updateWordOfTheDayData() {
        // Reads through the inherited context, so context must already be set before this is
        // called.
        WordOfTheDay wordOfTheDay = WordOfTheDayController.getWordOfTheDay(context);
        setTitle(wordOfTheDay.getWord());

        // only fetch the definition when the cached one belongs to another word
        if (definitionId == null || !definitionId.equalsIgnoreCase(wordOfTheDay.getWordOfTheDayId())) {
            getWordOfTheDayDefinition(wordOfTheDay);
        }
    }

    protected void getWordOfTheDayDefinition(final WordOfTheDay wordOfTheDay) {
        WordOfTheDayController.getDefinitionForWOTD(context, wordOfTheDay, new AppModelCallback<String>() {
            @Override
            public void onComplete(String definition) {
                // The stored id is the one captured when the fetch began, so the definition is
                // tied to the word it was fetched for.
                setDefinition(definition, wordOfTheDay.getWordOfTheDayId());
                updateCellSafe();
            }

            // An error changes nothing, so definitionId stays as it was and the next
            // updateWordOfTheDayData call fetches again.
            @Override
            public void onError(AppModelErrorCode errorCode, String message) {
            }
        });
    }

    /**
     * The definition is kept in the inherited subtitle field.
     */
    public String getDefinition() {
        return subtitle;
    }

    public void setDefinition(String definition, String id) {
        subtitle = definition;
        this.definitionId = id;
    }

    @Override
    public int getTitleRightDrawableResource() {
        return R.drawable.gameslist_wotd_speaker;
    }

    @Override
    public void onTitleRightDrawableClicked() {
        WordOfTheDayController.playWOTD();
    }

    @Override
    public void onCellClicked() {
        // Uses the application instance rather than the inherited context, and does nothing when
        // no word of the day is returned.
        WordOfTheDay wordOfTheDay = WordOfTheDayController.getWordOfTheDay(Words2Application.getInstance());
        if (wordOfTheDay != null) {
            trackHelper.countFlowsGameslist("wotd", "clicked");
            navigator.execute(wordOfTheDay.getWord());
        }
    }
}
