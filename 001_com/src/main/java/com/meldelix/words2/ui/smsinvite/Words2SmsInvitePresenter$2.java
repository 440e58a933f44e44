/*
 * Runs on the UI thread with a header-grouped list from a search pass and, unless the presenter is
 * paused, shows it and refreshes the send button from the current selection.
 */
package com.meldelix.words2.ui.smsinvite;

import java.util.List;

final class Words2SmsInvitePresenter$2 implements Runnable
{
    final List currentList;
    final Words2SmsInvitePresenter presenter;
    
    Words2SmsInvitePresenter$2(final Words2SmsInvitePresenter presenter, final List currentList) {
        super();
        this.presenter = presenter;
        this.currentList = currentList;
    }
    
    @Override
    public final void run() {
        if (!this.presenter.paused) {
            ((SmsInviteView)this.presenter.view).showContactListView(this.currentList);
            this.presenter.updateSendButton();
        }
    }
}
