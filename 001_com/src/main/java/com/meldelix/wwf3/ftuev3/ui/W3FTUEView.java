/*
 * Screen actions, search text changes and skip, that the presenter handles.
 */
package com.meldelix.wwf3.ftuev3.ui;

import com.meldelix.wwf3.base.fragmentmvp.FragmentView;

public interface W3FTUEView extends FragmentView {
    void onSearchTextChanged(String str);

    void onSkipClicked();
}
