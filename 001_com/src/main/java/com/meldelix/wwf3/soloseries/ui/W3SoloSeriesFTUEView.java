/*
 * Callbacks the introduction presenter uses to drive its screen.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.wwf3.base.fragmentmvp.FragmentView;

public interface W3SoloSeriesFTUEView extends FragmentView {

    void setMovesLimit(int moves);

    void startSoloProgressionFtue();
}
