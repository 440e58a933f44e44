/*
 * Connects the two password inputs of the edit-profile cell to a presenter. Each text change in
 * either field sends that field's text to the presenter with a flag naming the field, then redraws
 * both fields' error state from the presenter's answers. Losing focus asks for a re-check and
 * gaining focus calls countFlowProfile. bindPresenter sets the enabled state and paints the
 * initial error state.
 */
package com.meldelix.words2.editprofile.ui;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.utils.TextViewUtils;
import com.meldelix.wwf3.common.widget.EditText_Museo;
import com.meldelix.wwf2.free.R;

public class EditProfilePasswordViewHolder extends ViewHolder<EditProfilePasswordViewHolder.Presenter> {

    /**
     * The boolean isPassword argument picks the field: true for the password, false for the
     * repeat.
     */
    public interface Presenter {
        void countFlowProfile();
        Drawable getDrawable(boolean isPassword);
        CharSequence getErrorMessage(boolean isPassword);
        boolean isInErrorState(boolean isPassword);
        boolean isInteractable();
        void notifyPasswordChanged(String password, boolean isPassword);
        void notifyPasswordFocusChange();

    }

    @BindView(R.id.edit_profile_password) EditText_Museo mEditTextPassword;
    @BindView(R.id.edit_profile_verify) EditText_Museo mEditTextVerify;

    public EditProfilePasswordViewHolder(ViewGroup parent) {
        super(parent, R.layout.edit_profile_cell_password);

        // The two views must be bound by the time super returns, since they are used at once here.
        mEditTextPassword.removeXButton();
        mEditTextVerify.removeXButton();

        mEditTextPassword.addTextChangedListener(new TextViewUtils.SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The presenter is updated before setError reads it back, so the redraw reflects
                // this change.
                mPresenter.notifyPasswordChanged(mEditTextPassword.getText().toString(), true);
                setError(true);
            }
        });
        // Focus loss re-runs the pair check; focus gain is reported through countFlowProfile.
        mEditTextPassword.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                mPresenter.notifyPasswordFocusChange();
            } else {
                mPresenter.countFlowProfile();
            }
        });
        mEditTextVerify.addTextChangedListener(new TextViewUtils.SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                mPresenter.notifyPasswordChanged(mEditTextVerify.getText().toString(), false);
                setError(false);
            }
        });
        mEditTextVerify.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                mPresenter.notifyPasswordFocusChange();
            } else {
                mPresenter.countFlowProfile();
            }
        });
    }

    @Override
    public void bindPresenter(EditProfilePasswordViewHolder.Presenter presenter) {
        super.bindPresenter(presenter);

        // The enabled state is read from isInteractable at bind time only, and both fields always
        // share it.
        setInteractable();
        setError(true);
        setError(false);
    }

    private void setInteractable() {
        boolean enabled = mPresenter.isInteractable();
        mEditTextPassword.setEnabled(enabled);
        mEditTextVerify.setEnabled(enabled);
    }

    /**
     * Refreshes both fields, since the verify result depends on the password: a field shows its
     * error while the presenter reports one and is cleared otherwise.
     */
    private void setError(boolean password) {
        if(mPresenter.isInErrorState(true)) {
            mEditTextPassword.setError(mPresenter.getErrorMessage(true), mPresenter.getDrawable(true));
        } else {
            mEditTextPassword.setError(null, null);
        }
        if (mPresenter.isInErrorState(false)){
            mEditTextVerify.setError(mPresenter.getErrorMessage(false), mPresenter.getDrawable(false));
        } else {
            mEditTextVerify.setError(null, null);
        }
    }
}
