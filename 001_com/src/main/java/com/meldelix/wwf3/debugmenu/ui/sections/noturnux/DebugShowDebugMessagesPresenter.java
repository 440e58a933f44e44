/*
 * Debug-menu checkbox that reads and sets NoTurnUXManager's debug-messages flag. The flag's value
 * at construction becomes the default, and each change writes the new value back to the same
 * manager.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.noturnux;

import com.meldelix.words2.noturnux.domain.NoTurnUXManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuCheckboxPresenter;

import javax.inject.Inject;

public class DebugShowDebugMessagesPresenter extends DebugMenuCheckboxPresenter {

    private NoTurnUXManager noTurnUXManager;

    @Inject
    DebugShowDebugMessagesPresenter(NoTurnUXManager noTurnUXManager) {
        super(R.string.debug_noturnux_show_debug_messages);
        this.noTurnUXManager = noTurnUXManager;
        // This is a snapshot of the flag, so toggling it elsewhere does not move the box.
        setDefaultChecked(this.noTurnUXManager.isDebugMessagesEnabled());
    }

    @Override
    public void onCheckboxChanged(boolean isChecked) {
        noTurnUXManager.setDebugMessagesEnabled(isChecked);
    }
}
