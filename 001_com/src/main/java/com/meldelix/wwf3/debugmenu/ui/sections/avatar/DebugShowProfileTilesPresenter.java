/*
 * Binds a debug-menu checkbox to AvatarViewLoader's static hide-pictures flag. The box starts from
 * that flag, and each toggle writes the new value back.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.avatar;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.avatar.ui.AvatarViewLoader;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuCheckboxPresenter;

import javax.inject.Inject;

public class DebugShowProfileTilesPresenter extends DebugMenuCheckboxPresenter {

    @Inject
    public DebugShowProfileTilesPresenter() {
        super(R.string.debug_profile_tiles);
        setDefaultChecked(AvatarViewLoader.getIsHidingPictures());
    }

    @Override
    public void onCheckboxChanged(boolean isChecked) {
        // A checked box sets pictures to hidden, and an unchecked box clears that flag.
        AvatarViewLoader.setHidePictures(isChecked);
    }
}
