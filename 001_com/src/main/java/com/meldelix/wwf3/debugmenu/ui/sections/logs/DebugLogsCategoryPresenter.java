/*
 * Provides a debug-menu checkbox for one DLog category tag, using the tag as its label. Its
 * initial check state comes from the matching category's shouldLog, and each toggle passes that
 * tag to DLog.setShouldLogForCategory.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.logs;

import com.google.auto.factory.AutoFactory;
import com.meldelix.wwf3.common.utils.DLog;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuCheckboxPresenter;

import javax.inject.Inject;

@AutoFactory
public class DebugLogsCategoryPresenter extends DebugMenuCheckboxPresenter {

    public String category;

    @Inject
    public DebugLogsCategoryPresenter(String tag) {
        this.category = tag;

        this.setText(tag);
        // The local DLogCategory shadows the String field only inside this constructor, and
        // onCheckboxChanged uses the String tag.
        DLog.DLogCategory category = DLog.DLogCategory.getForTag(this.category);
        // An unknown tag gives null here, so no default is set and the checkbox keeps the base
        // class's initial state.
        if (category != null) {
            setDefaultChecked(category.shouldLog());
        }

    }

    @Override
    public void onCheckboxChanged(boolean isChecked) {
        DLog.setShouldLogForCategory(category, isChecked);
    }
}
