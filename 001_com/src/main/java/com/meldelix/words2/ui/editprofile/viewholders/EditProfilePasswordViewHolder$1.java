/*
 * Text watcher for the password field: after each edit it sends the field's full text to the
 * presenter, flagged as the password, then refreshes both fields' errors.
 */
package com.meldelix.words2.ui.editprofile.viewholders;

import android.text.Editable;

import com.meldelix.words2.utils.TextViewUtils$SimpleTextWatcher;

final class EditProfilePasswordViewHolder$1 extends TextViewUtils$SimpleTextWatcher {
final EditProfilePasswordViewHolder holder;

EditProfilePasswordViewHolder$1(EditProfilePasswordViewHolder holder) {
    this.holder = holder;
}

@Override
public final void afterTextChanged(Editable editable) {
    holder.mPresenter.notifyPasswordChanged(holder.mEditTextPassword.getText().toString(), true);
    holder.setError(true);
    }
}
