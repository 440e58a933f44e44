/*
 * Header cell presenter for the game list. Once showCloseButton has set button one to CLOSE, a tap
 * on it does three things in order: it logs a flows/gameslist/wotd/closed taxonomy event, calls
 * WordOfTheDayController.markDayWOTDSuppressed, and removes this header from the adapter.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;


import com.meldelix.words2.common.recyclerview.HeaderPresenter;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.presenter.TaxonomyUseCase;
import com.meldelix.words2.ui.wotd.WordOfTheDayController;

import javax.inject.Inject;

public class AnnouncementsHeaderPresenter extends HeaderPresenter<Void> {
    private TaxonomyUseCase taxonomyUseCase;

    @Inject
    public AnnouncementsHeaderPresenter(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    /**
     * The constructor sets no header button, so the close button appears only after a caller
     * invokes this method.
     */
    public void showCloseButton() {
        setHeaderButtonOne(HeaderPresenter.HeaderCellButton.CLOSE);
    }

    @Override
    public void handleButtonOneClick() {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder().counter("flows").kingdom("gameslist").phylum("wotd").clazz("closed").build();
        this.taxonomyUseCase.execute(event);
        WordOfTheDayController.markDayWOTDSuppressed();
        // The adapter receives this presenter and the fixed argument 2 and defines what removal
        // covers; it runs last, after the event is sent and suppression is recorded.
        adapter.removeItem(this, 2);
    }

}
