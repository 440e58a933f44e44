/*
 * Base presenter for section header cells. It chooses which ViewHolder class renders the header
 * and holds the title and up to two header buttons. The HeaderStyle enum maps each style to its
 * holder class. Constructors take that class directly, take a style, or load the title from a
 * string resource and use the default holder. Subclasses set the buttons, and the getters hide
 * them by returning null while the device reports no connection.
 */
package com.meldelix.words2.common.recyclerview;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.smsinvite.SmsInviteHeaderViewHolder;
import com.meldelix.wwf2.free.R;

public abstract class HeaderPresenter<T> extends RecyclerViewPresenter<T> implements HeaderViewHolder.Presenter {

    private HeaderCellButton   buttonOne;
    private HeaderCellButton   buttonTwo;

    public HeaderPresenter() {
        // Uses the default style, which leaves the title null.
        this(HeaderStyle.DEFAULT);
    }

    public HeaderPresenter(@StringRes int titleRes) {
        super(HeaderViewHolder.class);
        // context is read inside the constructor, so it must already be set by the superclass
        // constructor.
        this.title = context.getString(titleRes);
    }

    /**
     * This constructor does not set HeaderPresenter.this.title.
     */
    public HeaderPresenter(Class<? extends ViewHolder> viewHolderType) {
        super(viewHolderType);
    }

    public HeaderPresenter(@NonNull HeaderStyle style) {
        super(style.getViewHolderType());
        // Explicitly null here; the two-argument constructor overwrites it afterwards.
        this.title = null;
    }

    public HeaderPresenter(@NonNull HeaderStyle style, String title) {
        this(style);
        HeaderPresenter.this.title = title;
    }

    @Override
    public HeaderCellButton getButtonOne() {
        // Checked on each call and the stored button is kept, so it is returned again once the
        // device is connected.
        if (!Words2Application.getInstance().getConnectivityManager().isConnected()) {
            return null;
        }
        return this.buttonOne;
    }

    @Override
    public HeaderCellButton getButtonTwo() {
        if (!Words2Application.getInstance().getConnectivityManager().isConnected()) {
            return null;
        }
        return this.buttonTwo;
    }

    protected void setHeaderButtonOne(HeaderCellButton button) {
        this.buttonOne = button;
    }

    protected void setHeaderButtonTwo(HeaderCellButton button) {
        this.buttonTwo = button;
    }

    /**
     * Unlike the offline check, this drops the stored buttons until a subclass sets them again.
     */
    public void clearHeaderButtons() {
        buttonOne = null;
        buttonTwo = null;
    }


    /**
     * A no-op default, so a button click does nothing unless a subclass overrides this.
     */
    @Override
    public void handleButtonOneClick() {

    }

    @Override
    public void handleButtonTwoClick() {

    }

    @Override
    public String getTitle() {
        return HeaderPresenter.this.title;
    }

    public enum HeaderStyle {
        DEFAULT(HeaderViewHolder.class),
        SMS_INVITE(SmsInviteHeaderViewHolder.class);

        private Class<? extends ViewHolder> mViewHolderType;

        HeaderStyle(@NonNull Class<? extends ViewHolder> viewHolderType) {
            this.mViewHolderType = viewHolderType;
        }

        public final Class<? extends ViewHolder> getViewHolderType() {
            return this.mViewHolderType;
        }
    }

    /**
     * Each button has either a text label or an icon, and the unused resource is 0.
     */
    public enum HeaderCellButton {
        EDIT(R.string.gamelist_edit, 0),
        CLOSE(R.string.gamelist_close, 0),
        SETTINGS(0, R.drawable.btn_img_playnow_settings),
        REFRESH(0, R.drawable.btn_img_playnow_refresh),
        DONE(R.string.gamelist_done, 0);

        @StringRes
        public final int mStringRes;
        @DrawableRes
        public final int mDrawableRes;

        HeaderCellButton(int stringRes, int drawableRes) {
            this.mStringRes = stringRes;
            this.mDrawableRes = drawableRes;
        }

    }


}
