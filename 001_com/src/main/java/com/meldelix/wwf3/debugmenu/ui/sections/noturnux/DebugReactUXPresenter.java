/*
 * Debug-menu checkbox whose changes go to ReactFriendsManager.setDebugDisableReactUX. Its initial
 * state is read from NoTurnUXManager when the presenter is constructed.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.noturnux;

import com.meldelix.words2.noturnux.domain.NoTurnUXManager;
import com.meldelix.words2.reactdialog.domain.ReactFriendsManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuCheckboxPresenter;

import javax.inject.Inject;

public class DebugReactUXPresenter extends DebugMenuCheckboxPresenter {

    private NoTurnUXManager noTurnUXManager;
    private ReactFriendsManager reactFriendsManager;

    @Inject
    DebugReactUXPresenter(NoTurnUXManager noTurnUXManager, ReactFriendsManager reactFriendsManager) {
        super(R.string.debug_noturnux_disable_reactux);
        this.noTurnUXManager = noTurnUXManager;
        this.reactFriendsManager = reactFriendsManager;
        // The flag is read once, so a later change to the manager's value does not update this
        // default.
        setDefaultChecked(this.noTurnUXManager.isDebugMessagesEnabled());
    }

    @Override
    public void onCheckboxChanged(boolean isChecked) {
        reactFriendsManager.setDebugDisableReactUX(isChecked);
    }
}
