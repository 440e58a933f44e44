/*
 * Debug menu button, labelled debug_force_native_crash, whose click handler calls the static
 * Words2Callbacks.forceNativeCrash entry point.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.words2.jni.Words2Callbacks;

import javax.inject.Inject;

public class DebugForceNativeCrashPresenter extends DebugMenuButtonPresenter {

    @Inject
    public DebugForceNativeCrashPresenter() {
        super(R.string.debug_force_native_crash);
    }

    @Override
    public void onButtonClicked() {
        Words2Callbacks.forceNativeCrash();
    }
}
