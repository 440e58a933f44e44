/*
 * Binds a cell with a password field and a verify field to one presenter. The constructor calls
 * removeXButton on each field and attaches two things to each: a text watcher that reports edits
 * and refreshes error display, and a focus listener that reports leaving or entering the field.
 * bindPresenter and both watchers go through setError, which reads both fields' error states from
 * the presenter. After any edit or bind, each field therefore shows what the presenter currently
 * reports.
 */
package com.meldelix.words2.ui.editprofile.viewholders;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.words2.ui.common.widget.EditText_Museo;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.wwf2.free.EditProfilePasswordFocusFactory;
import com.meldelix.wwf2.free.EditProfileVerifyFocusFactory;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

public class EditProfilePasswordViewHolder extends ViewHolder<EditProfilePasswordViewHolder$Presenter> {
    @BindView(R.id.edit_profile_password) EditText_Museo mEditTextPassword;
    @BindView(R.id.edit_profile_verify) EditText_Museo mEditTextVerify;

    public EditProfilePasswordViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.edit_profile_cell_password);

        mEditTextPassword.removeXButton();
        mEditTextVerify.removeXButton();

        // Each field gets its own watcher, but both refresh the error display of both fields, so
        // typing in one can show or clear an error on the other.
        mEditTextPassword.addTextChangedListener(new EditProfilePasswordViewHolder$1(this));
        mEditTextPassword.setOnFocusChangeListener(EditProfilePasswordFocusFactory.lambdaFactory$(this));

        mEditTextVerify.addTextChangedListener(new EditProfilePasswordViewHolder$2(this));
        mEditTextVerify.setOnFocusChangeListener(EditProfileVerifyFocusFactory.lambdaFactory$(this));
    }

    @Override
    public void bindPresenter(EditProfilePasswordViewHolder$Presenter businessObject) {
        super.bindPresenter(businessObject);
        // Each setError call refreshes both fields, marking or clearing each as the presenter
        // reports.
        setError(true);
        setError(false);
    }

    /**
     * Checks both fields, since the verify result depends on the password. A field is marked only
     * while the presenter reports an error for it, and cleared otherwise.
     */
    final void setError(boolean password) {
        if (mPresenter.isInErrorState(true)) {
            mEditTextPassword.setError(mPresenter.getErrorMessage(true), mPresenter.getDrawable(true));
        } else {
            mEditTextPassword.setError(null, null);
        }
        if (mPresenter.isInErrorState(false)) {
            mEditTextVerify.setError(mPresenter.getErrorMessage(false), mPresenter.getDrawable(false));
        } else {
            mEditTextVerify.setError(null, null);
        }
    }

    /**
     * Leaving the password field reports a focus change; entering it calls countFlowProfile
     * instead. The verify handler below behaves the same way, so moving focus from one field to
     * the other produces one report of each kind.
     */
    public static void onPasswordFocusChange(EditProfilePasswordViewHolder viewHolder, View v, boolean hasFocus) {
        if (!hasFocus) {
            viewHolder.mPresenter.notifyPasswordFocusChange();
        } else {
            viewHolder.mPresenter.countFlowProfile();
        }
    }

    public static void onVerifyFocusChange(EditProfilePasswordViewHolder viewHolder, View v, boolean hasFocus) {
        if (!hasFocus) {
            viewHolder.mPresenter.notifyPasswordFocusChange();
        } else {
            viewHolder.mPresenter.countFlowProfile();
        }
    }
}
