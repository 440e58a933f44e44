package com.meldelix.wwf2.free;

import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.ftuev3.ui.W3FTUECellPresenter;

/**
 * The placeholder row shown while a search runs: it shows the searching state and no button.
 */
public class W3FTUESearchingCellPresenter extends W3FTUECellPresenter {
    public W3FTUESearchingCellPresenter(User user) {
        super(user);
        // This is assigned after super(user), so it wins over whatever the parent constructor left
        // in the field.
        this.searching = true;
    }
}
