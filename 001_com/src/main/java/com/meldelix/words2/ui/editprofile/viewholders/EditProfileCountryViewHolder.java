/*
 * Binds the country row, a tappable country label plus an optional zip code field, to a presenter.
 * Taps on the country go to the presenter's onClick, each zip edit is sent back through setZip,
 * and focus on either view is reported for flow counting. bindPresenter fills in the country text,
 * the zip text and hint, and the zip input type.
 */
package com.meldelix.words2.ui.editprofile.viewholders;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.ui.common.widget.EditText_Museo;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.utils.TextViewUtils.SimpleTextWatcher;
import com.meldelix.wwf2.free.R;

public class EditProfileCountryViewHolder extends ViewHolder<EditProfileCountryViewHolder.Presenter> {

    public interface Presenter {
        String getText();
        String getZip();
        boolean shouldShowZip();
        void onClick();
        void setZip(@NonNull final String newZip);
        int getZipInputType();
        void countFlowProfile();
        void countFlowProfileZip();
    }

    @BindView(R.id.edit_profile_country)
    TextView mTextViewCountry;

    @BindView(R.id.edit_profile_zip)
    EditText_Museo mEditTextZip;

    public EditProfileCountryViewHolder(ViewGroup parent) {
        super(parent, R.layout.edit_profile_cell_country);

        mTextViewCountry.setOnClickListener(v -> mPresenter.onClick());

        mTextViewCountry.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mPresenter.countFlowProfile();
            }
        });

        mEditTextZip.removeXButton();

        mEditTextZip.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public final void afterTextChanged(final Editable s) {
                // Also fires when setSecondaryText sets the zip text during binding.
                mPresenter.setZip(mEditTextZip.getText().toString());
            }
        });

        mEditTextZip.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mPresenter.countFlowProfileZip();
            }
        });
    }

    @Override
    public void bindPresenter(EditProfileCountryViewHolder.Presenter presenter) {
        super.bindPresenter(presenter);
        setText();
        setSecondaryText();
        setZipInputType();
    }

    private void setText() {
        mTextViewCountry.setText(mPresenter.getText());
    }

    private void setSecondaryText() {
        if (mPresenter.shouldShowZip()) {
            mEditTextZip.setText(mPresenter.getZip());
            mEditTextZip.setHint(getContext().getString(R.string.profile_edit_hint_zip));
        } else {
            // When the zip is hidden, clearing the text also fires the watcher, so the presenter's
            // zip becomes an empty string.
            mEditTextZip.setText("");
            mEditTextZip.setHint("");
        }
    }

    private void setZipInputType() {
        // The country label's typeface is applied after setInputType, so the zip field matches it
        // whatever input type the presenter picks.
        mEditTextZip.setInputType(mPresenter.getZipInputType());
        mEditTextZip.setTypeface(mTextViewCountry.getTypeface());
    }
}
