package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.DrawableRes;

import com.meldelix.wfframework.datamodel.DiscoverUser;

import java.util.List;

/**
 * Supplies layout values and discover users to the view holder, and receives scroll and click
 * callbacks from it.
 */
public interface NewDiscoverViewHolder$Presenter {
    List<DiscoverUser> getDiscoverUsers();
    @DrawableRes int getBackgroundResource();
    int getLayoutHeight();
    int getLeftScrollMargin();
    int getRightScrollMargin();
    boolean shouldAddCellMargins();
    int getDiscoverEntryCellWidth();

    boolean shouldAdvancePage();
    void advancePage();
    void userStartedInteraction();
    /**
     * lastVisibleIndex comes from the layout manager, so with the circular adapter it may be
     * larger than the user count.
     */
    void scrollingStateIdle(boolean userInvoked, int lastVisibleIndex);

    int getPageSize();
    void onDiscoverViewProfileClicked(DiscoverUser player);
    void onDiscoverViewCTAClicked(DiscoverUser player);
    boolean hasNewDiscoverUsers();
    /**
     * The view holder calls this with false once it has rebuilt the cells for the current users.
     */
    void setHasNewDiscoverUsers(boolean set);
    int getIndex();
}
