/*
 * Callback through which an SMS invite contact cell reports a click, passing its own presenter.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

public interface SmsInviteContactPresenter$Interactor {
    void onSmsInviteContactClicked(SmsInviteContactPresenter presenter);
}
