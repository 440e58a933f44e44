package com.meldelix.words2.tutorial.ui;

import com.meldelix.words2.common.recyclerview.DefaultPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * List cell that opens the tutorial when tapped.
 */
public class TutorialPresenter extends DefaultPresenter<Void> {
    private TutorialBaseNavigator navigator;

    @Inject
    public TutorialPresenter(TutorialBaseNavigator navigator) {
        this.navigator = navigator;
        // Uses context inside the constructor, so the superclass must have set it before this
        // runs.
        title = context.getString(R.string.tutorial_game_screen_cell_main_text);
        subtitle = context.getString(R.string.tutorial_game_screen_cell_sub_text);
        mIconResource = R.drawable.icon_tips_help;
    }

    @Override
    public void onCellClicked() {
        navigator.execute(null);
    }
}
