/*
 * Supplies a header cell's title and up to two optional buttons, and receives their clicks.
 * HeaderViewHolder hides the title or a button when the matching getter returns null.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import com.meldelix.words2.ui.main.gamelist.celldata.HeaderPresenter$HeaderCellButton;

public interface HeaderViewHolder$Presenter {
    public abstract String getTitle();
    public abstract HeaderPresenter$HeaderCellButton getButtonOne();
    public abstract void handleButtonOneClick();
    public abstract HeaderPresenter$HeaderCellButton getButtonTwo();
    public abstract void handleButtonTwoClick();
}
