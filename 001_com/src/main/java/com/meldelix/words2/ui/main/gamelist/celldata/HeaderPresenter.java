/*
 * Supplies shared header-cell data for the game list: a title, a view holder class chosen by
 * style, and up to two buttons. Subclasses set the buttons, and both are hidden while the device
 * is offline. Button clicks do nothing here unless a subclass overrides the handlers.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.main.gamelist.viewholders.HeaderViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.SmsInviteHeaderViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.wwf2.free.R;

/**
 * Base cell data for gamelist headers
 */
public abstract class HeaderPresenter<T> extends RecyclerViewPresenter<T> implements HeaderViewHolder.Presenter {
    /**
     * Each button has either a text label or an icon, and the other resource id is 0.
     */
    public enum HeaderCellButton {
        EDIT(R.string.gamelist_edit, 0),
        CLOSE(R.string.gamelist_close, 0),
        SETTINGS(0, R.drawable.btn_img_playnow_settings),
        REFRESH(0, R.drawable.btn_img_playnow_refresh),
        DONE(R.string.gamelist_done, 0);

        public final @StringRes int labelRes;
        public final @DrawableRes int iconRes;

        HeaderCellButton(int labelRes, int iconRes) {
            this.labelRes = labelRes;
            this.iconRes = iconRes;
        }
    }


    /**
     * Maps each header style to the view holder class passed to the superclass constructor.
     */
    public enum HeaderStyle {
        DEFAULT(HeaderViewHolder.class),
        SMS_INVITE(SmsInviteHeaderViewHolder.class);

        private Class<? extends ViewHolder> viewHolderType;

        HeaderStyle(Class<? extends ViewHolder> viewHolderType) {
            this.viewHolderType = viewHolderType;
        }

        public final Class<? extends ViewHolder> getViewHolderType() {
            return viewHolderType;
        }
    }

    private HeaderCellButton headerButtonOne;
    private HeaderCellButton headerButtonTwo;

    public HeaderPresenter() {
        this(HeaderStyle.DEFAULT);
    }

    public HeaderPresenter(Class<? extends ViewHolder> viewHolderType) {
        super(viewHolderType);
    }

    /**
     * Clears the inherited title, so a header built from a style alone has no title until one is
     * set.
     */
    public HeaderPresenter(@NonNull HeaderStyle style) {
        super(style.getViewHolderType());
        this.title = null;
    }

    /**
     * Resolves the title string at construction through the inherited context, and always uses the
     * default header view holder.
     */
    public HeaderPresenter(@StringRes int titleRes) {
        super(HeaderViewHolder.class);
        this.title = context.getString(titleRes);
    }

    /**
     * Chains through the style constructor, so the null title set there is then replaced by the
     * given title.
     */
    public HeaderPresenter(@NonNull HeaderStyle style, String title) {
        this(style);
        this.title = title;
    }

    /**
     * Returns null while the device is offline, so no button is shown whatever was set.
     */
    @Override
    public HeaderCellButton getButtonOne() {
        return !Words2Application.getInstance().getConnectivityManager().isConnected() ? null : headerButtonOne;
    }

    /**
     * Same connectivity rule as button one.
     */
    @Override
    public HeaderCellButton getButtonTwo() {
        return !Words2Application.getInstance().getConnectivityManager().isConnected() ? null : headerButtonTwo;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void handleButtonOneClick() {

    }

    @Override
    public void handleButtonTwoClick() {

    }

    protected void setHeaderButtonOne(HeaderCellButton headerButtonOne) {
        this.headerButtonOne = headerButtonOne;
    }

    protected void setHeaderButtonTwo(HeaderCellButton headerButtonTwo) {
        this.headerButtonTwo = headerButtonTwo;
    }

    /**
     * After this, both getters return null even when the device is online, until a subclass sets
     * the buttons again.
     */
    public void clearHeaderButtons() {
        this.headerButtonOne = null;
        this.headerButtonTwo = null;
    }
}
