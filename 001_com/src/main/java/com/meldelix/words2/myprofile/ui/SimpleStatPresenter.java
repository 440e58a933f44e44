/*
 * Holds the data for one simple stat cell (value, titles, units and position) and serves it to
 * whichever holder its orientation selects. The orientation's holder class goes to the
 * RecyclerViewPresenter base, and both holder data interfaces read the getters here, so one
 * presenter works for either layout. Position turns the cell's place in a row into padding in
 * pixels, read once from dimension resources.
 */
package com.meldelix.words2.myprofile.ui;

import android.content.res.Resources;

import androidx.annotation.StringRes;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Simple stat presenter, designed to display a number with a simple
 * title, also given extra padding for alignment with neighbors
 */

public class SimpleStatPresenter extends RecyclerViewPresenter<Void>
        implements SimpleStatHorizontalViewHolder.SimpleStatHorizontalData,
        SimpleStatVerticalViewHolder.SimpleStatVerticalData {
    private static final int sideMargin;
    private static final int halfSideMargin;
    private static final int verticalMargin;

    static {
        Resources resources = Words2Application.getInstance().getResources();
        sideMargin = (int) (resources.getDimension(R.dimen.profile_simple_stat_side_margin));
        halfSideMargin = (int) (resources.getDimension(R.dimen.profile_simple_stat_side_half_margin));
        verticalMargin = (int) (resources.getDimension(R.dimen.profile_simple_stat_vertical_margin));
    }

    private Position position;
    private float value;
    @StringRes private int primaryTitleRes;
    @StringRes private int secondaryTitleRes;
    /**
     * Resource ids stay 0 until set. The vertical holder hides its units line when this is 0.
     */
    @StringRes private int unitsRes;

    @Inject
    public SimpleStatPresenter(Orientation orientation) {
        super(orientation.mViewHolderType);

        // Starts as NONE, which adds no padding until setPosition is called.
        position = Position.NONE;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public void setPrimaryTitle(@StringRes int titleRes) {
        this.primaryTitleRes = titleRes;
    }

    public void setSecondaryTitle(@StringRes int resId) {
        this.secondaryTitleRes = resId;
    }

    public void setUnits(@StringRes int unitsRes) {
        this.unitsRes = unitsRes;
    }

    public void setValue(float value) {
        this.value = value;
    }

    @Override
    public int getPrimaryTitle() {
        return primaryTitleRes;
    }

    @Override
    public float getValue() {
        return value;
    }

    @Override
    public Position getPosition() {
        return position;
    }

    @Override
    public int getUnits() {
        return unitsRes;
    }

    @Override
    public int getSecondaryTitle() {
        return secondaryTitleRes;
    }


    /**
     * Each orientation names the holder class that the constructor passes to the base presenter.
     */
    public enum Orientation {
        HORIZONTAL(SimpleStatHorizontalViewHolder.class),
        VERTICAL(SimpleStatVerticalViewHolder.class);

        public final Class<? extends ViewHolder> mViewHolderType;

        Orientation(Class<? extends ViewHolder> viewHolderType) {
            mViewHolderType = viewHolderType;
        }
    }

    /**
     * Padding for a cell by where it sits in a row: outer edges get sideMargin, edges next to a
     * neighbour get halfSideMargin, and top and bottom get verticalMargin. With 16 px and 8 px, a
     * LEFT cell followed by a RIGHT cell has 16 px at both outer edges and 8 + 8 = 16 px between
     * them.
     */
    public enum Position {
        LEFT(sideMargin, verticalMargin,
                halfSideMargin, verticalMargin),
        RIGHT(halfSideMargin, verticalMargin,
                sideMargin, verticalMargin),
        MIDDLE(halfSideMargin, verticalMargin,
                halfSideMargin, verticalMargin),
        SOLO(sideMargin, verticalMargin,
                sideMargin, verticalMargin),
        NONE(0, 0, 0, 0);

        public final int mLeft;
        public final int mTop;
        public final int mRight;
        public final int mBottom;

        Position(int left, int top, int right, int bottom) {
            mLeft = left;
            mTop = top;
            mRight = right;
            mBottom = bottom;
        }
    }
}
