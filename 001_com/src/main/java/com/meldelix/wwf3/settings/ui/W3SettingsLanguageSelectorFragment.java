/*
 * Adjusts the look of the shared language-selector screen. The status bar takes the app's
 * status_bar_color, the list adapter's selected entry uses normal weight, and the grid adapter's
 * flag labels use a bundled font file.
 */
package com.meldelix.wwf3.settings.ui;

import android.graphics.Typeface;

import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.languageselector.ui.W2SettingsLanguageSelectorFragment;
import com.meldelix.wwf3.R;

public class W3SettingsLanguageSelectorFragment extends W2SettingsLanguageSelectorFragment {
    @Override
    public void setupTopHeaderBackground() {
        UIUtils.setStatusBarColor(getActivity(), R.color.status_bar_color);
    }

    @Override
    public void setupListViewAdapterTypeface() {
        getLocSpinnerAdapter().setTypefaceSelectedStyle(Typeface.NORMAL);
    }

    @Override
    public void setupGridViewAdapterTypeface() {
        getLocalizationGridAdapter().setFlagTypeface("fonts/MuseoSansRounded-300.otf");
    }
}
