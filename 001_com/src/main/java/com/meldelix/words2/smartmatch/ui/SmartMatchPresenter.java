package com.meldelix.words2.smartmatch.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.recyclerview.DefaultPresenter;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Presenter for the smart match row in the game list. Its subtitle tracks how many smart match
 * requests are pending, and it is refreshed by SMART_MATCH_WIDGET_UPDATE events.
 */
public class SmartMatchPresenter extends DefaultPresenter<Void> implements EventBus.IEventHandler {

    private Words2Application application;
    private EventBus eventBus;
    private Words2ZTrackHelper trackHelper;
    private CreateRandomGameNavigator navigator;
    private SmartMatchManager smartMatchManager;
    private String fromScreen;

    /**
     * This starts true, and updateSubtitle() runs in the constructor, so the first subtitle always
     * uses the short strings. A later setUseShortStrings() call only takes effect at the next
     * update event.
     */
    private boolean useShortStrings = true;

    @Inject
    public SmartMatchPresenter(CreateRandomGameNavigator navigator,
                               Words2ZTrackHelper trackHelper,
                               Words2Application application,
                               EventBus eventBus,
                               SmartMatchManager smartMatchManager) {
        this.application = application;
        this.eventBus = eventBus;
        this.trackHelper = trackHelper;
        this.navigator = navigator;
        this.smartMatchManager = smartMatchManager;

        mIconResource = R.drawable.icon_create_random_opponent;
        title = context.getString(R.string.create_smart_match);
        subtitle = context.getString(R.string.create_smart_match_tablet_play);
        // Overwrites the subtitle just set with one that reflects the current request count.
        updateSubtitle();

        // Registered from construction on. It is deregistered only in onDetachedFromAdapter.
        this.eventBus.registerEvent(Event.Type.SMART_MATCH_WIDGET_UPDATE, this);
    }

    public void setUseShortStrings(boolean useShortStrings) {
        this.useShortStrings = useShortStrings;
    }

    @Override
    public void onBecameVisible() {
        super.onBecameVisible();
    }

    private void updateSubtitle() {
        int numSearches = smartMatchManager.getNumOfAllSmartMatchRequests();

        if(useShortStrings) {
            subtitle = application.getString(numSearches == 0
                    ? R.string.create_smart_match_tablet_play
                    : R.string.create_searching_small);
        } else {
            if (numSearches == 0) {
                subtitle = application.getString(R.string.create_opponent);
            } else if (numSearches == 1) {
                subtitle = application.getString(R.string.create_searching);
            } else {
                // For example, with 3 requests the count 3 is formatted into the
                // create_searching_multiple template.
                subtitle = String.format(context.getString(R.string.create_searching_multiple), numSearches);
            }
        }

        // The text is kept even while hidden. The cell is only redrawn when it is visible.
        if(isVisible()) {
            updateCellSafe();
        }
    }

    @Override
    public void onCellClicked() {
        // The count is taken before navigation starts, so the analytics show the number of
        // requests that existed before this click.
        int numOfAllSmartMatchRequests = smartMatchManager.getNumOfAllSmartMatchRequests();

            // Falls back to "game_creation" when no source screen has been set.
            trackHelper.countFlowsCreateGame(fromScreen != null ? fromScreen : "game_creation", null, "clicked",
                    Words2AnalyticsConstants.eventNames[1],
                    null, String.valueOf(numOfAllSmartMatchRequests), null);

        navigator.execute(GameCreateType.GameslistSmartMatchButton);
    }

    @Override
    public void onEventDispatched(Event event) {
        if (event.getEventType() == Event.Type.SMART_MATCH_WIDGET_UPDATE) {
            updateSubtitle();
        }
    }

    @Override
    public void onDetachedFromAdapter() {
        super.onDetachedFromAdapter();
        eventBus.deregisterHandler(this);
    }

    public void setFromScreen(String fromScreen) {
        this.fromScreen = fromScreen;
    }

}
