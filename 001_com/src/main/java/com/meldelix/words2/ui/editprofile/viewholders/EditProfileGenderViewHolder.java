/*
 * Shows one gender value in a text view and forwards user interaction to a presenter. The
 * constructor wires the click and focus listeners once. bindPresenter then fills the text and
 * error state from the presenter each time one is attached, so a reused holder shows the new
 * presenter's values. The static handlers receive the holder explicitly and act only through its
 * presenter.
 */
package com.meldelix.words2.ui.editprofile.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.wwf2.free.EditProfileGenderClickFactory;
import com.meldelix.wwf2.free.EditProfileGenderFocusFactory;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

public class EditProfileGenderViewHolder extends ViewHolder<EditProfileGenderViewHolder$Presenter> {
    @BindView(R.id.edit_profile_gender) TextView mTextViewGender;

    public EditProfileGenderViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.edit_profile_cell_gender);

        mTextViewGender.setOnClickListener(EditProfileGenderClickFactory.lambdaFactory$(this));

        mTextViewGender.setOnFocusChangeListener(EditProfileGenderFocusFactory.lambdaFactory$(this));
    }

    @Override
    public void bindPresenter(EditProfileGenderViewHolder$Presenter businessObject) {
        super.bindPresenter(businessObject);

        setText();
        setError();
    }

    private void setText() {
        mTextViewGender.setText(mPresenter.getText());
    }

    /**
     * An error is applied only when the presenter reports one. Otherwise any earlier error on the
     * field is cleared.
     */
    private void setError() {
        if (mPresenter.isInErrorState()) {
            mTextViewGender.setError(mPresenter.getErrorMessage(), mPresenter.getDrawable());
        } else {
            mTextViewGender.setError(null, null);
        }
    }

    /**
     * The clicked view is ignored; the call goes straight to the bound presenter.
     */
    public static void onGenderClick(EditProfileGenderViewHolder viewHolder, View v) {
        viewHolder.mPresenter.onClick();
    }

    /**
     * Only gaining focus is reported. Losing focus does nothing, so the presenter hears nothing
     * when the user leaves the field.
     */
    public static void onGenderFocusChange(EditProfileGenderViewHolder viewHolder, View v, boolean hasFocus) {
        if (hasFocus) {
            viewHolder.mPresenter.onTextViewFocus();
        }
    }
}
