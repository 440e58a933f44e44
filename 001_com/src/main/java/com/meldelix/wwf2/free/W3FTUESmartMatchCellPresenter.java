package com.meldelix.wwf2.free;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.ftuev3.ui.W3FTUECellPresenter;

/**
 * The smart match row of the first-run screen: its play button asks for a random opponent.
 */
public class W3FTUESmartMatchCellPresenter extends W3FTUECellPresenter {
    public W3FTUESmartMatchCellPresenter() {
        super();
        // context is read from the parent, so it must already be set when the no-argument parent
        // constructor returns.
        this.buttonString = context.getString(R.string.friends_item_play);
    }

    @Override
    public void onRightButtonClicked() {
        Interactor interactor = getInteractor();
        // If no interactor is attached, the click does nothing.
        if (interactor != null) {
            interactor.onSmartMatchClicked();
        }
    }
}
