/*
 * Binds a horizontal simple stat: title, value, padding from the cell's position, and a secondary
 * title string resource.
 */
package com.meldelix.words2.myprofile.ui;


import com.meldelix.words2.ui.main.myprofile.Position;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;

import com.meldelix.wwf2.free.R;

public class SimpleStatHorizontalViewHolder extends BaseSimpleStatViewHolder<SimpleStatHorizontalViewHolder.SimpleStatHorizontalData> {
    @BindView(R.id.simple_stat_secondary_title)
    TextView mSecondaryTitleTextView;

    public SimpleStatHorizontalViewHolder(ViewGroup parent) {
        super(parent, R.layout.simple_stat_horizontal);
    }

    /**
     * The base binding runs first. Then come title and value, then padding from the position's
     * four margins and the base class's position setup, and the secondary title last.
     */
    @Override
    public void bindPresenterData(SimpleStatHorizontalData data) {
        super.bindPresenterData(data);
        setTitle(data.getPrimaryTitle());
        setValue(data.getValue());
        SimpleStatPresenter.Position position = data.getPosition();
        setPadding(position.mLeft, position.mTop, position.mRight, position.mBottom);
        configureForPosition(position);
        setSecondaryTitle(data.getSecondaryTitle());
    }

    /**
     * The id must be a real string resource. setText(int) throws Resources.NotFoundException for
     * an id that does not resolve, including the presenter's default of 0.
     */
    private void setSecondaryTitle(@StringRes int secondaryRes) {
        mSecondaryTitleTextView.setText(secondaryRes);
    }

    interface SimpleStatHorizontalData {
        int getPrimaryTitle();
        float getValue();
        SimpleStatPresenter.Position getPosition();
        int getSecondaryTitle();
    }
}
