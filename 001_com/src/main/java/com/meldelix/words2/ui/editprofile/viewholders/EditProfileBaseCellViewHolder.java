/*
 * Binds one editable profile text field to a presenter that owns its text, hint, background,
 * spacer and error state. Typing forwards each change to the presenter. Losing focus runs
 * validation when the presenter asks for it and then redraws the error. bindPresenter pulls every
 * display value from the presenter into the views. The listeners set in the constructor read
 * mPresenter, so they rely on bindPresenter having run before the user or setText touches the
 * field.
 */
package com.meldelix.words2.ui.editprofile.viewholders;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.words2.ui.common.widget.EditText_Museo;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.utils.TextViewUtils.SimpleTextWatcher;
import com.meldelix.wwf2.free.R;

public class EditProfileBaseCellViewHolder extends ViewHolder<EditProfileBaseCellViewHolder.Presenter> {

    public interface Presenter {
        void validateField();
        boolean needsValidation();
        void setNewText(@NonNull final String newText);
        String getHint();
        String getText();
        void countFlowProfile();

        @DrawableRes
        int getBackground();

        boolean shouldShowSpacer();
        boolean isInErrorState();
        CharSequence getErrorMessage();
        Drawable getDrawable();
    }

    @BindView(R.id.edit_profile_edittext)
    EditText_Museo mEditTextProfileField;

    /**
     * Nullable because the layout may lack the spacer; setSpacer skips it in that case.
     */
    @Nullable
    @BindView(R.id.edit_profile_spacer)
    View mTopSpacer;

    public EditProfileBaseCellViewHolder(ViewGroup parent) {
        super(parent, R.layout.edit_profile_cell);

        mEditTextProfileField.removeXButton();

        mEditTextProfileField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public final void afterTextChanged(final Editable s) {
                // Fires on every edit, including the programmatic setText during binding, which
                // sends the presenter's own text back to it.
                mPresenter.setNewText(mEditTextProfileField.getText().toString());
            }
        });

        mEditTextProfileField.setOnFocusChangeListener((v, hasFocus) -> {
            // The else branch runs on focus gain and also on focus loss when no validation is
            // needed, so countFlowProfile is called in both cases.
            if (!hasFocus && mPresenter.needsValidation()) {
                mPresenter.validateField();
                setError();
            } else {
                mPresenter.countFlowProfile();
            }
        });

        mEditTextProfileField.setOnClickListener(v -> {
            // Tapping a focused field that shows an error clears the error so the user can retype;
            // fields that never validate are left alone.
            if (mPresenter.needsValidation() && mEditTextProfileField.isFocused() && mEditTextProfileField.isInErrorState()) {
                mEditTextProfileField.setErrorWithClear(null, null);
            }
        });
    }

    @Override
    public void bindPresenter(EditProfileBaseCellViewHolder.Presenter presenter) {
        // mPresenter must be set first, since setText below triggers the text watcher that calls
        // mPresenter.
        super.bindPresenter(presenter);
        setBackground();
        setSpacer();

        setHint();
        setText();

        setError();
    }

    private void setSpacer() {
        if (mTopSpacer != null) {
            if(mPresenter.shouldShowSpacer()) {
                mTopSpacer.setVisibility(View.VISIBLE);
            } else {
                mTopSpacer.setVisibility(View.GONE);
            }
        }
    }

    private void setBackground() {
        // Padding is read before setBackgroundResource and restored after it, because a new
        // background can replace the view's padding; right padding is set to 0 rather than
        // restored.
        int paddingBottom = mEditTextProfileField.getPaddingBottom();
        int paddingTop = mEditTextProfileField.getPaddingTop();
        int paddingLeft = mEditTextProfileField.getPaddingLeft();

        mEditTextProfileField.setBackgroundResource(mPresenter.getBackground());
        mEditTextProfileField.setPadding(paddingLeft, paddingTop, 0, paddingBottom);
    }

    private void setHint() {
        mEditTextProfileField.setHint(mPresenter.getHint());
    }

    private void setText() {
        mEditTextProfileField.setText(mPresenter.getText());
    }

    /**
     * Shows the presenter's error, or clears any earlier error when the field is not in error.
     */
    void setError() {
        if (mPresenter.isInErrorState()) {
            mEditTextProfileField.setError(mPresenter.getErrorMessage(), mPresenter.getDrawable());
        } else {
            mEditTextProfileField.setError(null, null);
        }
    }
}
