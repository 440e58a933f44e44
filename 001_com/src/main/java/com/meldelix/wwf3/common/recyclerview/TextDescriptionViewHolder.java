/*
 * A row that shows one UIString in a UIStringTextView, aligned left or centred. On each bind it
 * copies the text and converts the presenter's Alignment into an Android Gravity value.
 */
package com.meldelix.wwf3.common.recyclerview;
import com.meldelix.words2.common.recyclerview.ViewHolder;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.base.uistring.UIString;
import com.meldelix.wwf3.base.uistring.UIStringTextView;

public class TextDescriptionViewHolder extends ViewHolder<TextDescriptionViewHolder.Presenter> {
    public interface Presenter {
        UIString getText();
        Alignment getTextAlignment();
    }

    public enum Alignment {
        /**
         * Suppresses the lint warning for a fixed LEFT gravity, which stays on the left even in
         * right-to-left layouts.
         */
        @SuppressLint("RtlHardcoded")
        LEFT(Gravity.LEFT),
        CENTER(Gravity.CENTER);

        private int gravity;

        Alignment(int gravity) {
            this.gravity = gravity;
        }

        public static int toGravity(Alignment alignment) {
            return alignment.gravity;
        }
    }

    @BindView(R.id.text_description) public UIStringTextView mDescriptionTextView;

    public TextDescriptionViewHolder(ViewGroup parent) {
        super(parent, R.layout.text_description_view);
    }

    @Override
    public void bindPresenterData(TextDescriptionViewHolder.Presenter presenter) {
        super.bindPresenterData(presenter);
        mDescriptionTextView.setText(presenter.getText());
        // Gravity is set again on every bind, so a recycled view never keeps the previous row's
        // alignment.
        mDescriptionTextView.setGravity(Alignment.toGravity(presenter.getTextAlignment()));
    }
}
