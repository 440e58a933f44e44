/*
 * Positive-button listener for the error dialogs built in ProfileFragment$14 and
 * ProfileFragment$2. It only dismisses the dialog held by its DialogClickListener base class.
 */
package com.meldelix.words2.ui.main.myprofile;

import android.view.View;

import com.meldelix.wwf2.free.DialogClickListener;

final class ProfileFragment$3 extends DialogClickListener {
    final ProfileFragment fragment;

    ProfileFragment$3(final ProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View pView) {
        super.dialog.dismiss();
    }
}
