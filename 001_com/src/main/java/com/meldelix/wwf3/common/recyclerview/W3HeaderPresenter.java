/*
 * Describes one section header row and hands its settings to W3HeaderViewHolder through that
 * holder's Presenter interface. Callers fill the public resource fields or use the setters, and
 * the holder reads them back on each bind. The holder treats -1 colors and zero identifier or
 * margin resources as unset. The constructors set the title, and the chosen W3HeaderStyle supplies
 * the view-holder class given to the superclass. Both button getters return null while the
 * connectivity manager reports no connection. The click handlers are empty hooks for subclasses.
 */
package com.meldelix.wwf3.common.recyclerview;
import com.meldelix.words2.common.recyclerview.ViewHolder;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.Words2UXMetrics;

public class W3HeaderPresenter<T> extends RecyclerViewPresenter<T> implements W3HeaderViewHolder.Presenter {

    /**
     * Each style maps to the view-holder class that the superclass constructor receives; DEFAULT
     * uses W3HeaderViewHolder.
     */
    public enum W3HeaderStyle {
        DEFAULT(W3HeaderViewHolder.class);

        private Class<? extends ViewHolder> mViewHolderType;

        W3HeaderStyle(Class<? extends ViewHolder> viewHolderType) {
            mViewHolderType = viewHolderType;
        }

        public Class<? extends ViewHolder> getViewHolderType() {
            return mViewHolderType;
        }
    }

    public enum W3HeaderCellButton {
        // Non-zero-value string resource indicates that the header should display a text button.

        EDIT(R.string.gamelist_edit, 0),
        CLOSE(R.string.gamelist_close, 0),

        // Non-zero-value drawable resource indicates that the header should display an image button.

        DELETE(0, R.drawable.button_delete_states),
        SETTINGS(0, R.drawable.button_settings_states),
        REFRESH(0, R.drawable.btn_img_playnow_refresh),
        DONE(R.string.gamelist_done, 0),

        INFO(0, R.drawable.icon_info_store_off);

        /**
         * W3HeaderViewHolder shows the text button when mStringRes is positive, and otherwise the
         * image button loaded from mDrawableRes, so each constant sets only one of the two.
         */
        @StringRes public final int mStringRes;
        @DrawableRes public final int mDrawableRes;

        W3HeaderCellButton(int stringRes, int drawableRes) {
            mStringRes = stringRes;
            mDrawableRes = drawableRes;
        }
    }

    /* Properties of the header that can be set externally */

    public @ColorRes int colorIdentifierResource;
    /**
     * -1 marks the color as unset, and the holder then paints the header container white; any
     * other value is resolved as a color resource.
     */
    public @ColorRes int backgroundColorResource = -1;
    /**
     * -1 leaves the title in the default header text color.
     */
    public @ColorRes int textColorResource = -1;
    /**
     * Zero, the initial value, makes the holder use the default bottom-margin dimension;
     * colorIdentifierResource likewise starts at zero, which hides the color strip until it is
     * set.
     */
    public @DimenRes int marginBottomResource;

    /* Header buttons, null when not shown */

    public W3HeaderCellButton buttonOne;
    public W3HeaderCellButton buttonTwo;

    public W3HeaderPresenter() {
        this(W3HeaderStyle.DEFAULT);
    }

    public W3HeaderPresenter(@NonNull W3HeaderStyle headerStyle) {
        super(headerStyle.getViewHolderType());
        // A null title makes the holder hide its title view.
        title = null;
    }

    public W3HeaderPresenter(@StringRes int headerTitle) {
        super(W3HeaderViewHolder.class);
        // The string resource is resolved to text immediately, through the inherited context.
        title = context.getString(headerTitle);
    }

    public W3HeaderPresenter(@NonNull W3HeaderStyle headerStyle, String headerTitle) {
        // The chained constructor sets the title to null first; the next line then replaces it.
        this(headerStyle);
        title = headerTitle;
    }

    public void clearHeaderButtons() {
        this.buttonOne = null;
        this.buttonTwo = null;
    }

    public void setHeaderButtonOne(W3HeaderCellButton button) {
        this.buttonOne = button;
    }

    public void setHeaderButtonTwo(W3HeaderCellButton button) {
        this.buttonTwo = button;
    }

    public void setColorIdentifier(@ColorRes int color) {
        colorIdentifierResource = color;
    }

    public void setBackgroundColor(@ColorRes int color) {
        backgroundColorResource = color;
    }

    public void setTextColor(@ColorRes int color) {
        textColorResource = color;
    }

    public void setMarginBottom(@DimenRes int dimenResource) { marginBottomResource = dimenResource; }

    // W3HeaderViewHolder.Presenter

    @Override
    public int getEstimatedHeight() {
        return Words2UXMetrics.fortyTwoDp;
    }

    @Override
    public void handleButtonOneClick() {
        // Can be overridden in subclasses as necessary.
    }

    @Override
    public void handleButtonTwoClick() {
        // Can be overridden in subclasses as necessary.
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int colorIdentifier() {
        return colorIdentifierResource;
    }

    @Override
    public int getBackgroundColor() {
        return backgroundColorResource;
    }

    @Override
    public int getTextColor() { return textColorResource; }

    @Override
    public W3HeaderCellButton getButtonOne() {
        // While offline both getters return null, which hides both views of the slot; the stored
        // button is kept and shows again on the next bind once connected.
        if (!Words2Application.getInstance().getConnectivityManager().isConnected()) {
            return null;
        }

        return buttonOne;
    }

    @Override
    public W3HeaderCellButton getButtonTwo() {
        if (!Words2Application.getInstance().getConnectivityManager().isConnected()) {
            return null;
        }

        return buttonTwo;
    }

    @Override
    public @DimenRes int getMarginBottomResource() { return marginBottomResource; }
}
