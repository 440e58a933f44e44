/*
 * Builds the logs debug menu section. setupSectionPresenters lists a top spacer, a header, one
 * checkbox presenter for each DLog category tag made through the injected
 * DebugLogsCategoryPresenterFactory, and a bottom spacer. The section's type is LOGS and its name
 * comes from a string resource.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.logs;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.common.recyclerview.W3TextHeaderPresenter;
import com.meldelix.wwf3.common.utils.DLog;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugLogsSection extends DebugMenuSection {
    public DebugLogsCategoryPresenterFactory categoryPresenterFactory;

    @Inject
    public DebugLogsSection(final DebugLogsCategoryPresenterFactory categoryPresenterFactory) {
        super();

        this.categoryPresenterFactory = categoryPresenterFactory;
    }

    @Override
    public SectionType getSectionType() {
        return SectionType.LOGS;
    }

    @Override
    public void setupSectionPresenters() {
        // A fresh list is made on each call, so new category presenters are created every time,
        // and each one reads its category's current log setting.
        super.presenters = new ArrayList<>();

        super.presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));

        super.presenters.add(new W3TextHeaderPresenter(R.string.debug_logs_header));

        // With no category tags the section shows only the spacers and the header. Tags appear in
        // the order DLog returns them.
        for (String dLogCategoryTag : DLog.getDlogCategoryTags()) {
            super.presenters.add(categoryPresenterFactory.create(dLogCategoryTag));
        }

        super.presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    @Override
    public int getSectionName() {
        return R.string.debug_section_logs;
    }
}
