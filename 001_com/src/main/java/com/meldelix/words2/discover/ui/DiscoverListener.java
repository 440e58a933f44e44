/*
 * Callbacks a discover host provides: an entry point, a disable hook and a cell update hook.
 */
package com.meldelix.words2.discover.ui;

public interface DiscoverListener {
    PlaySomeoneNewSettingsNavigator.EntryPoint  getEntryPoint();

    void onPlaySomeoneNewDisable();
    void updateCellSafe();
}
