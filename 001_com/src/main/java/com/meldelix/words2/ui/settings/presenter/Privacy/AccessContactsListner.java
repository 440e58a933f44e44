/*
 * Callback pair the contacts presenter implements, letting a holder refresh its cell or signal
 * disabled access.
 */
package com.meldelix.words2.ui.settings.presenter.Privacy;

public interface AccessContactsListner {
    void updateCellSafe();

    void onContactAcessDisabled();
}
