package com.meldelix.words2.ui.main.gamelist.celldata;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.viewholders.DefaultViewHolder$Presenter;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

/**
 * Base for list cells with an icon, title and subtitle. Styling defaults come from resources, and
 * subclasses set iconResource, title and subtitle.
 */
public abstract class DefaultPresenter<T> extends RecyclerViewPresenter<T> implements DefaultViewHolder$Presenter {

    @DrawableRes
    private int backgroundResource = R.drawable.gameslist_default_cell_bg;
    @ColorRes
    private int titleTextColor = R.color.gameslist_default_cell_title_text_color;
    @ColorRes
    private int subtitleTextColor = R.color.gameslist_default_cell_subtitle_text_color;
    /**
     * Cells start without a divider unless setDivider is called.
     */
    private DefaultPresenter$Divider divider = DefaultPresenter$Divider.None;
    @DimenRes
    private int imagePadding = R.dimen.gameslist_default_cell_icon_padding;
    @DimenRes
    private int titleTextSize = R.dimen.default_view_holder_title_text_size;

    public void setDivider(DefaultPresenter$Divider divider) {
        this.divider = divider;
    }

    @Override
    public DefaultPresenter$Divider getDivider() {
        return this.divider;
    }

    public void setBackgroundResource(@DrawableRes int resource) {
        this.backgroundResource = resource;
    }

    @Override
    public int getIconResource() {
        return iconResource;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitleTextColor(@ColorRes int color) {
        titleTextColor = color;
    }

    @Override
    public int getTitleTextColor() {
        return titleTextColor;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitleTextColor(@ColorRes int color) {
        subtitleTextColor = color;
    }

    @Override
    public int getSubtitleTextColor() {
        return subtitleTextColor;
    }

    @Override
    public int getBackgroundResource() {
        return backgroundResource;
    }

    public void setImagePadding(@DimenRes int padding) {
        imagePadding = padding;
    }

    @Override
    public int getImagePadding() {
        return imagePadding;
    }

    public void setTitleTextSize(@DimenRes int textSize) {
        titleTextSize = textSize;
    }

    @Override
    public int getTitleTextSize() {
        return titleTextSize;
    }

    @Override
    public int getAvatarSize() {
        // Tablets use the larger 70-width icon metric; other devices use the 45-width metric.
        return Words2Application.getInstance().isTablet() ? Words2UXMetrics.icon70Width : Words2UXMetrics.icon45Width;
    }

    /**
     * Redeclared abstract so every concrete cell must handle its own click.
     */
    @Override
    public abstract void onCellClicked();

}
