/*
 * Debug-menu checkbox bound to StreaksDebugConfig's dont-show-expiring-soon setting.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuCheckboxPresenter;
import com.meldelix.wwf3.streaks.domain.StreaksDebugConfig;

import javax.inject.Inject;

public class DebugSetDontShowStreaksExpiringSoonPresenter extends DebugMenuCheckboxPresenter {
    private StreaksDebugConfig streaksDebugConfig;

    @Inject
    DebugSetDontShowStreaksExpiringSoonPresenter(StreaksDebugConfig streaksDebugConfig) {
        super(R.string.debug_streaks_set_dont_show_expiring_soon);
        this.streaksDebugConfig = streaksDebugConfig;
        // The box starts checked only if the config already reports the setting as on when the
        // presenter is constructed.
        setDefaultChecked(streaksDebugConfig.dontShowExpiringSoon());
    }

    @Override
    public void onCheckboxChanged(boolean isChecked) {
        // Writes the new value unchanged: true when checked, false when cleared.
        streaksDebugConfig.setDontShowExpiringSoon(isChecked);
    }
}
