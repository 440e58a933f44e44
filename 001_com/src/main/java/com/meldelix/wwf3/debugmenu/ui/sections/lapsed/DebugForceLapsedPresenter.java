/*
 * Backs a debug-menu checkbox with the "debugLapsedUser" boolean in ConfigManager. The constructor
 * reads the stored value as the initial check state, using false when it is absent, and each
 * toggle writes the new state back.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.lapsed;

import com.meldelix.wwf3.R;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuCheckboxPresenter;

import javax.inject.Inject;

public class DebugForceLapsedPresenter extends DebugMenuCheckboxPresenter {
    public ConfigManager mConfigManager;

    @Inject
    public DebugForceLapsedPresenter(ConfigManager configManager) {
        super(R.string.debug_lapsed_force);
        mConfigManager = configManager;
        setDefaultChecked(mConfigManager.getBoolean("debugLapsedUser", false));
    }

    @Override
    public void onCheckboxChanged(boolean isChecked) {
        // The key must match the one read in the constructor, or the checkbox would not show the
        // stored value the next time it is built.
        mConfigManager.setBoolean("debugLapsedUser", isChecked);
    }
}
