/*
 * Binds the college field, an auto-complete text view, to a presenter that holds the typed text,
 * the suggestion adapter and the validation result. Every edit stores the text and revalidates it.
 * Leaving the field revalidates and asks the presenter to show a college dialog if the value is in
 * error. bindPresenter copies text, error and adapter from the presenter into the view.
 */
package com.meldelix.words2.ui.editprofile.viewholders;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.BindView;

import com.meldelix.words2.ui.common.widget.AutoCompleteText_Museo;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.utils.TextViewUtils.SimpleTextWatcher;
import com.meldelix.wwf2.free.R;

public class EditProfileCollegeViewHolder extends ViewHolder<EditProfileCollegeViewHolder.Presenter> {

    public interface Presenter {
        String getText();

        void setNewText(@NonNull final String newText);

        void validateCollege();

        void countFlowProfile();

        void showCollegeDialog();

        CharSequence getErrorMessage();

        boolean isInErrorState();

        Drawable getDrawable();

        ArrayAdapter<String> getArrayAdapter();
    }

    @BindView(R.id.edit_profile_college)
    AutoCompleteText_Museo mEditTextCollege;

    public EditProfileCollegeViewHolder(ViewGroup parent) {
        super(parent, R.layout.edit_profile_cell_college);

        mEditTextCollege.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public final void afterTextChanged(final Editable s) {
                //keep track of what the user typed, also when nothing
                //is picked from the dropdown list.

                mPresenter.setNewText(mEditTextCollege.getText().toString());
                // Runs after setNewText so validation sees the text just typed.
                mPresenter.validateCollege();
            }
        });

        mEditTextCollege.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mPresenter.countFlowProfile();
            }
        });

        // this listener replaces the one set above
        mEditTextCollege.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                // Validation state is refreshed before isInErrorState is read, so the dialog
                // decision reflects the text as the user left it.
                mPresenter.validateCollege();
                if (mPresenter.isInErrorState()) {
                    mPresenter.showCollegeDialog();
                }
            }
        });

        mEditTextCollege.getViewTreeObserver()
                        .addOnGlobalLayoutListener(() -> {
                            // Recomputed on every layout pass: 26dp converts to pixels by screen
                            // density, for example 52px at density 2, so a 600px-wide field gets a
                            // 548px dropdown shifted 26px right, leaving equal 26px margins.
                            float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, getContext().getResources().getDisplayMetrics());
                            mEditTextCollege.setDropDownWidth((int) ((float) mEditTextCollege.getWidth() - padding));
                            mEditTextCollege.setDropDownHorizontalOffset((int) (padding / 2f));
                        });
    }

    @Override
    public void bindPresenter(EditProfileCollegeViewHolder.Presenter presenter) {
        super.bindPresenter(presenter);
        // setText fires the text watcher, so the presenter receives its own text again and
        // revalidates before setError reads the error state.
        setText();
        setError();
        setArrayAdapter();
    }

    private void setText() {
        mEditTextCollege.setText(mPresenter.getText());
    }

    /**
     * Sets the error when in error state; otherwise clears any error shown on the view.
     */
    private void setError() {
        if (mPresenter.isInErrorState()) {
            mEditTextCollege.setError(mPresenter.getErrorMessage(), mPresenter.getDrawable());
        } else {
            mEditTextCollege.setError(null, null);
        }
    }

    private void setArrayAdapter() {
        // The presenter's adapter supplies the dropdown suggestions; the view holder keeps no copy
        // of its own.
        mEditTextCollege.setAdapter(mPresenter.getArrayAdapter());
    }
}
