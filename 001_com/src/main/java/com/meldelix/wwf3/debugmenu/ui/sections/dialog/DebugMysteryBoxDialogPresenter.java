/*
 * Debug button that asks the claimable mystery box navigator to open a box with debug display
 * turned on.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigator;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorData;

import javax.inject.Inject;

public class DebugMysteryBoxDialogPresenter extends DebugMenuButtonPresenter {
    private ClaimableMysteryBoxNavigator navigator;

    @Inject
    DebugMysteryBoxDialogPresenter(ClaimableMysteryBoxNavigator navigator) {
        super(R.string.debug_dialog_mystery_box);
        this.navigator = navigator;
    }

    @Override
    public void onButtonClicked() {
        // The data is built fresh on each click with claimableId -1L and showDebugBox true. The
        // navigator decides what to show from these two values.
        ClaimableMysteryBoxNavigatorData data = ClaimableMysteryBoxNavigatorData.builder()
                .claimableId(-1L)
                .showDebugBox(true)
                .build();
        navigator.execute(data);
    }
}
