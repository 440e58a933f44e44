/*
 * Text watcher for the verify field: after each edit it sends the field's full text to the
 * presenter, flagged as not the password, then refreshes both fields' errors.
 */
package com.meldelix.words2.ui.editprofile.viewholders;

import android.text.Editable;

import com.meldelix.words2.utils.TextViewUtils$SimpleTextWatcher;

 final class EditProfilePasswordViewHolder$2 extends TextViewUtils$SimpleTextWatcher {
final EditProfilePasswordViewHolder holder;

EditProfilePasswordViewHolder$2(EditProfilePasswordViewHolder holder) {
    this.holder = holder;
}

@Override
public final void afterTextChanged(Editable editable) {
    holder.mPresenter.notifyPasswordChanged(holder.mEditTextVerify.getText().toString(), false);
    holder.setError(false);
 }
}
