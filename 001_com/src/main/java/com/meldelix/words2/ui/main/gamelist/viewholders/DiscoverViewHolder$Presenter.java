/*
 * The contract that the discover carousel cell reads its layout and data from, and reports
 * scrolling and taps back to. DiscoverViewHolder asks it for sizes, margins, snap mode, page size,
 * index and users on each bind. It calls back scrollingStateIdle, userStartedInteraction and the
 * two click methods.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.DrawableRes;

import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.words2.ui.discover.SnappingRecyclerView$SnapMode;

import java.util.List;

public interface DiscoverViewHolder$Presenter {

    List<DiscoverUser> getDiscoverUsers();

    boolean shouldAddCellMargins();

    SnappingRecyclerView$SnapMode getSnapMode();

    int getIndex();

    void advancePage();

    int getLeftScrollMargin();
    int getRightScrollMargin();
    int getLeftMarginDecoration();

    @DrawableRes
    int getBackgroundResource();

    int getLayoutHeight();

    int getPageSize();

    boolean shouldAdvancePage();

    boolean hasNewDiscoverUsers();

    /**
     * The holder passes false after rebuilding its adapter, so the next bind does not rebuild
     * again unless this is set back to true.
     */
    void setHasNewDiscoverUsers(boolean shouldAdvance);

    int getDiscoverEntryCellWidth();

    void scrollingStateIdle(boolean userInitiated, int visibleRotationIndex);

    void userStartedInteraction();

    void onDiscoverViewProfileClicked(DiscoverUser discoverUser);

    void onDiscoverViewCTAClicked(DiscoverUser discoverUser);
}
