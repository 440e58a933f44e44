/*
 * Carries one preview reward row's fixed name, image and min/max counts and hands them to
 * MysteryBoxPreviewRewardViewHolder through its Presenter interface, which reads them when
 * binding.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

public class MysteryBoxPreviewRewardPresenter extends RecyclerViewPresenter<Void> implements MysteryBoxPreviewRewardViewHolder.Presenter {

    private int nameResource;
    private int imageResource;
    private int min;
    private int max;

    /**
     * Values are stored unchanged and never checked; the holder reads nameResource as a plurals
     * resource, and a min above max leaves the quantity text empty there.
     */
    public MysteryBoxPreviewRewardPresenter(@StringRes int nameResource, @DrawableRes int imageResource, int min, int max) {
        super(MysteryBoxPreviewRewardViewHolder.class);
        this.nameResource = nameResource;
        this.imageResource = imageResource;
        this.min = min;
        this.max = max;
    }

    @Override
    public int getNameText() {
        return nameResource;
    }

    @Override
    public int getImageResource() {
        return imageResource;
    }

    @Override
    public int getMin() {
        return min;
    }

    @Override
    public int getMax() {
        return max;
    }
}
