/*
 * Text watcher for the username field that reports each edit twice. onTextChanged validates the
 * changed sequence as it arrives. afterTextChanged, which Android calls after it, then stores the
 * field's complete text through setNewText.
 */
package com.meldelix.words2.ui.editprofile.viewholders;

import android.text.Editable;

import com.meldelix.words2.utils.TextViewUtils$SimpleTextWatcher;

 final class EditProfileUsernamePictureViewHolder$1 extends TextViewUtils$SimpleTextWatcher {
final EditProfileUsernamePictureViewHolder holder;

EditProfileUsernamePictureViewHolder$1(EditProfileUsernamePictureViewHolder holder) {
        this.holder = holder;
        }

@Override
public final void onTextChanged(CharSequence s, int start, int before, int count) {
        holder.mPresenter.validateString(s.toString());
        }

@Override
public final void afterTextChanged(Editable editable) {
        holder.mPresenter.setNewText(holder.mEditTextUsername.getText().toString());
        }
        }
