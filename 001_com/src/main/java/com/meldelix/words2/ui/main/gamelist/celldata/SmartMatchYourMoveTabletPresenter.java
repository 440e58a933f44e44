/*
 * Presents the smart match tile for the tablet "your move" layout through
 * YourMoveTabletsGameCreateViewHolder. The constructor fills a fixed title, icon and default
 * bottom strings. It then rewrites the bottom strings from the current smart match request count
 * and registers for SMART_MATCH_WIDGET_UPDATE events, which repeat that rewrite. Getters expose
 * the fields to the view holder. A container click starts a random smart match game, and detaching
 * deregisters from the bus.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;



import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.Event.Type;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.eventbus.EventBus.IEventHandler;
import com.meldelix.wfframework.datamodel.Game.CreateType;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.navigators.CreateRandomGameNavigator;
import com.meldelix.words2.ui.main.gamelist.viewholders.YourMoveTabletsGameCreateViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.YourMoveTabletsGameCreateViewHolder.Presenter;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class SmartMatchYourMoveTabletPresenter extends RecyclerViewPresenter<Void> implements EventBus.IEventHandler,
        YourMoveTabletsGameCreateViewHolder.Presenter
{
    private CreateRandomGameNavigator createRandomGameNavigator;

    /**
     * The bottom title and subtitle change with the request count, unlike the fixed title and
     * icon.
     */
    private String bottomTitle;
    private String bottomSubtitle;
    private EventBus eventBus;
    private Words2GameCenter gameCenter;

    @Inject
    public SmartMatchYourMoveTabletPresenter(CreateRandomGameNavigator createRandomGameNavigator,
                                             Words2GameCenter gameCenter,
                                             EventBus eventBus)
    {
        super(YourMoveTabletsGameCreateViewHolder.class);
        this.createRandomGameNavigator = createRandomGameNavigator;
        this.gameCenter = gameCenter;

        this.title = this.context.getString(R.string.create_smart_match);
        // These defaults equal the zero-request branch of updateStrings, which replaces them at
        // once.
        this.bottomTitle = this.context.getString(R.string.create_smart_match_tablet_play_someone);
        this.bottomSubtitle = this.context.getString(R.string.create_smart_match_tablet_play);
        this.iconResource = R.drawable.icon_create_random_opponent;

        this.updateStrings();

        // The event bus is stored before registering, so that onDetachedFromAdapter can deregister the same
        // instance.
        this.eventBus = eventBus;
        this.eventBus.registerEvent(Event.Type.SMART_MATCH_WIDGET_UPDATE, this);
    }

    /**
     * Returns the fixed smart match title set in the constructor.
     */
    @Override
    public String getTitle()
    {
        return this.title;
    }

    @Override
    public String getBottomTitle()
    {
        return this.bottomTitle;
    }

    @Override
    public String getBottomSubtitle()
    {
        return this.bottomSubtitle;
    }

    /**
     * Returns the shared iconResource field, set once to the random-opponent icon.
     */
    @Override
    public int getIcon()
    {
        return this.iconResource;
    }

    /**
     * Example: 0 requests gives play_someone over tablet_play; 1 gives create_searching over
     * tablet_another; 4 gives create_searching_multiple formatted with 4 over tablet_another. Only
     * the fields change; no redraw is requested here.
     */
    public void updateStrings()
    {
        int numberOfCurrentSmartMatches = this.gameCenter.getNumOfAllSmartMatchRequests();
        if (numberOfCurrentSmartMatches > 0)
        {
            if (numberOfCurrentSmartMatches == 1)
            {
                this.bottomTitle = this.context.getString(R.string.create_searching);
            }
            else
            {
                this.bottomTitle = String.format(this.context.getString(R.string.create_searching_multiple), numberOfCurrentSmartMatches);
            }

            this.bottomSubtitle = this.context.getString(R.string.create_smart_match_tablet_another);
        }
        else
        {
            this.bottomTitle = this.context.getString(R.string.create_smart_match_tablet_play_someone);
            this.bottomSubtitle = this.context.getString(R.string.create_smart_match_tablet_play);
        }
    }

    @Override
    public void onContainerClicked()
    {
        // Unlike the phone cell, no analytics call is made before navigating.
        this.createRandomGameNavigator.execute(Game.CreateType.GameslistSmartMatchButton);
    }

    @Override
    public void onEventDispatched(Event event)
    {
        // Ignores any event other than the one type this tile registered for.
        if (event.getEventType() == Event.Type.SMART_MATCH_WIDGET_UPDATE)
        {
            this.updateStrings();
        }
    }

    @Override
    public void onDetachedFromAdapter()
    {
        // Deregistering stops update events from reaching a detached tile.
        super.onDetachedFromAdapter();
        this.eventBus.deregisterHandler(this);
    }
}
