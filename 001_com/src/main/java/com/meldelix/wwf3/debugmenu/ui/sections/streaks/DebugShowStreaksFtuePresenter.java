/*
 * Debug-menu button that runs StreaksFtueDialogNavigator each time it is clicked.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.streaks.ui.StreaksFtueDialogNavigator;

import javax.inject.Inject;

public class DebugShowStreaksFtuePresenter extends DebugMenuButtonPresenter {
    private StreaksFtueDialogNavigator ftueDialogNavigator;

    @Inject
    public DebugShowStreaksFtuePresenter(StreaksFtueDialogNavigator ftueDialogNavigator) {
        super(R.string.debug_streaks_show_streaks_ftue);
        this.ftueDialogNavigator = ftueDialogNavigator;
    }

    @Override
    public void onButtonClicked() {
        // execute takes a single argument, and it receives null here, so nothing from the menu is
        // passed to the navigator.
        ftueDialogNavigator.execute(null);
    }
}
