/*
 * Connects one list cell, an avatar plus a username field, to a Presenter that owns the cell's
 * state. The constructor wires listeners that push each text edit, focus change, field tap and
 * avatar tap to the presenter. bindPresenter pulls the enabled state, text, picture and error back
 * into the views. The listeners read mPresenter when they fire, so they always talk to the
 * presenter bound most recently.
 */
package com.meldelix.words2.editprofile.ui;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.utils.TextViewUtils;
import com.meldelix.wwf3.common.widget.EditText_Museo;
import com.meldelix.wwf2.free.R;

public class EditProfileUsernamePictureViewHolder extends ViewHolder<EditProfileUsernamePictureViewHolder.Presenter> {
    @BindView(R.id.edit_profile_avatarview)
    AvatarView mAvatarView;

    @BindView(R.id.edit_profile_username)
    EditText_Museo mEditTextUsername;

    public EditProfileUsernamePictureViewHolder(ViewGroup parent) {
        // mEditTextUsername and mAvatarView are used in the next lines, so both must already be
        // bound to views when the super constructor returns.
        super(parent, R.layout.edit_profile_cell_username_picture);

        mEditTextUsername.removeXButton();

        final EditProfileUsernamePictureViewHolder eshThis = this;
        mEditTextUsername.addTextChangedListener(new TextViewUtils.SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPresenter.validateString(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                mPresenter.setNewText(mEditTextUsername.getText().toString());
            }
        });

        mEditTextUsername.setOnFocusChangeListener((View v, boolean hasFocus) -> {
            // Losing focus runs the full field check and then redraws the error from the
            // presenter's state; gaining focus only calls countFlowProfile and leaves the error
            // shown as it is.
            if (!hasFocus) {
                eshThis.mPresenter.validateField();

                setError();
            } else {
                eshThis.mPresenter.countFlowProfile();
            }
        });

        mEditTextUsername.setOnClickListener(v -> {
            // A tap on the field while it is focused and showing an error clears only what is
            // displayed. The presenter's error state is untouched, so the next setError call or
            // bind can show the error again.
            if (eshThis.mEditTextUsername.isFocused()
                    && eshThis.mEditTextUsername.isInErrorState()) {
                eshThis.mEditTextUsername.setErrorWithClear(null, null);
            }
        });

        mAvatarView.setOnClickListener(v -> eshThis.mPresenter.showPhotoPickerDialog());
    }

    @Override
    public void bindPresenter(Presenter presenter) {
        super.bindPresenter(presenter);

        // setText on an EditText fires the text watcher, so binding also runs validateString and
        // setNewText with the presenter's own text. setError comes last so it reflects the state
        // after those calls.
        setInteractable();
        setText();
        setPicture();
        setError();
    }

    private void setInteractable() {
        boolean interactable = mPresenter.isInteractable();
        mEditTextUsername.setEnabled(interactable);
        mAvatarView.setEnabled(interactable);
    }

    private void setText() {
        mEditTextUsername.setText(mPresenter.getText());
    }

    /**
     * Sets the presenter's error, or clears an error shown earlier once the presenter is no
     * longer in error.
     */
    private void setError() {
        if (mPresenter.isInErrorState()) {
            mEditTextUsername.setError(mPresenter.getErrorMessage(), mPresenter.getDrawable());
        } else {
            mEditTextUsername.setError(null, null);
        }
    }

    private void setPicture() {
        // With no avatar data the view keeps whatever it last loaded.
        if (mPresenter.getAvatarViewData() != null) {
            mAvatarView.loadAvatar(mPresenter.getAvatarViewData());
        }
    }

    /**
     * Getters are read while a presenter is bound; the void methods are callbacks fired from the
     * cell's listeners.
     */
    public interface Presenter {
        boolean isInteractable();

        boolean isInErrorState();

        String getText();

        Drawable getDrawable();

        AvatarViewData getAvatarViewData();

        CharSequence getErrorMessage();

        void setNewText(String text);

        void validateString(String text);

        void validateField();

        void countFlowProfile();

        void showPhotoPickerDialog();
    }
}
