/*
 * Binds a vertical simple stat: title, value, padding from the cell's position, and an optional
 * units line.
 */
package com.meldelix.words2.myprofile.ui;


import com.meldelix.words2.ui.main.myprofile.Position;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;

import com.meldelix.wwf2.free.R;

public class SimpleStatVerticalViewHolder extends BaseSimpleStatViewHolder<SimpleStatVerticalViewHolder.SimpleStatVerticalData> {

    @BindView(R.id.textview_stats_distance_tiles_units)
    TextView mUnitsTextView;

    public SimpleStatVerticalViewHolder(ViewGroup parent) {
        super(parent, R.layout.simple_stat_vertical);
    }

    /**
     * The base binding runs first. Then come title and value, padding and position setup, and the
     * units line last.
     */
    @Override
    public void bindPresenterData(SimpleStatVerticalData data) {
        super.bindPresenterData(data);
        setTitle(data.getPrimaryTitle());
        setValue(data.getValue());
        SimpleStatPresenter.Position position = data.getPosition();
        setPadding(position.mLeft, position.mTop, position.mRight, position.mBottom);
        configureForPosition(position);
        setUnits(data.getUnits());
    }

    /**
     * Any id above 0 counts as units and is shown. A value of 0, the presenter's default, hides
     * the line with GONE so it takes no space and its old text is left untouched.
     */
    public void setUnits(@StringRes int unitsRes) {
        final boolean hasUnits = unitsRes > 0;
        mUnitsTextView.setVisibility(hasUnits ? View.VISIBLE : View.GONE);
        if (hasUnits) {
            mUnitsTextView.setText(unitsRes);
        }

    }

    interface SimpleStatVerticalData {
        int getPrimaryTitle();
        float getValue();
        SimpleStatPresenter.Position getPosition();
        int getUnits();
    }
}
