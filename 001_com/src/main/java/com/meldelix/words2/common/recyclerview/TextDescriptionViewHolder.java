/*
 * Shows a single text cell. It inflates text_description_view, puts the presenter's UIString into
 * the bound UIStringTextView, and sets that view's gravity from the presenter's Alignment.
 * Presenter is the narrow interface the holder reads from, and each Alignment constant carries the
 * Gravity value that is applied at bind time. super.bindPresenterData runs before the text and
 * gravity are set.
 */
package com.meldelix.words2.common.recyclerview;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.words2.base.uistring.UIString;
import com.meldelix.words2.base.uistring.UIStringTextView;
import com.meldelix.wwf2.free.R;

public class TextDescriptionViewHolder extends ViewHolder<TextDescriptionViewHolder.Presenter> {

    @BindView(R.id.text_description)
    UIStringTextView mDescriptionTextView;

    /**
     * LEFT uses absolute Gravity.LEFT rather than START, so the text stays on the left in
     * right-to-left locales; the annotation silences the lint warning about this.
     */
    public enum Alignment {
        @SuppressLint("RtlHardcoded")
        LEFT(Gravity.LEFT),
        CENTER(Gravity.CENTER);

        private int gravity;

        Alignment(int gravity) {
            this.gravity = gravity;
        }
    }

    public interface Presenter {
        Alignment getTextAlignment();
        UIString getText();
    }

    public TextDescriptionViewHolder(ViewGroup parent) {
        super(parent, R.layout.text_description_view);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        mDescriptionTextView.setText(presenter.getText());
        mDescriptionTextView.setGravity(presenter.getTextAlignment().gravity);
    }
}
