/*
 * Presents the SMS invite cell in the game list. The constructor fixes the title, subtitle, icon
 * and no offline overlay. A click logs an analytics count and then opens the invite flow with the
 * Gamelist referrer. The top-right ribbon shows a "new" label until the user preferences record
 * the invite as seen. Each time the cell becomes visible, the invite manager records a view.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;


import com.meldelix.words2.ui.main.gamelist.viewholders.DefaultViewHolder;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.smsinvite.ui.SmsInviteNavigator;
import com.meldelix.words2.ui.main.gamelist.viewholders.DefaultViewHolder.TopRightRibbonPresenter;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager.ActivityReferrer;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class SmsInvitePresenter extends DefaultPresenter<Void> implements DefaultViewHolder.TopRightRibbonPresenter
{
    private SmsInviteNavigator navigator;
    private SmsInviteManager smsInviteManager;

    @Inject
    public SmsInvitePresenter(SmsInviteNavigator navigator, SmsInviteManager smsInviteManager)
    {
        super();
        this.navigator = navigator;
        this.smsInviteManager = smsInviteManager;
        this.title = this.context.getString(R.string.sms_title);
        this.subtitle = this.context.getString(R.string.sms_subtext);
        this.iconResource = R.drawable.icon_create_sms_invite;
        // The overlay is off, so the cell is not overlaid while offline.
        this.showOverlayWhenOffline = false;
    }

    @Override
    public void onCellClicked()
    {
        // Analytics are counted before navigation, so each click is logged even if the flow then
        // fails to open.
        Words2ZTrackHelper.getInstance().countFlowsSmsInviteCellClicked("gamelist");
        this.navigator.execute(SmsInviteManager.ActivityReferrer.Gamelist);
    }

    @Override
    public int getRibbonImageResource()
    {
        // Returns 0 once hasSeenSmsInvite is true, and the orange new-label drawable before that.
        // The preference is read on every call, not cached.
        int drawable = 0;
        boolean seen = Words2Application.getInstance().getUserCenter().getUserPreferences().hasSeenSmsInvite();
        if (!seen)
        {
            drawable = R.drawable.icon_label_orange_new;
        }
        return drawable;
    }

    @Override
    public void onBecameVisible()
    {
        super.onBecameVisible();

        // Called after the superclass hook, so the base visibility handling runs first. A view is
        // counted on each time the cell becomes visible.
        this.smsInviteManager.trackCellView(SmsInviteManager.ActivityReferrer.Gamelist);
    }
}
