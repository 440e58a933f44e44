/*
 * Presents the solo play tile for the tablet "your move" layout through
 * YourMoveTabletsGameCreateViewHolder. The constructor fixes every string and the icon, and the
 * getters just return them. A container click starts solo play through CreateSoloPlayNavigator.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;


import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.game.ui.CreateSoloPlayNavigator;
import com.meldelix.words2.ui.main.gamelist.viewholders.YourMoveTabletsGameCreateViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.YourMoveTabletsGameCreateViewHolder.Presenter;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class SoloPlayTabletPresenter extends RecyclerViewPresenter<Void> implements YourMoveTabletsGameCreateViewHolder.Presenter
{
    private CreateSoloPlayNavigator navigator;

    /**
     * Both are set once in the constructor and never changed afterwards.
     */
    private String bottomTitle;
    private String bottomSubtitle;

    @Inject
    public SoloPlayTabletPresenter(CreateSoloPlayNavigator navigator)
    {
        super(YourMoveTabletsGameCreateViewHolder.class);
        this.navigator = navigator;
        this.title = this.context.getString(R.string.create_title_solo_mode);
        this.bottomTitle = this.context.getString(R.string.create_offline_solo_text);
        // The bottom subtitle reuses the smart match tablet "play" string.
        this.bottomSubtitle = this.context.getString(R.string.create_smart_match_tablet_play);
        this.iconResource = R.drawable.icon_create_solo;
        this.showOverlayWhenOffline = false;
    }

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

    @Override
    public int getIcon()
    {
        return this.iconResource;
    }

    @Override
    public void onContainerClicked()
    {
        // Unlike the phone solo cell, this calls no config hook and logs no analytics before
        // navigating. It passes the same Integer 13.
        this.navigator.execute(Integer.valueOf(13));
    }
}
