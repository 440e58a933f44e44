/*
 * Forwards the Section calls to one registered text section, chosen with setSelectedSection. Call
 * order matters: mSelectedSection stays null until a section is selected, so getPresenters,
 * getSectionName and setPageData would throw NullPointerException before that.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.textpages;

import androidx.annotation.StringRes;

import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.experiments.DebugExperimentDetailsTextSection;
import com.meldelix.wwf3.debugmenu.ui.sections.other.DebugAppTrackingTextSection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * This class holds all of the text-heavy sections and delegates to the selected one
 */

public class DebugTextPageSection implements Section {
    /**
     * A value selects something only if one of the registered sections was constructed with it,
     * and the constructor registers just two sections.
     */
    public enum PageType {
        GAMELIST_CONFIG,
        APP_TRACKING,
        EXPERIMENT_DETAILS,
        MOTD_STATUS,
        ACHIEVEMENTS_UI,
        DISCOVER_EOS,
        DISCOVER_USERS,
        NOTURNUX_SUGGESTED_FRIENDS
    }

    public List<DebugTextBaseSection> mSections;
    public DebugTextBaseSection mSelectedSection;

    @Inject
    public DebugTextPageSection(DebugAppTrackingTextSection appTrackingSection,
                                DebugExperimentDetailsTextSection experimentDetailsSection) {
        // The order of adds is the order setSelectedSection scans in.
        mSections = new ArrayList<>();

        // make sure all sections are accounted for in this list
        mSections.add(appTrackingSection);
        mSections.add(experimentDetailsSection);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return mSelectedSection.getPresenters();
    }

    public @StringRes int getSectionName() {
        return mSelectedSection.getSectionName();
    }

    public void setPageData(String pageData) {
        mSelectedSection.setPageData(pageData);
    }

    /**
     * Scans every registered section without stopping, so if two share a type the later one in the
     * list wins. If none matches, the previous selection, or null, is kept.
     */
    public void setSelectedSection(PageType pageType) {
        for (DebugTextBaseSection section : mSections) {
            if (section.getPageType() == pageType) {
                mSelectedSection = section;
            }
        }
    }
}
