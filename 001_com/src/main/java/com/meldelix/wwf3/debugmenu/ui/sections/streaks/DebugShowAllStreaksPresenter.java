/*
 * Debug-menu checkbox that shows and sets StreaksDebugConfig's show-all-streaks setting.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuCheckboxPresenter;
import com.meldelix.wwf3.streaks.domain.StreaksDebugConfig;

import javax.inject.Inject;

public class DebugShowAllStreaksPresenter extends DebugMenuCheckboxPresenter {
    private StreaksDebugConfig streaksDebugConfig;

    @Inject
    DebugShowAllStreaksPresenter(StreaksDebugConfig streaksDebugConfig) {
        super(R.string.debug_streaks_show_all_streaks);
        this.streaksDebugConfig = streaksDebugConfig;
        // The initial state is read from the config once, at construction; changes made elsewhere
        // later are not read again here.
        setDefaultChecked(streaksDebugConfig.showAllStreaks());
    }

    @Override
    public void onCheckboxChanged(boolean isChecked) {
        streaksDebugConfig.setShowAllStreaks(isChecked);
    }
}
