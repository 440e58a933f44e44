/*
 * Draws a left and right toggle pair and reports taps to its presenter as index 0 or 1. On bind it
 * reads the selected index and both typeface resources, then styles each side. The selected side
 * gets the on color, no background and the on typeface. The other side gets the off color, its own
 * off background and the off typeface.
 */
package com.meldelix.words2.myprofile.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.common.typeface.TypefaceCache;
import com.meldelix.wwf2.free.R;

public class ProfileToggleViewHolder
        extends ViewHolder<ProfileToggleViewHolder.Presenter>
{
    @BindView(R.id.textview_stats_one_toggle_left)
    TextView mLeftToggle;

    @BindView(R.id.textview_stats_one_toggle_right)
    TextView mRightToggle;

    public ProfileToggleViewHolder(ViewGroup parent)
    {
        super(parent, R.layout.profile_toggle_view);
    }

    @Override
    public void bindPresenterData(Presenter presenter)
    {
        super.bindPresenterData(presenter);
        this.setSelectedToggle(presenter.getSelectedToggle(), presenter.getOnTypeface(), presenter.getOffTypeface());
    }

    private void setSelectedToggle(int selectedToggle, @StringRes int onTypeface, @StringRes int offTypeface)
    {
        // Only 0 selects the left side; 1, -1 or 5 all select the right. For selectedToggle 1, the
        // left side gets toggle_left_off and the off typeface, and the right side gets a cleared
        // background and the on typeface.
        boolean leftIsOn = selectedToggle == 0;
        this.setupToggle(mLeftToggle, leftIsOn, R.drawable.toggle_left_off, leftIsOn ? onTypeface : offTypeface);
        this.setupToggle(mRightToggle, !leftIsOn, R.drawable.toggle_right_off, leftIsOn ? offTypeface : onTypeface);
    }

    private void setupToggle(TextView toggleView, boolean isOn, @DrawableRes int offBackgroundId, @StringRes int typefaceId)
    {
        // The text color is picked by state from either the stats_toggle_on or the
        // stats_toggle_off resource.
        toggleView.setTextColor(this.itemView.getResources().getColor(isOn ? R.color.stats_toggle_on : R.color.stats_toggle_off));
        if (isOn)
        {
            // The selected side drops its background entirely, so only the unselected side shows a
            // drawable.
            toggleView.setBackground(null);
        }
        else
        {
            toggleView.setBackgroundResource(offBackgroundId);
        }
        // The typeface string resource is resolved to its text, and TypefaceCache is asked for a
        // typeface by that name.
        toggleView.setTypeface(TypefaceCache.get(this.itemView.getContext(), this.itemView.getContext().getString(typefaceId)));

    }

    @OnClick(R.id.textview_stats_one_toggle_left)
    void onLeftToggleClicked()
    {
        if (mPresenter != null)
        {
            // Reports index 0, which matches the selectedToggle value that marks the left side as
            // on.
            mPresenter.onToggleClicked(0);
        }
    }

    @OnClick(R.id.textview_stats_one_toggle_right)
    void onRightToggleClicked()
    {
        if (mPresenter != null)
        {
            // Reports index 1; the presenter passes it on unchanged to its interactor.
            mPresenter.onToggleClicked(1);
        }
    }

    public interface Presenter
    {
        void onToggleClicked(int toggle);

        int getSelectedToggle();

        @StringRes
        int getOnTypeface();

        @StringRes
        int getOffTypeface();
    }
}
