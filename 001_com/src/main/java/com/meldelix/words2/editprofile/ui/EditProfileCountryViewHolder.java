/*
 * Binds the country row, made of a clickable country label and a zip field. A tap on the label
 * goes to the presenter's onClick, and focus on either view records a profile-flow count. Each zip
 * edit is written back through setZip. On bind the holder pushes enabled state, country text, zip
 * text and hint, and zip input type from the presenter.
 */
package com.meldelix.words2.editprofile.ui;

import android.text.Editable;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.utils.TextViewUtils;
import com.meldelix.wwf3.common.widget.EditText_Museo;
import com.meldelix.wwf2.free.R;

public class EditProfileCountryViewHolder extends ViewHolder<EditProfileCountryViewHolder.Presenter> {

    public interface Presenter {
        boolean isInteractable();
        String getText();
        boolean shouldShowZip();
        String getZip();
        void countFlowProfile();
        void countFlowProfileZip();
        void onClick();
        void setZip(String zip);
        int getZipInputType();
    }

    @BindView(R.id.edit_profile_country)
    TextView mTextViewCountry;
    @BindView(R.id.edit_profile_zip)
    EditText_Museo mEditTextZip;

    public EditProfileCountryViewHolder(ViewGroup parent) {
        super(parent, R.layout.edit_profile_cell_country);

        mTextViewCountry.setOnClickListener((v) -> {
            mPresenter.onClick();
        });
        mTextViewCountry.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus) mPresenter.countFlowProfile();
        });

        mEditTextZip.removeXButton();
        // Fires for each change, including setText during binding, so binding also writes the
        // shown zip back to the presenter.
        mEditTextZip.addTextChangedListener(new TextViewUtils.SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mPresenter.setZip(mEditTextZip.getText().toString());
            }
        });
        mEditTextZip.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus) mPresenter.countFlowProfileZip();
        });
    }

    @Override
    public void bindPresenter(Presenter presenter) {
        super.bindPresenter(presenter);
        setInteractable();
        setText();
        setSecondaryText();
        setZipInputType();
    }

    private void setInteractable() {
        boolean interactable = mPresenter.isInteractable();
        mTextViewCountry.setEnabled(interactable);
        // Both views follow the same interactable flag.
        mEditTextZip.setEnabled(interactable);
    }

    private void setText() {
        mTextViewCountry.setText(mPresenter.getText());
    }

    private void setSecondaryText() {
        // When the zip should not show, the field is emptied and its hint removed instead of the
        // view being hidden. The empty text also reaches setZip through the watcher.
        if(mPresenter.shouldShowZip()) {
            mEditTextZip.setText(mPresenter.getZip());
            mEditTextZip.setHint(getContext().getString(R.string.profile_edit_hint_zip));
        } else {
            mEditTextZip.setText("");
            mEditTextZip.setHint("");
        }
    }

    private void setZipInputType() {
        mEditTextZip.setInputType(mPresenter.getZipInputType());
        // The typeface is applied again after the input type changes, so the zip field keeps the
        // country label's font.
        mEditTextZip.setTypeface(mTextViewCountry.getTypeface());
    }
}
