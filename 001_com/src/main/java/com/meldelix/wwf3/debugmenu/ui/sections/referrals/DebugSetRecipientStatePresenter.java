/*
 * Debug-menu button that puts the referrals manager into its debug recipient state and then
 * confirms this with a long toast.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.referrals;

import android.widget.Toast;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;

import javax.inject.Inject;

public class DebugSetRecipientStatePresenter extends DebugMenuButtonPresenter {
    private W3ReferralsManager referralsManager;

    @Inject
    DebugSetRecipientStatePresenter(W3ReferralsManager referralsManager) {
        super(R.string.debug_referrals_set_recipient_state);
        this.referralsManager = referralsManager;
    }

    @Override
    public void onButtonClicked() {
        referralsManager.setDebugRecipientState();
        // Runs after the manager call returns and uses the context inherited from the superclass;
        // if setDebugRecipientState throws, no toast appears.
        Toast.makeText(context, R.string.debug_referrals_set_recipient_state_success, Toast.LENGTH_LONG).show();
    }
}
