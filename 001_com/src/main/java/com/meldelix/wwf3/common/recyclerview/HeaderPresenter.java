/*
 * Base presenter for section header cells. It picks the header view holder class, either through a
 * HeaderStyle or directly, and passes it to RecyclerViewPresenter. It stores the title and up to
 * two header buttons. The getters return no buttons while the device is offline, and the click
 * handlers are no-ops for subclasses to override.
 */
package com.meldelix.wwf3.common.recyclerview;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;

public abstract class HeaderPresenter<T> extends RecyclerViewPresenter<T> implements HeaderViewHolder.Presenter
{
    /**
     * Each style maps to the view holder class that the superclass constructor receives.
     */
    public enum HeaderStyle
    {
        DEFAULT(HeaderViewHolder.class);

        private Class<? extends ViewHolder> mViewHolderType;

        HeaderStyle(Class<? extends ViewHolder> viewHolderType)
        {
            mViewHolderType = viewHolderType;
        }

        public Class<? extends ViewHolder> getViewHolderType()
        {
            return mViewHolderType;
        }
    }

    /**
     * Each button is either a text label or an image. The unused resource is given as 0.
     */
    public enum HeaderCellButton
    {
        EDIT(R.string.gamelist_edit, 0),
        CLOSE(R.string.gamelist_close, 0),
        SETTINGS(0, R.drawable.btn_img_playnow_settings),
        REFRESH(0, R.drawable.btn_img_playnow_refresh),
        DONE(R.string.gamelist_done, 0);

        @StringRes public final int mStringRes;
        @DrawableRes public final int mDrawableRes;
        HeaderCellButton(@StringRes int stringRes, @DrawableRes int drawableRes)
        {
            this.mStringRes = stringRes;
            this.mDrawableRes = drawableRes;
        }
    }

    public HeaderCellButton headerButtonOne;
    public HeaderCellButton headerButtonTwo;

    public HeaderPresenter() {
        this(HeaderStyle.DEFAULT);
    }

    public HeaderPresenter(@NonNull HeaderStyle headerStyle)
    {
        super(headerStyle.getViewHolderType());

        // The title starts as null. The (style, title) constructor overwrites it right after this
        // one runs.
        title = null;
    }

    public HeaderPresenter(@NonNull HeaderStyle headerStyle, String title)
    {
        this(headerStyle);
        this.title = title;
    }

    public HeaderPresenter(Class<? extends ViewHolder> viewHolderClass) {
        super(viewHolderClass);
    }

    /**
     * The string is resolved through the context field declared in RecyclerViewPresenter.
     */
    public HeaderPresenter(@StringRes int titleRes)
    {
        super(HeaderViewHolder.class);

        title = context.getString(titleRes);
    }

    public String getTitle() {
        return title;
    }

    public HeaderCellButton getButtonOne() {
        // When the connectivity manager reports no connection, this returns null without changing
        // the stored button, so the button comes back once the device is connected again.
        if (!Words2Application.getInstance().getConnectivityManager().isConnected()) {
            return null;
        }
        return headerButtonOne;
    }

    public HeaderCellButton getButtonTwo() {
        if (!Words2Application.getInstance().getConnectivityManager().isConnected()) {
            return null;
        }
        return headerButtonTwo;
    }

    public void clearHeaderButtons()
    {
        headerButtonOne = null;
        headerButtonTwo = null;
    }

    public void setHeaderButtonOne(HeaderCellButton buttonOne)
    {
        headerButtonOne = buttonOne;
    }

    public void setHeaderButtonTwo(HeaderCellButton buttonTwo)
    {
        headerButtonTwo = buttonTwo;
    }

    @Override
    public void handleButtonOneClick() {

    }

    @Override
    public void handleButtonTwoClick() {

    }
}
