/*
 * Provides a debug-menu button that, when clicked, takes the user out of lapsed state through the
 * shared LapsedUserManager and confirms this with a long toast.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.lapsed;

import android.widget.Toast;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.words2.user.domain.LapsedUserManager;

import javax.inject.Inject;

public class DebugTriggerUnlapsePresenter extends DebugMenuButtonPresenter {

    @Inject
    public DebugTriggerUnlapsePresenter() {
        super(R.string.debug_lapsed_unlapse);
    }

    @Override
    public void onButtonClicked() {
        LapsedUserManager.sharedInstance().exitLapsedState();
        // The context field comes from DebugMenuButtonPresenter and serves both the string lookup
        // and the toast, which is shown once exitLapsedState returns.
        Toast.makeText(context, context.getString(R.string.debug_lapsed_unlapse_success), Toast.LENGTH_LONG).show();
    }
}
