/*
 * Fills a default list cell with an icon, a group color stripe and two lines of text taken from
 * its presenter, and forwards taps on the shared click container to that presenter. Binding runs
 * the base binding first and then setup, which reads all four values. onContainerClicked also uses
 * the stored presenter, so a click before any binding has nothing to call.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.meldelix.wwf3.R;

/**
 * Base ViewHolder class for the default table cell view with an icon, a group color and two lines of text.
 */
public class W3DefaultViewHolder extends W3ClickableViewHolder<W3DefaultViewHolder.Presenter> {

    @BindView(R.id.default_cell_view_icon) ImageView mIconImageView;
    @BindView(R.id.default_cell_view_group_color_view) View mCellGroupColorView;
    @BindView(R.id.default_cell_view_textview_primary_text) TextView mPrimaryTextView;
    @BindView(R.id.default_cell_view_textview_secondary_text) TextView mSecondaryTextView;

    public W3DefaultViewHolder(ViewGroup parent) {
        super(parent, R.layout.w3_default_cell_view);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        // setup takes its values from mPresenter rather than from the argument, so it must run
        // after the base binding.
        setup();
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onCellClicked();
    }

    public void setup() {
        mIconImageView.setImageResource(mPresenter.getIconResource());
        // The color resource is resolved against the item view's context, so getCellGroupColor
        // must return a valid color id.
        mCellGroupColorView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), mPresenter.getCellGroupColor()));
        mPrimaryTextView.setText(mPresenter.getTitle());
        mSecondaryTextView.setText(mPresenter.getSubtitle());
    }

    /**
     * Implemented by W3DefaultPresenter; the icon and color getters return resource ids, not
     * resolved values.
     */
    public interface Presenter {
        void onCellClicked();
        @DrawableRes public int getIconResource();
        public String getTitle();
        public String getSubtitle();
        @ColorRes int getCellGroupColor();
    }

}
