/*
 * Backs a debug-menu checkbox with the static force-show-profile-frame flag on AvatarViewData. The
 * box's starting state is read from that flag, and each toggle writes the new value back.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.avatar;

import com.meldelix.wwf3.R;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuCheckboxPresenter;

import javax.inject.Inject;

public class DebugAllProfileFramesPresenter extends DebugMenuCheckboxPresenter {

    @Inject
    public DebugAllProfileFramesPresenter() {
        super(R.string.debug_profile_frame);
        setDefaultChecked(AvatarViewData.getShouldForceShowProfileFrame());
    }

    @Override
    public void onCheckboxChanged(boolean isChecked) {
        // Writes straight to the static flag, so the setting is shared by every reader of
        // AvatarViewData.
        AvatarViewData.setShouldForceShowProfileFrame(isChecked);
    }
}
