/*
 * Contract for a games list: refresh on pull, and return cell presenters already sorted.
 */
package com.meldelix.words2.gameslist;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import java.util.List;

public interface GameListBuilder {
    void onPullToRefresh();
    List<RecyclerViewPresenter> getSortedCells();
}
