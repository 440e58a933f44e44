/*
 * Presents the community cell in the games list: a fixed icon, a title and a no-opponent subtitle,
 * plus a right-side profile icon on phones and a new-label ribbon. clearRightSideContent sets both
 * right-side resources to zero. Clicking the cell sends two tracking events and then runs the
 * community navigator.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import android.support.annotation.DrawableRes;

import com.meldelix.wwf3.Words2Constants;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.datamodel.CommunityUser;
import com.meldelix.words2.managers.Words2CommunityManager;
import com.meldelix.words2.navigators.CommunityNavigator;
import com.meldelix.words2.ui.main.gamelist.viewholders.DefaultViewHolder;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;

public class CommunityPresenter extends DefaultPresenter<Void> implements DefaultViewHolder.RightIconPresenter, DefaultViewHolder.TopRightRibbonPresenter {

    /**
     * Zero means no right icon; it starts at zero on tablets and becomes zero after
     * clearRightSideContent.
     */
    @DrawableRes
    private int rightIconResource;
    /**
     * Starts as the orange new-label drawable and becomes zero after clearRightSideContent.
     */
    private int ribbonResource;

    private CommunityNavigator communityNavigator;
    private Words2CommunityManager communityManager;

    @Inject
    public CommunityPresenter(CommunityNavigator communityNavigator,
                              Words2CommunityManager communityManager,
                              @Named("is_tablet") boolean isTablet) {
        iconResource = R.drawable.gameslist_icon_community;
        // context is not declared in this class, so the strings come from an inherited context
        // field that must already be set when this constructor body runs.
        this.title = context.getString(R.string.community_gamelist_title);
        this.subtitle = context.getString(R.string.community_gamelist_no_opponent);
        this.rightIconResource = isTablet ? 0 : R.drawable.profile_pic_community;

        this.communityNavigator = communityNavigator;
        this.communityManager = communityManager;
        this.ribbonResource = R.drawable.icon_label_orange_new;
    }

    /**
     * Hides the right icon and the ribbon.
     */
    public void clearRightSideContent() {
        rightIconResource = 0;
        ribbonResource = 0;
    }

    @Override
    public int getRibbonImageResource() {
        return ribbonResource;
    }

    @Override
    public int getRightImageIconResource() {
        return rightIconResource;
    }

    @Override
    public void onCellClicked() {
        // Get opt in settings.
        Words2Constants.CommunityOpt optInSetting = communityManager.getOptSettingFromSharedPrefs();
        // When no opt setting is stored, the None value is tracked instead.
        String onOptValue = optInSetting != null ?
            optInSetting.getZTrackValue() :
            Words2Constants.CommunityOpt.None.getZTrackValue();

        // Send ZTrack: opt in setting, community track string and the current community user's CLO.
        StringBuilder crossRel = communityManager.createCommunityValueTrackString();
        CommunityUser currentCommunityUser = communityManager.getCurrentCommunityUser();
        // The CLO argument is null when there is no current community user; otherwise it is that
        // user's CLO as a string.
        Words2ZTrackHelper.getInstance().countFlowsGameslist(
            "community", "clicked", onOptValue, null, crossRel.toString(),
            currentCommunityUser == null ? null : String.valueOf(currentCommunityUser.getCLO()));
        Words2ZTrackHelper.getInstance().countFlowsPersonaPicker(
            "gameslist", "featuring", "click", "community", null);

        // Navigation comes after both tracking calls, so the click is counted before the navigator
        // runs.
        communityNavigator.execute(null);
    }

}
