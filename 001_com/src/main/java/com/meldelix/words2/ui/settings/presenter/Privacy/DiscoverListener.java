/*
 * Callback pair the play-someone-new presenter implements, letting a holder refresh its cell or
 * signal disabling.
 */
package com.meldelix.words2.ui.settings.presenter.Privacy;

public interface DiscoverListener {
    void updateCellSafe();

    void onPlaySomeoneNewDisable();
}
