/*
 * Debug-menu button that clears the streak length override held by StreaksDebugConfig.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.streaks.domain.StreaksDebugConfig;

import javax.inject.Inject;

public class DebugResetStreakLengthsToNormalPresenter extends DebugMenuButtonPresenter {
    private StreaksDebugConfig streaksDebugConfig;

    @Inject
    public DebugResetStreakLengthsToNormalPresenter(StreaksDebugConfig streaksDebugConfig) {
        super(R.string.debug_streaks_reset_streak_lengths_normal);
        this.streaksDebugConfig = streaksDebugConfig;
    }

    @Override
    public void onButtonClicked() {
        // Takes no input and shows no confirmation, so the reset happens silently on each click.
        streaksDebugConfig.resetStreakLengthOverride();
    }
}
