/*
 * Presents a Smart Match row in the leaderboard list. It fills the shared leaderboard view holder
 * with a fixed title, icon and background, plus a status line that reflects the number of pending
 * smart match requests. Tapping the row starts a random game. The constructor computes the first
 * status and registers with the EventBus for SMART_MATCH_WIDGET_UPDATE, and each such event
 * recomputes the status and refreshes the cell through updateCellSafe. The handler stays
 * registered until onDetachedFromAdapter runs.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;


import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.W2ComponentProvider;
import android.graphics.Typeface;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.words2.ui.main.gamelist.viewholders.LeaderboardViewHolder;
import com.meldelix.words2.utils.TypefaceCache;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class LeaderboardSmartMatchPresenter extends RecyclerViewPresenter<Void> implements EventBus.IEventHandler, LeaderboardViewHolder.Presenter {
    private CreateRandomGameNavigator createRandomGameNavigator;
    private Typeface titleTypeface;
    private EventBus eventBus;

    @Inject
    public LeaderboardSmartMatchPresenter(CreateRandomGameNavigator createRandomGameNavigator, EventBus eventBus) {
        super(LeaderboardViewHolder.class);
        this.createRandomGameNavigator = createRandomGameNavigator;
        // Looks up the typeface through TypefaceCache, using the font name held in a string
        // resource rather than a literal.
        this.titleTypeface =  TypefaceCache.get(context, context.getString(R.string.leaderboard_smart_match_typeface));
        this.title = context.getString(R.string.create_smart_match);
        this.subtitle = computeStatusText();
        // eventBus must be assigned before registerEvent, because this field is the bus that
        // onDetachedFromAdapter later deregisters from.
        this.eventBus = eventBus;
        this.eventBus.registerEvent(Event.Type.SMART_MATCH_WIDGET_UPDATE, this);
    }

    /**
     * This row has no user, score or badge of its own, so these getters return 0 for resource ids
     * and rank, null for text and images, and false for profile flags.
     */
    @Override
    public int getBadgeImageResource() {
        return 0;
    }

    @Override
    public String getStatusText() {
        return this.subtitle;
    }

    @Override
    public String getPositionText() {
        return null;
    }

    @Override
    public boolean canShowProfile() {
        return false;
    }

    @Override
    public String getScore() {
        return null;
    }

    @Override
    public int getRank() {
        return 0;
    }

    @Override
    public Typeface getScoreTypeface() {
        return null;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getProfilePicUrl() {
        return null;
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.leaderboard_cell_background_other_users;
    }

    @Override
    public Typeface getTitleTypeface() {
        return this.titleTypeface;
    }

    @Override
    public void onCellClicked() {
        this.createRandomGameNavigator.execute(GameCreateType.LeaderboardSmartMatchButton);
    }

    @Override
    public void onAvatarClicked() {

    }

    @Override
    public int getIconImageResource() {
        return R.drawable.icon_leaderboard_smart_match_cell;
    }

    @Override
    public String getTileInitial() {
        return null;
    }

    @Override
    public long getUserId() {
        return 0;
    }

    @Override
    public boolean isFirst() {
        return false;
    }

    /**
     * Reports this row as last and never first, whatever position the adapter actually gives it.
     */
    @Override
    public boolean isLast() {
        return true;
    }

    @Override
    public boolean isCurrentUser() {
        return false;
    }

    @Override
    public void onSocialShareButton() {

    }

    /**
     * Returns a color resource id, not a resolved color value, the same as getScoreTextColor.
     */
    @Override
    public int getTitleTextColor() {
        return R.color.leaderboard_scores_name;
    }

    @Override
    public int getScoreTextColor() {
        return R.color.leaderboard_scores_score;
    }

    /**
     * Reads the live request count on every call, so the text is only as fresh as the last
     * construction or update event. For example, 3 requests give create_searching_multiple
     * formatted with 3, 1 gives create_searching, and 0 or any negative count gives
     * create_opponent.
     */
    private static String computeStatusText() {
        Words2Application app = Words2Application.getInstance();
        int smConcurrentCount = W2ComponentProvider.get().provideSmartMatchManager().getNumOfAllSmartMatchRequests();

        String statusTxt;

        if (smConcurrentCount > 0) {
            if (smConcurrentCount == 1) {
                statusTxt = app.getString(R.string.create_searching);
            } else {
                statusTxt = app.getString(R.string.create_searching_multiple, smConcurrentCount);
            }
        } else {
            statusTxt = app.getString(R.string.create_opponent);
        }

        return statusTxt;
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case SMART_MATCH_WIDGET_UPDATE:
                this.subtitle = computeStatusText();
                // subtitle is replaced before updateCellSafe so that the redrawn cell reads the
                // new text through getStatusText.
                updateCellSafe();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDetachedFromAdapter() {
        // Deregistering is needed to stop the bus from delivering events to a detached presenter.
        super.onDetachedFromAdapter();
        eventBus.deregisterHandler(this);
    }
}
