package com.meldelix.words2.common.recyclerview;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf2.free.R;

/**
 * This presenter wraps around the DefaultViewHolder.
 */
public abstract class DefaultPresenter<T> extends RecyclerViewPresenter<T> implements DefaultViewHolder.Presenter {
    /**
     * Only Partial shows the separator in DefaultViewHolder; None hides it.
     */
    public enum Divider {
        None,
        Partial,
    }

    /**
     * These defaults apply until a setter changes them; each value is a resource id, not a pixel
     * or color value.
     */
    private @DrawableRes int mBackgroundResource = R.drawable.gameslist_default_cell_bg;
    private @ColorRes int mTitleTextColor = R.color.gameslist_default_cell_title_text_color;
    private @ColorRes int mSubtitleTextColor = R.color.gameslist_default_cell_subtitle_text_color;
    private Divider mDivider = Divider.None;
    private @DimenRes int mImagePadding = R.dimen.gameslist_default_cell_icon_padding;
    private @DimenRes int mTitleTextSize = R.dimen.default_view_holder_title_text_size;

    public void setDivider(Divider divider) {
        this.mDivider = divider;
    }

    @Override
    public Divider getDivider() {
        return mDivider;
    }

    public void setBackgroundResource(@DrawableRes int backgroundResource) {
        this.mBackgroundResource = backgroundResource;
    }

    @Override
    public int getIconResource() { return mIconResource; }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitleTextColor(@ColorRes int titleTextColor) {
        this.mTitleTextColor = titleTextColor;
    }

    @Override
    public int getTitleTextColor() {
        return mTitleTextColor;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitleTextColor(@ColorRes int subtitleTextColor) {
        this.mSubtitleTextColor = subtitleTextColor;
    }

    @Override
    public int getSubtitleTextColor() {
        return mSubtitleTextColor;
    }

    @Override
    public int getBackgroundResource() {
        return mBackgroundResource;
    }

    public void setImagePadding(@DimenRes int imagePadding) {
        this.mImagePadding = imagePadding;
    }

    @Override
    public int getImagePadding() {
        return mImagePadding;
    }

    public void setTitleTextSize(@DimenRes int titleTextSize) {
        this.mTitleTextSize = titleTextSize;
    }

    @Override
    public int getTitleTextSize() {
        return mTitleTextSize;
    }

    /**
     * The avatar size depends on the device type and is read on every call, not stored.
     */
    @Override
    public int getAvatarSize() {
        if (Words2Application.getInstance().isTablet()) {
            return Words2UXMetrics.cellAvatarSizeTablet;
        }
        return Words2UXMetrics.cellAvatarSizePhone;
    }

    /**
     * Subclasses must handle the tap; DefaultViewHolder forwards container clicks here.
     */
    @Override
    public abstract void onCellClicked();
}
