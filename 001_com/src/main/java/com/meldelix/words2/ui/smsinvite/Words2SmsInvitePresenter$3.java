/*
 * Runs on the search timer's thread as one filter pass for a query. It rebuilds filteredContacts
 * from contactPresenters and groups the result under letter headers. It then posts the list to the
 * UI thread, where it is shown.
 */
package com.meldelix.words2.ui.smsinvite;

import android.text.TextUtils;

import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.ui.main.gamelist.celldata.SmsInviteContactPresenter;
import com.meldelix.words2.common.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

final class Words2SmsInvitePresenter$3 extends TimerTask
{
    final String query;
    final Words2SmsInvitePresenter presenter;
    
    Words2SmsInvitePresenter$3(final Words2SmsInvitePresenter presenter, final String query) {
        super();
        this.presenter = presenter;
        this.query = query;
    }
    
    @Override
    public final void run() {
        // A null or empty query keeps every loaded contact.
        if (TextUtils.isEmpty((CharSequence)this.query)) {
            this.presenter.filteredContacts = new ArrayList<SmsInviteContactPresenter>();
            // contactPresenters is still null if contacts have not finished loading, which leaves
            // filteredContacts empty.
            if (!ListUtils.isEmpty(this.presenter.contactPresenters)) {
                this.presenter.filteredContacts.addAll(this.presenter.contactPresenters);
            }
        }
        else {
            this.presenter.filteredContacts = new ArrayList<SmsInviteContactPresenter>();
            if (!ListUtils.isEmpty(this.presenter.contactPresenters)) {
                for (final SmsInviteContactPresenter smsInviteContactPresenter : this.presenter.contactPresenters) {
                    // The match is a case-insensitive substring test on the whole name, so the
                    // query "an" keeps both "Dana" and "ANNA".
                    if (smsInviteContactPresenter.getName().toLowerCase().contains(this.query.toLowerCase())) {
                        this.presenter.filteredContacts.add(smsInviteContactPresenter);
                    }
                }
            }
        }
        // Headers are built here, off the UI thread, so the posted task only has to display the
        // list.
        final List buildListWithHeaders = Words2SmsInvitePresenter.buildListWithHeaders(this.presenter.filteredContacts);
        UIUtils.runOnUIThreadImmediate(new Words2SmsInvitePresenter$2(this.presenter, buildListWithHeaders));
    }
}
