/*
 * Base presenter for DefaultViewHolder cells. It holds the cell's styling as mutable fields with
 * default resource ids, and exposes them through the DefaultViewHolder.Presenter getters.
 * Subclasses change a style with the setters before the holder binds, and they only have to
 * implement onCellClicked. The title, subtitle and icon values come from fields declared in
 * RecyclerViewPresenter.
 */
package com.meldelix.wwf3.common.recyclerview;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.Words2UXMetrics;

public abstract class DefaultPresenter<T> extends RecyclerViewPresenter<T> implements DefaultViewHolder.Presenter {

    /**
     * DefaultViewHolder shows its separator only for Partial. None hides it.
     */
    public enum Divider{
        None, Partial
    }

    /**
     * Each resource field starts with a default cell look. A setter call overrides it for this
     * presenter only, and the new value applies on the next bind.
     */
    @DrawableRes
    public int backgroundResource = R.drawable.gameslist_default_cell_bg;

    @Override
    public @DrawableRes int getBackgroundResource() {
        return backgroundResource;
    }

    public void setBackgroundResource(@DrawableRes int backgroundResource) {
        this.backgroundResource = backgroundResource;
    }

    @ColorRes
    public int titleTextColor = R.color.gameslist_default_cell_title_text_color;

    @Override
    public @ColorRes int getTitleTextColor() {
        return titleTextColor;
    }

    public void setTitleTextColor(@ColorRes int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }


    @ColorRes
    public int subtitleTextColor = R.color.gameslist_default_cell_subtitle_text_color;

    @Override
    public @ColorRes int getSubtitleTextColor() {
        return subtitleTextColor;
    }

    public void setSubtitleTextColor(@ColorRes int subtitleTextColor) {
        this.subtitleTextColor = subtitleTextColor;
    }

    public Divider divider = Divider.None;
    @Override
    public Divider getDivider() { return divider; }
    public void setDivider(Divider divider) {
        this.divider = divider;
    }

    @DimenRes
    public int imagePadding = R.dimen.gameslist_default_cell_icon_padding;
    @Override
    public @DimenRes int getImagePadding() { return imagePadding; }
    public void setImagePadding(@DimenRes int imagePadding) {
        this.imagePadding = imagePadding;
    }

    @DimenRes
    public int titleTextSize = R.dimen.default_view_holder_title_text_size;

    @Override
    public @DimenRes int getTitleTextSize() {
        return titleTextSize;
    }

    public void setTitleTextSize(@DimenRes int titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

    @Override
    public @DrawableRes int getIconResource() {
        // iconResource is not declared here. It is inherited from RecyclerViewPresenter, and
        // DefaultViewHolder uses it both for the avatar resource and for getDrawable.
        return iconResource;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getAvatarSize() {
        // The avatar size depends on the device type: tablets get the larger metric.
        // DefaultViewHolder uses this value for both the avatar's width and its height.
        return Words2Application.getInstance().isTablet() ? Words2UXMetrics.seventyDpAlt : Words2UXMetrics.fortyFiveDpAlt;
    }

    /**
     * Called from DefaultViewHolder.onContainerClicked when the whole cell is tapped.
     */
    @Override
    public abstract void onCellClicked();
}
