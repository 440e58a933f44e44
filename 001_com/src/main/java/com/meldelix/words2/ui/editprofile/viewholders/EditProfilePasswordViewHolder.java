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

/**
 * Cell with a password field and a verify field. The boolean sent to the presenter picks the
 * field: true for password, false for verify.
 */
public class EditProfilePasswordViewHolder extends ViewHolder<EditProfilePasswordViewHolder$Presenter> {
    @BindView(R.id.edit_profile_password) EditText_Museo mEditTextPassword;
    @BindView(R.id.edit_profile_verify) EditText_Museo mEditTextVerify;

    /**
     * Both fields are used right after super(), so they must be bound by the time it returns.
     */
    public EditProfilePasswordViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.edit_profile_cell_password);

        mEditTextPassword.removeXButton();
        mEditTextVerify.removeXButton();

        mEditTextPassword.addTextChangedListener(new EditProfilePasswordViewHolder$1(this));
        mEditTextPassword.setOnFocusChangeListener(EditProfilePasswordFocusFactory.lambdaFactory$(this));

        mEditTextVerify.addTextChangedListener(new EditProfilePasswordViewHolder$2(this));
        mEditTextVerify.setOnFocusChangeListener(EditProfileVerifyFocusFactory.lambdaFactory$(this));
    }

    @Override
    public void bindPresenter(EditProfilePasswordViewHolder$Presenter businessObject) {
        super.bindPresenter(businessObject);
        // Each setError call touches only one field, so both calls are needed to show errors on
        // either.
        setError(true);
        setError(false);
    }

    /**
     * true checks and marks only the password field, and false only the verify field. A field is
     * marked only while the presenter reports an error for it.
     */
    final void setError(boolean password) {
        if (password && mPresenter.isInErrorState(true)) {
            mEditTextPassword.setError(mPresenter.getErrorMessage(true), mPresenter.getDrawable(true));
        } else if (!password && mPresenter.isInErrorState(false)){
            mEditTextVerify.setError(mPresenter.getErrorMessage(false), mPresenter.getDrawable(false));
        }
    }

    /**
     * Both fields send the same notifyPasswordFocusChange on blur, so the presenter cannot tell
     * which one lost focus. Gaining focus is only counted.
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
