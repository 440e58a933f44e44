/*
 * Debug-menu checkbox bound to StreaksDebugConfig's show-all-expiring-soon setting; it is
 * initialised from the config and written back on every change.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuCheckboxPresenter;
import com.meldelix.wwf3.streaks.domain.StreaksDebugConfig;

import javax.inject.Inject;

public class DebugSetAllStreaksExpiringSoonPresenter extends DebugMenuCheckboxPresenter {
    private StreaksDebugConfig streaksDebugConfig;

    @Inject
    DebugSetAllStreaksExpiringSoonPresenter(StreaksDebugConfig streaksDebugConfig) {
        super(R.string.debug_streaks_set_all_expiring_soon);
        this.streaksDebugConfig = streaksDebugConfig;
        setDefaultChecked(streaksDebugConfig.showAllStreaksExpiringSoon());
    }

    @Override
    public void onCheckboxChanged(boolean isChecked) {
        // Passes the new state straight through, so checking sets the setting to true and
        // unchecking sets it to false.
        streaksDebugConfig.setShowAllExpiringSoon(isChecked);
    }
}
