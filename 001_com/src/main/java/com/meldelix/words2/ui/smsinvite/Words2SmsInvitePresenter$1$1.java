/*
 * Runs on the UI thread once the contact-loading task has produced its list. Unless the presenter
 * is paused, it hides the loading spinner and shows either the contacts grouped under letter
 * headers or the no-contacts view.
 */
package com.meldelix.words2.ui.smsinvite;

import com.meldelix.words2.common.utils.ListUtils;

import java.util.List;

final class Words2SmsInvitePresenter$1$1 implements Runnable
{
    final List results;
    final Words2SmsInvitePresenter$1 receiver;
    
    Words2SmsInvitePresenter$1$1(final Words2SmsInvitePresenter$1 receiver, final List results) {
        super();
        this.receiver = receiver;
        this.results = results;
    }
    
    @Override
    public final void run() {
        // While paused nothing is shown and the spinner is left as it is.
        if (!this.receiver.presenter.paused) {
            ((SmsInviteView)this.receiver.presenter.view).dismissLoadingSpinner();
            // An empty result, such as an email referral where every contact was filtered out,
            // leads to the no-contacts view.
            if (!ListUtils.isEmpty(this.results)) {
                ((SmsInviteView)this.receiver.presenter.view).showContactListView(Words2SmsInvitePresenter.buildListWithHeaders(this.results));
            }
            else {
                ((SmsInviteView)this.receiver.presenter.view).showNoContactsView();
            }
        }
    }
}
