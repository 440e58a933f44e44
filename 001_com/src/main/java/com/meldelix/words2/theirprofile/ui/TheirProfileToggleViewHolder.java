/*
 * Draws the three-way stats toggle row and reports taps by index. On bind it reads the selected
 * index from the presenter and restyles all three text views at once. As a result exactly one view
 * looks selected, or none for an index outside 0 to 2. Each click handler passes its fixed index
 * to the presenter, which decides what happens next.
 */
package com.meldelix.words2.theirprofile.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.common.typeface.TypefaceCache;
import com.meldelix.wwf2.free.R;

public class TheirProfileToggleViewHolder extends ViewHolder<TheirProfileToggleViewHolder.Presenter> {

    /**
     * These indices are shared with TheirProfileTogglePresenter, which switches on the first two
     * and treats any other value as the right-hand choice.
     */
    static final int LEFT_TOGGLE_INDEX = 0;
    static final int CENTER_TOGGLE_INDEX = 1;
    static final int RIGHT_TOGGLE_INDEX = 2;

    public interface Presenter {
        void onToggleClicked(int index);
        int getSelectedToggle();
    }

    @BindView(R.id.textview_stats_vs_toggle_left)
    TextView mLeftToggle;

    @BindView(R.id.textview_stats_vs_toggle_center)
    TextView mCenterToggle;

    @BindView(R.id.textview_stats_vs_toggle_right)
    TextView mRightToggle;

    public TheirProfileToggleViewHolder(ViewGroup parent) {
        super(parent, R.layout.their_profile_toggle_view);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        setSelectedToggle(presenter.getSelectedToggle());
    }

    /**
     * For example, toggle 1 selects only the center view: it gets the selected font, the on color
     * and no background. The left and right views get the unselected font, the off color and their
     * own off drawables.
     */
    private void setSelectedToggle(int toggle) {
        boolean isLeftToggleSelected = toggle == LEFT_TOGGLE_INDEX;
        boolean isCenterToggleSelected = toggle == CENTER_TOGGLE_INDEX;
        boolean isRightToggleSelected = toggle == RIGHT_TOGGLE_INDEX;

        int selectedFontStringRes = R.string.their_profile_toggle_selected_typeface;
        int unselectedFontStringRes = R.string.their_profile_toggle_unselected_typeface;

        setupToggle(
                mLeftToggle,
                isLeftToggleSelected,
                R.drawable.toggle_left_off,
                isLeftToggleSelected ? selectedFontStringRes : unselectedFontStringRes
        );
        setupToggle(
                mCenterToggle,
                isCenterToggleSelected,
                R.drawable.toggle_center_off,
                isCenterToggleSelected ? selectedFontStringRes : unselectedFontStringRes
        );
        setupToggle(
                mRightToggle,
                isRightToggleSelected,
                R.drawable.toggle_right_off,
                isRightToggleSelected ? selectedFontStringRes : unselectedFontStringRes
        );
    }

    /**
     * Selection is shown three ways: by text color, by removing the background rather than
     * swapping in an on drawable, and by a typeface whose name is read from a string resource and
     * loaded through TypefaceCache. Every call sets all three, so a recycled view keeps no style
     * from its previous bind.
     */
    private void setupToggle(TextView toggleView, boolean selected, @DrawableRes int defaultBgRes, @StringRes int fontTypefaceRes) {
        int textColorRes = selected ? R.color.stats_toggle_on : R.color.stats_toggle_off;
        toggleView.setTextColor(ContextCompat.getColor(getContext(), textColorRes));

        if (selected) {
            toggleView.setBackground(null);
        } else {
            toggleView.setBackgroundResource(defaultBgRes);
        }

        toggleView.setTypeface(TypefaceCache.get(getContext(), getContext().getString(fontTypefaceRes)));
    }

    @OnClick(R.id.textview_stats_vs_toggle_left)
    void onLeftToggleClicked() {
        if (mPresenter != null) {
            mPresenter.onToggleClicked(LEFT_TOGGLE_INDEX);
        }
    }

    @OnClick(R.id.textview_stats_vs_toggle_center)
    void onCenterToggleClicked() {
        if (mPresenter != null) {
            mPresenter.onToggleClicked(CENTER_TOGGLE_INDEX);
        }
    }

    @OnClick(R.id.textview_stats_vs_toggle_right)
    void onRightToggleClicked() {
        if (mPresenter != null) {
            mPresenter.onToggleClicked(RIGHT_TOGGLE_INDEX);
        }
    }
}
