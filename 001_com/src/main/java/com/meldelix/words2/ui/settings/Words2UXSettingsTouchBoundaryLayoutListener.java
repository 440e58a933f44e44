/*
 * Fills in the settings activity's touchBoundaryX from a global layout pass, because the header's
 * width is only known once the header has been laid out. The value is the display width from
 * UIUtils minus that width, written straight into the activity's field. The listener then
 * unregisters itself.
 */
package com.meldelix.words2.ui.settings;

import android.view.Display;
import android.view.ViewTreeObserver;

import com.meldelix.words2.common.utils.UIUtils;

final class Words2UXSettingsTouchBoundaryLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Words2UXSettingsActivity activity;

    Words2UXSettingsTouchBoundaryLayoutListener(Words2UXSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        Display display = this.activity.getWindowManager().getDefaultDisplay();
        int displayWidth = UIUtils.getDisplayWidth(display);
        // Same formula as onConfigurationChanged: display width minus header width.
        this.activity.touchBoundaryX = displayWidth - this.activity.header.getWidth();
        // Removed after the first run so the boundary is not recalculated on every later layout
        // pass.
        UIUtils.removeOnGlobalLayoutListener(this.activity.header.getViewTreeObserver(), this);
    }
}
