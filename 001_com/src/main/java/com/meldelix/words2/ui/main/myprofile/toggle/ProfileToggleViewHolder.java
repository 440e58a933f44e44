/*
 * Renders a left/right toggle from its presenter and reports taps back to it as index 0 for left
 * and 1 for right. On bind, the selected index decides which side is drawn as active; text color,
 * background and typeface are set on both sides every time, so rebinding a recycled row leaves no
 * stale styling.
 */
package com.meldelix.words2.ui.main.myprofile.toggle;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.utils.TypefaceCache;
import com.meldelix.wwf2.free.R;

/**
 * Shows a LEFT and RIGHT style toggle.
 */
public class ProfileToggleViewHolder extends ViewHolder<ProfileToggleViewHolder.Presenter> {
    @BindView(R.id.textview_stats_one_toggle_left)
    TextView mLeftToggle;

    @BindView(R.id.textview_stats_one_toggle_right)
    TextView mRightToggle;

    public ProfileToggleViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.profile_toggle_view);
    }

    @Override
    public void bindPresenterData(final Presenter presenter) {
        super.bindPresenterData(presenter);
        setSelectedToggle(presenter.getSelectedToggle(), presenter.getOnTypeface(), presenter.getOffTypeface());
    }

    /**
     * Only 0 selects the left side; any other value selects the right. The second argument goes to
     * the selected side and the third to the other, so with index 1 the right text gets the on
     * typeface while the left gets the off typeface and the left-off drawable.
     */
    private void setSelectedToggle(int togglePosition, @StringRes int normalTypeface, @StringRes int selectedTypeface) {
        boolean isLeftToggleSelected = togglePosition == 0;
        setupToggle(mLeftToggle, isLeftToggleSelected, R.drawable.toggle_left_off, isLeftToggleSelected ? normalTypeface : selectedTypeface);
        setupToggle(mRightToggle, !isLeftToggleSelected, R.drawable.toggle_right_off, isLeftToggleSelected ? selectedTypeface : normalTypeface);
    }

    private void setupToggle(TextView toggle, boolean isToggleSelected, @DrawableRes int toggleDrawable, @StringRes int desiredTypeface) {
        toggle.setTextColor(itemView.getResources().getColor(isToggleSelected ? R.color.stats_toggle_on : R.color.stats_toggle_off));
        if (isToggleSelected) {
            toggle.setBackground(null);
        } else {
            toggle.setBackgroundResource(toggleDrawable);
        }
        // The typeface argument is a string resource id; its text is the name looked up in
        // TypefaceCache.
        toggle.setTypeface(TypefaceCache.get(itemView.getContext(),  itemView.getContext().getString(desiredTypeface)));
    }

    @OnClick(R.id.textview_stats_one_toggle_left)
    void onLeftToggleClicked() {
        // Taps before a presenter is bound are ignored.
        if (mPresenter != null) {
            mPresenter.onToggleClicked(0);
        }
    }

    @OnClick(R.id.textview_stats_one_toggle_right)
    void onRightToggleClicked() {
        if (mPresenter != null) {
            mPresenter.onToggleClicked(1);
        }
    }

    public interface Presenter {
        void onToggleClicked(int i);

        /**
         * Which toggle is selected, 0 being left, 1 being right.
         */
        int getSelectedToggle();

        @StringRes
        int getOnTypeface();

        @StringRes
        int getOffTypeface();
    }
}
