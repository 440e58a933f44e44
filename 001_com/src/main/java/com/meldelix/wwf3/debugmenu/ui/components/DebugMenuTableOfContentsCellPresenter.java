/*
 * Table-of-contents cell presenter for the debug menu: each instance is labelled with a section's
 * name and, when tapped, asks the navigator to open that section. AutoFactory produces a factory
 * in which the navigator comes from injection and the section is passed in at creation time.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigatorData;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;
import com.meldelix.words2.settings.ui.SettingsOptionWithLinkPresenter;

import javax.inject.Inject;

@AutoFactory
public class DebugMenuTableOfContentsCellPresenter extends SettingsOptionWithLinkPresenter {
    public DebugMenuNavigator navigator;
    public DebugMenuSection section;

    @Inject
    public DebugMenuTableOfContentsCellPresenter(@Provided final DebugMenuNavigator navigator, final DebugMenuSection section) {
        super(section.getSectionName());
        this.navigator = navigator;
        this.section = section;
    }

    @Override
    public void onCellClicked() {
        final DebugMenuNavigatorData navigatorData = DebugMenuNavigatorData
                .builder()
                .setSectionType(section.getSectionType())
                .build();

        navigator.execute(navigatorData);
    }

    @Override
    public boolean isDisabledWhenOffline() {
        return false;
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_states;
    }
}
