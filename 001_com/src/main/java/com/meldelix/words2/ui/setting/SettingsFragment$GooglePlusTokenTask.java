package com.meldelix.words2.ui.setting;

import android.os.AsyncTask;

import com.google.android.gms.plus.model.people.Person;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.googleplus.GooglePlusManager;
import com.meldelix.wwf3.Words2Application;

final class SettingsFragment$GooglePlusTokenTask extends AsyncTask<Void, Void, String> {
    final SettingsFragment fragment;


    SettingsFragment$GooglePlusTokenTask(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs off the UI thread. The thread name marks the work in thread dumps.
     */
    @Override
    protected final String doInBackground(Void ... params) {
        Thread.currentThread().setName("SettingsFragment_HANDLE_G+_SIGN_IN");
        return GooglePlusManager.getInstance().fetchGooglePlusToken(this.fragment.getContext(), this.fragment.getActivity());
    }

    /**
     * A null token ends the flow here. Without a current person, "-1" is sent as the Google id for
     * the lookup.
     */
    @Override
    protected final void onPostExecute(String token) {
        if (token != null) {
            Person person = Toybox.getGooglePlusManager().getCurrentPerson();
            String googleId = person == null?"-1":person.getId();
            Words2Application.getInstance().getUserCenter().getGoogleUser(googleId, new SettingsFragment$GoogleUserCallback(this.fragment, token));
        }
    }
}
