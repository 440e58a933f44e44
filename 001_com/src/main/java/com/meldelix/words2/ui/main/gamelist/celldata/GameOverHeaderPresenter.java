/*
 * Presents the header row above completed games with a single button that reads Edit or Done.
 * Clicks on it are forwarded to an optional interactor.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;


import com.meldelix.words2.common.recyclerview.HeaderPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class GameOverHeaderPresenter extends HeaderPresenter<GameOverHeaderPresenter.Interactor> {


    public interface Interactor {
        public void onGameOverHeaderEditClicked();
    }

    @Inject
    public GameOverHeaderPresenter() {
        super(R.string.gamelist_completed);
        setHeaderButtonOne(HeaderCellButton.EDIT);
    }

    @Override
    public HeaderCellButton getButtonOne() {
        return super.getButtonOne();
    }

    /**
     * Existing buttons are cleared first, so the toggle replaces the current button instead of
     * adding a second one.
     */
    public void setIsEditing(boolean isEditing) {
        clearHeaderButtons();
        setHeaderButtonOne(isEditing ? HeaderCellButton.DONE : HeaderCellButton.EDIT);
    }

    @Override
    public void handleButtonOneClick() {
        Interactor interactor = getInteractor();
        // With no interactor attached, the click is ignored.
        if(interactor != null) {
            interactor.onGameOverHeaderEditClicked();
        }

    }
}
