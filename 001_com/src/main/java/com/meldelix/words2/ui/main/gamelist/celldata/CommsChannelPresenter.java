/*
 * Game-list cell presenter for the active comms channel, bound to CommsChannelViewHolder.
 * updateData copies the manager's active channel into a field that every getter and the click
 * handler read, so it has to run before the cell is bound or clicked. A tap passes that same data
 * object to CommsChannelNavigator.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;


import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import android.text.TextUtils;

import com.meldelix.words2.datamodel.CommsChannelData;
import com.meldelix.words2.managers.CommsChannelManager;
import com.meldelix.words2.navigators.CommsChannelNavigator;
import com.meldelix.words2.ui.main.gamelist.viewholders.CommsChannelViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.CommsChannelViewHolder.Presenter;

import javax.inject.Inject;

public class CommsChannelPresenter extends RecyclerViewPresenter<Void> implements CommsChannelViewHolder.Presenter {

    private CommsChannelManager commsChannelManager;
    private CommsChannelNavigator commsChannelNavigator;

    /**
     * Null until updateData runs, and the getters read its fields with no null check.
     */
    private CommsChannelData commsChannelData;

    @Inject
    public CommsChannelPresenter(CommsChannelManager commsChannelManager, CommsChannelNavigator commsChannelNavigator) {
        super(CommsChannelViewHolder.class);
        this.commsChannelManager = commsChannelManager;
        this.commsChannelNavigator = commsChannelNavigator;
    }

    public void updateData() {
        // Calling this again replaces the data, and later getter calls and clicks see the new
        // channel.
        this.commsChannelData = this.commsChannelManager.getActiveCommChannel();
    }

    @Override
    public String getCommsChannelImageUrl() {
        return commsChannelData.channelName;
    }

    @Override
    public String getCommsChannelId() {
        return commsChannelData.channelId;
    }

    @Override
    public boolean hasRedirectUrl() {
        // A null or empty channelUrl gives false, because TextUtils.isEmpty treats both as empty.
        return !TextUtils.isEmpty(commsChannelData.channelUrl);
    }

    @Override
    public void onCellClicked() {
        commsChannelNavigator.execute(this.commsChannelData);
    }

}
