package com.meldelix.words2.smsinvite.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.ui.main.gamelist.celldata.DefaultPresenter;
import com.meldelix.words2.ui.main.gamelist.viewholders.DefaultViewHolder;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Game-list entry cell for sms invites. It shows a "new" ribbon until the invite screen has been
 * opened once.
 */
public class SmsInviteEntryPresenter extends DefaultPresenter<Void> implements DefaultViewHolder.TopRightRibbonPresenter {
    private SmsInviteNavigator navigator;
    private SmsInviteManager manager;

    @Inject
    public SmsInviteEntryPresenter(SmsInviteNavigator navigator, SmsInviteManager manager) {
        super();
        this.navigator = navigator;
        this.manager = manager;
        // context is read from the superclass during construction, so super() must have set it.
        title = context.getString(R.string.sms_title);
        subtitle = context.getString(R.string.sms_subtext);
        mIconResource = R.drawable.icon_create_sms_invite;
        showOverlayWhenOffline = false;
    }

    @Override
    public void onCellClicked() {
        Words2ZTrackHelper.getInstance().countFlowsSmsInviteCellClicked("gamelist");
        navigator.execute(SmsInviteManager.ActivityReferrer.Gamelist);
    }

    @Override
    public int getRibbonImageResource() {
        if (!Words2Application.getInstance().getUserCenter().getUserPreferences().hasSeenSmsInvite()) {
            return R.drawable.icon_ribbon_orange_new;
        } else {
            // Zero here means no ribbon image.
            return 0;
        }
    }

    @Override
    public void onBecameVisible() {
        super.onBecameVisible();
        // The manager dedupes this, so repeated visibility only counts once per session.
        this.manager.trackCellView(SmsInviteManager.ActivityReferrer.Gamelist);
    }
}
