/*
 * A header cell titled gamelist_help with a close button. Closing it turns off help and tips for
 * the local user and removes the header from its adapter.
 */
package com.meldelix.words2.tutorial.ui;

import com.meldelix.words2.common.recyclerview.HeaderPresenter;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class TutorialHeaderPresenter extends HeaderPresenter<Void> {

    Words2UserPreferences userPreferences;

    @Inject
    public TutorialHeaderPresenter(Words2UserPreferences userPreferences) {
        super(R.string.gamelist_help);
        this.userPreferences = userPreferences;
        // Button one is the close button, so handleButtonOneClick runs on close.
        setHeaderButtonOne(HeaderCellButton.CLOSE);
    }

    @Override
    public void handleButtonOneClick() {
        // Disable help and tips for the local user
        userPreferences.setIsLocalUserHelpAndTipsEnabled(false);

        // Remove Header Cell
        adapter.removeItem(this, 2);
    }
}
