/*
 * Looks up the Google account name on a background thread. Back on the main thread, it asks the
 * user center for the game user linked to the current Google person and passes that result to
 * ProfileFragment$14. When no account name comes back, nothing further runs.
 */
package com.meldelix.words2.ui.main.myprofile;

import android.os.AsyncTask;

import com.google.android.gms.plus.model.people.Person;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.GooglePlusManager;

final class ProfileFragment$12 extends AsyncTask<Void, Void, String> {
    final ProfileFragment fragment;

    ProfileFragment$12(final ProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    protected final String doInBackground(final Void[] nothing) {
        Thread.currentThread().setName("ProfileFragment_HANDLE_G+_SIGN_IN");
        return GooglePlusManager.getInstance().getAccountName(fragment.getContext(), fragment.getActivity());
    }

    @Override
    protected final void onPostExecute(final String accountName) {
        if (accountName != null) {
            Person googlePerson = GooglePlusManager.getInstance().getCurrentPerson();
            // When there is no current person, the id "-1" is sent in place of a real id.
            String personId = (googlePerson == null) ? "-1" : googlePerson.getId();
            Words2Application.getInstance().getUserCenter()
                    .getGoogleUser(personId, new ProfileFragment$14(fragment, accountName));
        }
    }
}
