/*
 * Debug-menu checkbox tied to the referrals manager's debug-toast setting.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.referrals;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuCheckboxPresenter;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;

import javax.inject.Inject;

public class DebugToastTogglePresenter extends DebugMenuCheckboxPresenter {
    private W3ReferralsManager referralsManager;

    @Inject
    DebugToastTogglePresenter(W3ReferralsManager referralsManager) {
        super(R.string.debug_referrals_toggle_toasts);
        this.referralsManager = referralsManager;
        // The initial check state is read from the manager during construction, so the box shows
        // the setting as it stood when the presenter was built.
        this.setDefaultChecked(this.referralsManager.shouldShowDebugToasts());
    }

    @Override
    public void onCheckboxChanged(boolean isChecked) {
        // Each checkbox change results in exactly one toggleDebugToast call, whatever the value of
        // isChecked.
        referralsManager.toggleDebugToast();
    }
}
