/*
 * Backs a debug menu button that resets terms-of-service state. It clears the user preference
 * recording that the forced TOS dialog was seen, resets the TOS manager's last check time, and
 * shows a long success toast.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.cleardata;

import android.widget.Toast;

import com.meldelix.words2.termsofservice.domain.TosManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

public class DebugClearSeenTOSPresenter extends DebugMenuButtonPresenter {

    private TosManager tosManager;

    private Words2UserCenter userCenter;

    @Inject
    public DebugClearSeenTOSPresenter(TosManager tosManager,
                                      Words2UserCenter userCenter) {
        super(R.string.debug_clear_seen_tos);
        this.tosManager = tosManager;
        this.userCenter = userCenter;
    }

    @Override
    public void onButtonClicked() {

        // Both resets run before the toast, so the success message appears only if neither call
        // throws.
        this.userCenter.getUserPreferences().setSeenForcedTosDialog(false);

        this.tosManager.resetLastTimeTosCheckForDebug();

        Toast.makeText(this.context, R.string.debug_clear_success, Toast.LENGTH_LONG).show();
    }
}
