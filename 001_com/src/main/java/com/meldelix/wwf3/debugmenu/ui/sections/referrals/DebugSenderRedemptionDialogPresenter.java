/*
 * Debug-menu button that, on each click, asks the referrals manager to show the sender redemption
 * dialog.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.referrals;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;

import javax.inject.Inject;

public class DebugSenderRedemptionDialogPresenter extends DebugMenuButtonPresenter {
    private W3ReferralsManager referralsManager;

    @Inject
    DebugSenderRedemptionDialogPresenter(W3ReferralsManager referralsManager) {
        super(R.string.debug_referrals_sender_redemption_dialog);
        this.referralsManager = referralsManager;
    }

    @Override
    public void onButtonClicked() {
        // The same fixed "gameslist" argument is passed on every click; no other value reaches the
        // manager from here.
        referralsManager.triggerSenderRedemptionDialog("gameslist");
    }
}
