package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wfframework.xpromo.datamodel.XPromoFacepileData;
import com.meldelix.wfframework.xpromo.datamodel.XPromoMilestone;
import com.meldelix.wfframework.xpromo.datamodel.XPromoNetworkCellLocation;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.navigators.XPromoNavigator;
import com.meldelix.words2.ui.main.gamelist.viewholders.XPromoWidgetViewHolder;
import com.meldelix.words2.ui.xpromo.XPromoManager;

import java.util.List;

/**
 * Presents one cross-promotion milestone as a game-list cell; every text, icon and facepile value
 * is read straight from the milestone on each call.
 */
public class XPromoWidgetPresenter extends RecyclerViewPresenter<Void> implements XPromoWidgetViewHolder.Presenter {
    private XPromoMilestone milestone;
    private XPromoManager xPromoManager;
    private Words2ZTrackHelper trackHelper;
    private XPromoNavigator navigator;
    private int cellIndex;

    public XPromoWidgetPresenter(XPromoManager xPromoManager,
                                 XPromoNavigator navigator,
                                 Words2ZTrackHelper trackHelper,
                                 XPromoMilestone milestone,
                                 int cellIndex) {
        super(XPromoWidgetViewHolder.class);
        this.cellIndex = cellIndex;
        this.milestone = milestone;
        this.xPromoManager = xPromoManager;
        this.trackHelper = trackHelper;
        this.navigator = navigator;
    }

    @Override
    public void onCellClicked() {
        // Navigation runs before the milestone is activated, and the tracking call comes last, so
        // a throw from either earlier step means no click is counted.
        navigator.execute(milestone);
        xPromoManager.activateMilestone(milestone);
        trackHelper.countFlowsXPromo(
                "gameslist",
                "network_cell",
                xPromoManager.getNetworkCellLocation().getServerKey(),
                milestone.milestoneName(),
                "clicked",
                String.valueOf(milestone.gameId()));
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

    /**
     * The facepile is hidden whenever the list is empty, and always hidden in the YOUR_MOVES
     * location even if users are present.
     */
    @Override
    public boolean shouldShowFacepile() {
        return !ListUtils.isEmpty(getFacepileUsers()) &&
                xPromoManager.getNetworkCellLocation() != XPromoNetworkCellLocation.YOUR_MOVES;
    }
}
