/*
 * Binds a vertical simple-stat row: after the base binding it applies the presenter's title, value
 * and position-derived padding, lets the position adjust the layout, then shows or hides a units
 * label.
 */
package com.meldelix.words2.ui.main.myprofile.simplestat;

import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.SimpleStatPresenter2;

public class SimpleStatVerticalViewHolder extends BaseSimpleStatViewHolder<SimpleStatPresenter2> {

    @BindView(R.id.textview_stats_distance_tiles_units)
    TextView mUnitsTextView;

    public SimpleStatVerticalViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.simple_stat_vertical);
    }

    @Override
    public void bindPresenterData(SimpleStatPresenter2 simpleStatPresenter) {
        super.bindPresenterData(simpleStatPresenter);
        setTitle(simpleStatPresenter.getPrimaryTitle());
        setValue(simpleStatPresenter.getValue());
        SimpleStatPresenter.Position position = simpleStatPresenter.getPosition();
        setPadding(position.left, position.top, position.right, position.bottom);
        configureForPosition(position);
        setUnits(simpleStatPresenter.getUnits());
    }

    /**
     * A string id of zero or below hides the label and leaves its old text in place; a positive id
     * shows the label with that string.
     */
    public void setUnits(@StringRes int stringId) {
        boolean hasUnits = stringId > 0;
        mUnitsTextView.setVisibility(hasUnits ? View.VISIBLE : View.GONE);
        if (hasUnits) {
            mUnitsTextView.setText(stringId);
        }
    }
}
