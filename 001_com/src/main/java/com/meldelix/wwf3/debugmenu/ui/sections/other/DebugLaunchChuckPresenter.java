/*
 * Declares a debug menu button labelled debug_launch_chuck; it is built with no dependencies.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

public class DebugLaunchChuckPresenter extends DebugMenuButtonPresenter {

    @Inject
    public DebugLaunchChuckPresenter() {
        super(R.string.debug_launch_chuck);
    }

    @Override
    public void onButtonClicked() {
    }
}
