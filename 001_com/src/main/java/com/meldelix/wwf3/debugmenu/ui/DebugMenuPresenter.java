/*
 * Chooses what the debug menu shows for the SectionType it is given: a table of contents with one
 * cell per section, a text page, or the cells of a single section. The constructor receives every
 * section by injection and fixes the listing order. DebugMenuFragment assigns sectionType,
 * pageType and pageData after injection, and onEnterFragment reads them to push presenters and a
 * title back to the fragment.
 */
package com.meldelix.wwf3.debugmenu.ui;

import android.content.res.Resources;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTableOfContentsCellPresenterFactory;
import com.meldelix.wwf3.debugmenu.ui.sections.avatar.DebugAvatarSection;
import com.meldelix.wwf3.debugmenu.ui.sections.cleardata.DebugClearDataSection;
import com.meldelix.wwf3.debugmenu.ui.sections.clientconfigs.DebugClientConfigsSection;
import com.meldelix.wwf3.debugmenu.ui.sections.experiments.DebugExperimentSection;
import com.meldelix.wwf3.debugmenu.ui.sections.gdpr.DebugGdprSection;
import com.meldelix.wwf3.debugmenu.ui.sections.lapsed.DebugLapsedSection;
import com.meldelix.wwf3.debugmenu.ui.sections.logs.DebugLogsSection;
import com.meldelix.wwf3.debugmenu.ui.sections.other.DebugOtherOptionsSection;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;
import com.meldelix.wwf3.debugmenu.ui.sections.user.DebugUserSection;
import com.meldelix.wwf3.threadinfo.ui.DebugThreadInfoSection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DebugMenuPresenter extends BaseFragmentPresenter<DebugMenuFragment> {
    public DebugMenuSection.SectionType sectionType;
    public DebugTextPageSection.PageType pageType;
    public String pageData;

    /**
     * Holds ten sections in display order for the table of contents. textPageSection is kept apart
     * and never added here, so it is reached only through the text-page branch.
     */
    public List<DebugMenuSection> sections = new ArrayList<>();
    /**
     * Starts null; only the default branch assigns it.
     */
    public DebugMenuSection currentSection;
    public DebugMenuTableOfContentsCellPresenterFactory cellPresenterFactory;
    public DebugTextPageSection textPageSection;

    @Inject
    public DebugMenuPresenter(DebugMenuFragment view,
                              DebugMenuTableOfContentsCellPresenterFactory cellPresenterFactory,
                              DebugAvatarSection avatarSection,
                              DebugClearDataSection clearDataSection,
                              DebugExperimentSection experimentSection,
                              DebugLapsedSection lapsedSection,
                              DebugLogsSection logsSection,
                              DebugOtherOptionsSection otherOptionsSection,
                              DebugTextPageSection textPageSection,
                              DebugUserSection userSection,
                              DebugGdprSection gdprSection,
                              DebugClientConfigsSection clientConfigsSection,
                              DebugThreadInfoSection debugThreadInfoSection) {
        super(view);
        this.cellPresenterFactory = cellPresenterFactory;
        this.textPageSection = textPageSection;

        // This add order, not the constructor's parameter order, sets the table-of-contents order
        // and the search order in the default branch, where the first section whose getSectionType
        // matches wins.
        sections.add(avatarSection);
        sections.add(clearDataSection);
        sections.add(clientConfigsSection);
        sections.add(experimentSection);
        sections.add(lapsedSection);
        sections.add(logsSection);
        sections.add(userSection);
        sections.add(otherOptionsSection);
        sections.add(gdprSection);
        sections.add(debugThreadInfoSection);
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();

        Resources res = getActivity().getResources();

        // Dispatch uses enum ordinals, so reordering the SectionType constants changes which
        // branch runs. A null sectionType throws here.
        switch (sectionType.ordinal()) {
            // Table of contents listing every section
            case 0: {
                List<RecyclerViewPresenter> presenters = new ArrayList<>();
                for (DebugMenuSection section : sections) {
                    // Each section becomes one table-of-contents cell, in list order.
                    presenters.add(cellPresenterFactory.create(section));
                }
                view.setPresenters(presenters);
                view.setTitle(res.getString(R.string.debug_menu_title));
            } break;

            // Text pages
            case 1: {
                // The page type and page data are handed to the text section before its presenters
                // and name are read.
                textPageSection.setSelectedSection(pageType);
                textPageSection.setPageData(pageData);
                view.setPresenters(textPageSection.getPresenters());
                view.setTitle(res.getString(textPageSection.getSectionName()));
            } break;

            default: {
                for (DebugMenuSection section : sections) {
                    if (section.getSectionType() == sectionType) {
                        currentSection = section;
                        break;
                    }
                }

                // If no section matched, no presenters or title are pushed to the fragment.
                if (currentSection != null) {
                    view.setPresenters(currentSection.getPresenters());
                    view.setTitle(res.getString(currentSection.getSectionName()));
                }

            } break;
        }
    }
}
