/*
 * Callback type through which a presenter can be asked to refresh its cell via updateCellSafe.
 */
package com.meldelix.words2.ui.settings.presenter.Account;

public interface FacebookAuthListener {

    public void updateCellSafe();
}
