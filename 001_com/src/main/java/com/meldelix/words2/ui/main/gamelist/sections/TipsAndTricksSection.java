/*
 * Shows a tutorial header and tutorial cell in the game list only while the local user's
 * help-and-tips preference is enabled. The two-presenter list is built once, and the same instance
 * is returned whenever the section is shown.
 */
package com.meldelix.words2.ui.main.gamelist.sections;


import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.tutorial.ui.TutorialHeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.TutorialPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TipsAndTricksSection implements Section {
    private Words2UserPreferences userPreferences;
    private List<RecyclerViewPresenter> presenters;

    @Inject
    public TipsAndTricksSection(TutorialHeaderPresenter hp, TutorialPresenter p, Words2UserPreferences preferences) {
        this.userPreferences = preferences;
        presenters = new ArrayList<>();
        presenters.add(hp);
        presenters.add(p);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // The preference is checked on every call, so turning it off hides the section at the next
        // call, which then returns a fresh empty list.
        if (userPreferences.isLocalUserHelpAndTipsEnabled()) {
            return presenters;
        } else {
            return new ArrayList<>();
        }
    }
}
