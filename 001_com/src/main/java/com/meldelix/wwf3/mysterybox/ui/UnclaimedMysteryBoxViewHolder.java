/*
 * Binds one list cell to a presenter that supplies an icon, a plural text resource, a count and a
 * text color, and forwards taps on the cell's root view to the presenter's claim handler.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.PluralsRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.R;

public class UnclaimedMysteryBoxViewHolder extends ViewHolder<UnclaimedMysteryBoxViewHolder.Presenter> {
    public interface Presenter {
        @DrawableRes
        int getIconResId();

        @PluralsRes
        int getText();
        int getNumUnclaimedMysteryBoxes();

        @ColorRes
        int getTextColor();

        void onClaimClicked();
    }

    @BindView(R.id.reward_animation_view)
    LottieAnimationView mRewardView;

    @BindView(R.id.reward_tv)
    TextView mText;

    public UnclaimedMysteryBoxViewHolder(ViewGroup parentView) {
        super(parentView, R.layout.mystery_box_reward_cell);
    }

    @Override
    public void bindPresenterData(Presenter data) {
        super.bindPresenterData(data);
        // The icon is set on the Lottie view as a static image resource.
        mRewardView.setImageResource(data.getIconResId());
        int numUnclaimedMysteryBoxes = data.getNumUnclaimedMysteryBoxes();
        // The count both picks the plural form and fills its format argument. In English, a count
        // of 1 uses the singular form, and a count of 3 uses the plural form with the number 3.
        mText.setText(getContext().getResources().getQuantityString(data.getText(), numUnclaimedMysteryBoxes, numUnclaimedMysteryBoxes));
        // getTextColor returns a color resource id, so it is resolved against the cell's context
        // here.
        mText.setTextColor(ContextCompat.getColor(getContext(), data.getTextColor()));
    }

    @OnClick(R.id.cell_root_view)
    void onRewardCellClicked() {
        mPresenter.onClaimClicked();
    }
}
