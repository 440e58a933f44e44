/*
 * Binds a cell holding an editable username and an avatar to one presenter. The constructor
 * attaches a text watcher and focus and click listeners to the username, and a click listener to
 * the avatar. bindPresenter fills in the text, the avatar and any error. Validation runs while
 * typing and again on focus loss. The error is shown at bind time and on focus loss, and a click
 * on the focused field removes it.
 */
package com.meldelix.words2.ui.editprofile.viewholders;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.words2.ui.common.AvatarView;
import com.meldelix.words2.ui.common.widget.EditText_Museo;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.wwf2.free.EditProfileAvatarClickFactory;
import com.meldelix.wwf2.free.EditProfileUsernameClickFactory;
import com.meldelix.wwf2.free.EditProfileUsernameFocusFactory;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

public class EditProfileUsernamePictureViewHolder extends ViewHolder<EditProfileUsernamePictureViewHolder$Presenter> {
    @BindView(R.id.edit_profile_username) EditText_Museo mEditTextUsername;
    @BindView(R.id.edit_profile_avatarview) AvatarView mAvatarView;

    public EditProfileUsernamePictureViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.edit_profile_cell_username_picture);

        mEditTextUsername.removeXButton();

        mEditTextUsername.addTextChangedListener(new EditProfileUsernamePictureViewHolder$1(this));

        mEditTextUsername.setOnFocusChangeListener(EditProfileUsernameFocusFactory.lambdaFactory$(this));

        mEditTextUsername.setOnClickListener(EditProfileUsernameClickFactory.lambdaFactory$(this));

        mAvatarView.setOnClickListener(EditProfileAvatarClickFactory.lambdaFactory$(this));
    }

    @Override
    public void bindPresenter(EditProfileUsernamePictureViewHolder$Presenter presenter) {
        super.bindPresenter(presenter);

        setText();
        setPicture();

        setError();
    }

    private void setText() {
        // Setting the text fires the watcher attached in the constructor, so binding also sends
        // the bound text back through validateString and setNewText.
        mEditTextUsername.setText(mPresenter.getText());
    }

    /**
     * Unlike the other cells' setError, this one only sets an error and never removes one.
     */
    private void setError() {
        if (mPresenter.isInErrorState()) {
            mEditTextUsername.setError(mPresenter.getErrorMessage(), mPresenter.getDrawable());
        }
    }

    private void setPicture() {
        // A null avatar skips loading, leaving whatever the avatar view already showed.
        if (mPresenter.getAvatarViewData() != null) {
            mAvatarView.loadAvatar(mPresenter.getAvatarViewData());
        }
    }

    public static void onUsernameFocusChange(EditProfileUsernamePictureViewHolder viewHolder, View v, boolean hasFocus) {
        // On leaving the field the presenter validates first, so setError shows the outcome, and
        // only then does it receive the final text.
        if (!hasFocus) {
            viewHolder.mPresenter.validateField();
            viewHolder.setError();
            viewHolder.mPresenter.setNewText(viewHolder.mEditTextUsername.getText().toString());
        } else {
            viewHolder.mPresenter.countFlowProfile();
        }
    }

    public static void onUsernameClick(EditProfileUsernamePictureViewHolder viewHolder, View v) {
        // Only a focused field in an error state is cleared; otherwise a click does nothing.
        if (viewHolder.mEditTextUsername.isFocused() && viewHolder.mEditTextUsername.isInErrorState()) {
            viewHolder.mEditTextUsername.setErrorWithClear(null, null);
        }
    }

    public static void onAvatarClick(EditProfileUsernamePictureViewHolder viewHolder, View v) {
        viewHolder.mPresenter.showPhotoPickerDialog();
    }
}
