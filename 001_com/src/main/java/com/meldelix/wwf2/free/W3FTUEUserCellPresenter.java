package com.meldelix.wwf2.free;

import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.ftuev3.ui.W3FTUECellPresenter;

/**
 * An opponent row of the first-run screen: its play button starts a game with the row's user.
 */
public class W3FTUEUserCellPresenter extends W3FTUECellPresenter {
    public W3FTUEUserCellPresenter(User user) {
        super(user);
        // There is no onRightButtonClicked override here, so a click on this row is handled by the
        // parent class.
        this.buttonString = context.getString(R.string.friends_item_play);
    }
}
