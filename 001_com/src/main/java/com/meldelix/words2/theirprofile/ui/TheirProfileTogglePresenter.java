/*
 * Presenter for the stats time-range toggle row. It stores which toggle index is selected for the
 * view holder to draw. On a tap, it logs which range was picked and forwards the index to the
 * interactor set on it. A tap does not change the stored selection: the owner must call
 * setSelectedToggle and rebind for the highlight to move.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import javax.inject.Inject;

public class TheirProfileTogglePresenter extends RecyclerViewPresenter<TheirProfileTogglePresenter.Interactor> implements TheirProfileToggleViewHolder.Presenter {

    public interface Interactor {
        void onToggleClicked(int index);
    }

    private int selectedToggle;

    private Words2ZTrackHelper trackHelper;

    @Inject
    public TheirProfileTogglePresenter(Words2ZTrackHelper trackHelper) {
        super(TheirProfileToggleViewHolder.class);
        this.trackHelper = trackHelper;
    }

    @Override
    public void onToggleClicked(int index) {
        // Index 0 logs current_game and index 1 logs last_game. Every other value, including 2 and
        // any out-of-range index, logs all_time.
        switch(index) {
            case TheirProfileToggleViewHolder.LEFT_TOGGLE_INDEX:
                this.trackHelper.countFlowsStatsPage("friend_stats", "change_time", "current_game", null, null, null);
                break;
            case TheirProfileToggleViewHolder.CENTER_TOGGLE_INDEX:
                this.trackHelper.countFlowsStatsPage("friend_stats", "change_time", "last_game", null, null, null);
                break;
            default:
                this.trackHelper.countFlowsStatsPage("friend_stats", "change_time", "all_time", null, null, null);
                break;
        }

        Interactor interactor = getInteractor();
        if (interactor != null) {
            interactor.onToggleClicked(index);
        }
    }

    public void setSelectedToggle(int toggle) {
        this.selectedToggle = toggle;
    }

    @Override
    public int getSelectedToggle() {
        return this.selectedToggle;
    }
}
