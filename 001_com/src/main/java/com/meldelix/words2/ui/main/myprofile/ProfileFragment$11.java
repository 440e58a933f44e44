/*
 * Listener handed to the Google sign-in call made by the connect button. On a retry, it starts the
 * account lookup task. On a failure, it logs an analytics event and, if the fragment is still
 * attached, resets the button and shows the error toast on the UI thread.
 */
package com.meldelix.words2.ui.main.myprofile;

import com.meldelix.wwf2.free.AnalyticsTracker;
import com.meldelix.wwf2.free.GoogleSignInListener;

final class ProfileFragment$11 implements GoogleSignInListener {
    final ProfileFragment fragment;

    ProfileFragment$11(final ProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onSignInRetry() {
        new ProfileFragment$12(fragment).execute();
    }

    @Override
    public final void onSignInFailed() {
        AnalyticsTracker.getInstance().trackGooglePlusEvent("error_dialog", "other", null, "profile");
        if ((fragment.getActivity() != null) && fragment.isAdded()) {
            fragment.getActivity().runOnUiThread(new ProfileFragment$13(fragment));
        }
    }
}
