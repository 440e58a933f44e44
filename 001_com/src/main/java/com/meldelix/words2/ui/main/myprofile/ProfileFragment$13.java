/*
 * Posted to the UI thread when sign-in fails. It clears googleSignInPending before calling
 * updateGoogleButton; without that, the button would keep its pending state. It then shows the
 * default error toast if the fragment is still attached.
 */
package com.meldelix.words2.ui.main.myprofile;

import android.widget.Toast;

import com.meldelix.wwf2.free.R;

final class ProfileFragment$13 implements Runnable {
    final ProfileFragment fragment;

    ProfileFragment$13(final ProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.googleSignInPending = false;
        fragment.updateGoogleButton();
        if (fragment.isAdded()) {
            Toast.makeText(fragment.getContext(), fragment.getStringSafely(R.string.auth_error_default), Toast.LENGTH_LONG).show();
        }
    }
}
