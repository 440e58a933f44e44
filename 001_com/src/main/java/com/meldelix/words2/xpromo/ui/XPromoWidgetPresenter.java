/*
 * Presents one cross-promotion milestone as a cell in the game list, feeding its title, caption,
 * icon and facepile to XPromoWidgetViewHolder. A click opens or installs the promoted app through
 * the navigator, activates the milestone, and counts a tracking event that includes where the
 * manager places the network cell.
 */
package com.meldelix.words2.xpromo.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.xpromo.domain.XPromoFacepileData;
import com.meldelix.words2.xpromo.domain.XPromoManager;
import com.meldelix.words2.xpromo.domain.XPromoMilestone;
import com.meldelix.words2.xpromo.domain.XPromoNetworkCellLocation;

import java.util.List;

public class XPromoWidgetPresenter extends RecyclerViewPresenter<Void> implements XPromoWidgetViewHolder.Presenter {
    /**
     * Position of this cell, given by whoever creates the presenter and returned unchanged by
     * getCellIndex.
     */
    private int cellIndex;
    private XPromoManager manager;
    private XPromoMilestone milestone;
    private XPromoNavigator navigator;
    private Words2ZTrackHelper trackHelper;

    public XPromoWidgetPresenter(XPromoManager manager, XPromoNavigator navigator, Words2ZTrackHelper trackHelper, XPromoMilestone milestone, int cellIndex) {
        super(XPromoWidgetViewHolder.class);
        this.cellIndex = cellIndex;
        this.milestone = milestone;
        this.manager = manager;
        this.trackHelper = trackHelper;
        this.navigator = navigator;
    }

    @Override
    public void onCellClicked() {
        this.navigator.execute(milestone);
        this.manager.activateMilestone(milestone);
        // Tracking reads the cell location from the manager at click time and sends its server
        // key, for example "bottom" for BOTTOM, with the game id as text.
        this.trackHelper.countFlowsXPromo("gameslist", "network_cell", manager.getNetworkCellLocation().getServerKey(), milestone.milestoneName(), "clicked", String.valueOf(milestone.gameId()));
    }

    @Override
    public String getTitleText() {
        return milestone.title();
    }

    @Override
    public String getBodyText() {
        return milestone.caption();
    }

    @Override
    public int getCellIndex() {
        return cellIndex;
    }

    @Override
    public String getIconUrl() {
        return milestone.iconUrl();
    }

    @Override
    public List<XPromoFacepileData> getFacepileUsers() {
        return milestone.facepileUsers();
    }

    @Override
    public int getTotalFacepileCount() {
        return milestone.totalFacepileUserCount();
    }

    @Override
    public boolean shouldShowFacepile () {
        // The facepile shows only when there is at least one user and the cell is not in the
        // your-moves location; with two users at BOTTOM it shows, and at YOUR_MOVES it never does.
        return !ListUtils.isEmpty(getFacepileUsers()) &&
                manager.getNetworkCellLocation() != XPromoNetworkCellLocation.YOUR_MOVES;
    }
}
