package com.meldelix.wwf3.debugmenu.ui;

import androidx.annotation.StringRes;

import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the debug menu: a titled list of rows that the section builds in
 * setupSectionPresenters each time the page is shown.
 */
public abstract class DebugMenuSection implements Section {

    /**
     * The pages the debug menu can open. DebugMenuPresenter switches on the ordinal: the table of
     * contents must stay first and the text pages second.
     */
    public enum SectionType {
        TABLE_OF_CONTENTS,
        TEXT_PAGE,
        AVATAR,
        CLEAR_DATA,
        CLIENT_CONFIGS,
        EXPERIMENTS,
        LAPSED,
        LOGS,
        USER,
        OTHER_OPTIONS,
        GDPR,
        THREAD_INFO,
        ACHIEVEMENTS,
        ADS,
        CONTACTS,
        CUSTOM_TILES,
        DIALOGS,
        DISCOVER,
        GAME,
        MATCH_OF_THE_DAY,
        NOTURNUX,
        REACT_NATIVE,
        REFERRALS,
        STREAKS
    }

    /**
     * The list is never cleared in this class. getPresenters calls setupSectionPresenters every
     * time, so each section has to reset the list itself or it repeats its rows on the next call.
     */
    public List<RecyclerViewPresenter> presenters = new ArrayList<>();

    public abstract SectionType getSectionType();

    public abstract @StringRes int getSectionName();

    /**
     * Fills presenters with the rows of this page.
     */
    public abstract void setupSectionPresenters();

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // Rebuilt on every call so that the rows show current values whenever the page opens.
        setupSectionPresenters();
        return presenters;
    }
}
