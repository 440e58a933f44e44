/*
 * Debug-menu button that, on each click, runs StreaksInfoDialogNavigator with a null argument.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.streaks.ui.StreaksInfoDialogNavigator;

import javax.inject.Inject;

public class DebugShowStreaksInfoDialogPresenter extends DebugMenuButtonPresenter {
    /**
     * Assigned once in the constructor and used only by onButtonClicked.
     */
    private StreaksInfoDialogNavigator infoDialogNavigator;

    @Inject
    public DebugShowStreaksInfoDialogPresenter(StreaksInfoDialogNavigator infoDialogNavigator) {
        super(R.string.debug_streaks_show_streaks_info_dialog);
        this.infoDialogNavigator = infoDialogNavigator;
    }

    @Override
    public void onButtonClicked() {
        // Null is the only value passed, so nothing from the menu reaches the navigator.
        infoDialogNavigator.execute(null);
    }
}
