/*
 * Settings-style cell presenter for the debug menu that, when tapped, asks the navigator to open a
 * text page of the given page type. The label comes either from a plain string or from a string
 * resource. The cell stays enabled while offline and uses the white state background.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import androidx.annotation.StringRes;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigatorData;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;
import com.meldelix.words2.settings.ui.SettingsOptionWithLinkPresenter;

public class DebugMenuPageWithLinkPresenter extends SettingsOptionWithLinkPresenter {
    public DebugMenuNavigator navigator;
    public DebugTextPageSection.PageType pageType;

    public DebugMenuPageWithLinkPresenter(final DebugMenuNavigator navigator,
                                          final DebugTextPageSection.PageType pageType,
                                          final String optionName) {
        super(optionName);
        this.navigator = navigator;
        this.pageType = pageType;
    }

    public DebugMenuPageWithLinkPresenter(final DebugMenuNavigator navigator,
                                          final DebugTextPageSection.PageType pageType,
                                          final @StringRes int optionNameResId) {
        super(optionNameResId);
        this.navigator = navigator;
        this.pageType = pageType;
    }

    /**
     * The navigation data names the TEXT_PAGE section type plus this cell's pageType, so the
     * pageType chosen at construction decides which page opens.
     */
    @Override
    public void onCellClicked() {
        final DebugMenuNavigatorData navigatorData = DebugMenuNavigatorData
                .builder()
                .setSectionType(DebugMenuSection.SectionType.TEXT_PAGE)
                .setPageType(pageType)
                .build();
        navigator.execute(navigatorData);
    }

    @Override
    public boolean isDisabledWhenOffline() {
        // Returning false keeps the cell tappable while offline.
        return false;
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_states;
    }
}
