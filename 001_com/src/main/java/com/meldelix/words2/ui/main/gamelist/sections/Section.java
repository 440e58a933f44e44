package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

/**
 * All sections of the game list contain a collection of presenters.
 * Each Section has a collection of Presenters, where the goal of the Section
 * is to pull data from the W2GameListCache, build the correct Presenter with that
 * data, and return a list of presenters to match to the data item type.
 *
 *  A 'Section' in the RecyclerView
 */
public interface Section {
    /**
     * Returns a list of all presenters needed for this section of the list.
     * Can return an empty list.
     * Objects returned from this should _NEVER_ be kept around between invocations.
     *
     * @return A list of all presenters for the section.
     */
    List<RecyclerViewPresenter> getPresenters();
}
