/*
 * Drives the smart match cell in the game list. The constructor sets the icon and the default
 * strings, computes the subtitle from the number of pending smart match requests, and registers
 * for SMART_MATCH_WIDGET_UPDATE events. Each such event recomputes the subtitle and redraws the
 * cell when it is visible. A click logs the current request count and starts a new smart match
 * through CreateRandomGameNavigator. Detaching from the adapter removes the presenter from the
 * bus.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;


import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.Event.Type;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.eventbus.EventBus.IEventHandler;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class SmartMatchPresenter extends DefaultPresenter<Void> implements EventBus.IEventHandler
{
    private Words2Application application;
    private EventBus eventBus;
    private SmartMatchManager gameCenter;
    private CreateRandomGameNavigator createRandomGameNavigator;
    /**
     * Chooses between the short subtitle set and the longer one that includes a count. The
     * constructor always runs with the default true. A later call to the setter only takes effect
     * at the next updateSubtitle, which means the next update event.
     */
    private boolean useShortStrings = true;

    @Inject
    public SmartMatchPresenter(
            CreateRandomGameNavigator createRandomGameNavigator,
            SmartMatchManager gameCenter,
            Words2Application application,
            EventBus eventBus)
    {
        super();
        this.application = application;
        this.gameCenter = gameCenter;
        this.eventBus = eventBus;
        this.createRandomGameNavigator = createRandomGameNavigator;
        this.iconResource = R.drawable.icon_create_random_opponent;
        this.title = this.context.getString(R.string.create_smart_match);
        // This default is overwritten straight away by updateSubtitle on the next line.
        this.subtitle = this.context.getString(R.string.create_smart_match_tablet_play);

        this.updateSubtitle();

        // The event bus keeps this presenter registered until onDetachedFromAdapter deregisters it.
        this.eventBus.registerEvent(Event.Type.SMART_MATCH_WIDGET_UPDATE, this);
    }

    public void setUseShortStrings(boolean useShortStrings)
    {
        this.useShortStrings = useShortStrings;
    }

    @Override
    public void onBecameVisible()
    {
        super.onBecameVisible();
    }

    /**
     * Maps the request count to a subtitle. Short strings: 0 gives create_smart_match_tablet_play,
     * and any other count gives create_searching_small. Long strings: 0 gives create_opponent, 1
     * gives create_searching, and 3 gives create_searching_multiple formatted with 3.
     */
    private void updateSubtitle()
    {
        int numSmartMatch = this.gameCenter.getNumOfAllSmartMatchRequests();
        if (this.useShortStrings)
        {
            this.subtitle = this.application.getString(numSmartMatch == 0 ? R.string.create_smart_match_tablet_play : R.string.create_searching_small);
        }
        else // Longer strings
        {
            if (numSmartMatch == 0)
            {
                this.subtitle = this.application.getString(R.string.create_opponent);
            }
            else if (numSmartMatch == 1)
            {
                this.subtitle = this.application.getString(R.string.create_searching);
            }
            else
            {
                this.subtitle = String.format(this.context.getString(R.string.create_searching_multiple), numSmartMatch);
            }
        }

        // The fields are always updated, but the cell is only redrawn while it is visible.
        if (this.isVisible())
        {
            this.updateCellSafe();
        }
    }

    @Override
    public void onCellClicked()
    {
        // The count comes from the app component's SmartMatchManager, not the injected gameCenter.
        // It is logged as a string, for example "2".
        int numSmartMatches = W2ComponentProvider.get().provideSmartMatchManager().getNumOfAllSmartMatchRequests();
        Words2ZTrackHelper.getInstance().countFlowsCreateGame("smart_match", "clicked", null, null, String.valueOf(numSmartMatches), null);

        // request for new smart match
        this.createRandomGameNavigator.execute(GameCreateType.GameslistSmartMatchButton);
    }

    @Override
    public void onEventDispatched(Event event)
    {
        // The presenter registers for one event type, but the check still guards against any other
        // type being dispatched here.
        if (event.getEventType() == Event.Type.SMART_MATCH_WIDGET_UPDATE)
        {
            this.updateSubtitle();
        }
    }

    @Override
    public void onDetachedFromAdapter()
    {
        super.onDetachedFromAdapter();

        // This runs after the superclass detach. Without it the bus would keep calling
        // updateSubtitle on a detached cell.
        this.eventBus.deregisterHandler(this);
    }
}
