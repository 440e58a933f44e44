/*
 * Binds one edit-profile row holding an auto-complete college field to its Presenter. On each bind
 * the holder pushes the presenter's enabled state, text, error and suggestion adapter into the
 * field. Each edit flows back through setNewText and then validateCollege. Leaving the field
 * validates again and opens the college dialog when the presenter reports an error. A layout
 * listener keeps the suggestion drop-down sized to the field.
 */
package com.meldelix.words2.editprofile.ui;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.utils.TextViewUtils;
import com.meldelix.words2.ui.common.widget.AutoCompleteText_Museo;
import com.meldelix.wwf2.free.R;

public class EditProfileCollegeViewHolder extends ViewHolder<EditProfileCollegeViewHolder.Presenter> {

    /**
     * The holder reads display state from this interface on each bind and reports every edit and
     * focus change back to it.
     */
    public interface Presenter {
        boolean isInteractable();
        String getText();
        boolean isInErrorState();
        CharSequence getErrorMessage();
        Drawable getDrawable();
        ArrayAdapter<String> getArrayAdapter();
        void setNewText(String newText);
        void countFlowProfile();
        void validateCollege();
        void showCollegeDialog();
    }

    @BindView(R.id.edit_profile_college)
    AutoCompleteText_Museo mEditTextCollege;

    public EditProfileCollegeViewHolder(ViewGroup parent) {
        super(parent, R.layout.edit_profile_cell_college);

        // Also fires for the setText done while binding, so the presenter's text is overwritten
        // with the field's contents and validated again on every bind, not only on user typing.
        mEditTextCollege.addTextChangedListener(new TextViewUtils.SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mPresenter.setNewText(mEditTextCollege.getText().toString());
                mPresenter.validateCollege();
            }
        });
        // Gaining focus only records a profile-flow count. Losing focus validates first, because
        // the dialog check reads the error state that validateCollege leaves behind.
        mEditTextCollege.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mPresenter.countFlowProfile();
            } else {
                mPresenter.validateCollege();
                if (mPresenter.isInErrorState()) {
                    mPresenter.showCollegeDialog();
                }
            }
        });

        final EditProfileCollegeViewHolder self = this;
        // Runs on every global layout pass, not just once, so the drop-down keeps up with later
        // width changes of the field.
        mEditTextCollege.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // Make the drop-down narrower than the field by the padding and center it under the field
            float dropDownPaddingDips = 26;
            // Example: at density 2.0, 26 dp is 52 px, so a 600 px wide field gets a 548 px
            // drop-down shifted 26 px right, leaving 26 px on each side.
            float dropDownPaddingPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dropDownPaddingDips, self.getContext().getResources().getDisplayMetrics());
            // The int casts drop any fractional pixels from width and offset.
            mEditTextCollege.setDropDownWidth((int) (mEditTextCollege.getWidth() - dropDownPaddingPixels));
            mEditTextCollege.setDropDownHorizontalOffset((int) (dropDownPaddingPixels / 2));
        });
    }

    @Override
    public void bindPresenter(Presenter presenter) {
        super.bindPresenter(presenter);
        setInteractable();
        setText();
        setError();
        setArrayAdapter();
    }

    private void setInteractable() {
        boolean interactable = mPresenter.isInteractable();
        mEditTextCollege.setEnabled(interactable);
    }

    private void setText() {
        mEditTextCollege.setText(mPresenter.getText());
    }

    private void setError() {
        boolean inErrorState = mPresenter.isInErrorState();

        // The error is set or cleared on each bind, so a rebound cell does not keep an old error.
        if (inErrorState) {
            CharSequence errorMessage = mPresenter.getErrorMessage();
            // The presenter's drawable is shown as the error icon next to the message.
            mEditTextCollege.setError(errorMessage, mPresenter.getDrawable());
        } else {
            mEditTextCollege.setError(null, null);
        }
    }

    private void setArrayAdapter() {
        // Replacing the adapter on every bind means suggestions always come from the presenter
        // currently bound.
        mEditTextCollege.setAdapter(mPresenter.getArrayAdapter());
    }
}
