package com.meldelix.wwf3.common.recyclerview;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf3.R;

/**
 * Abstract class responsible for binding a ViewHolder to have a cell container so the user
 * can click the whole cell.
 * The containing view's click listener will pass the click input to {@link #onContainerClicked()}.
 *
 * @param <T> The data type {@link RecyclerViewPresenter} which contains the data this ViewHolder needs to bind
 *            to its views
 */
public abstract class ClickableViewHolder<T> extends ViewHolder<T>
{
    @BindView(R.id.cell_click_viewgroup) public ViewGroup mBaseContainer;

    /**
     * The layout must contain a ViewGroup with id cell_click_viewgroup, or binding fails.
     */
    public ClickableViewHolder(final ViewGroup parent, @LayoutRes final int layoutResId)
    {
        super(parent, layoutResId);
    }

    /**
     * Called for clicks anywhere on the cell container; subclasses route it to their presenter.
     */
    @OnClick(R.id.cell_click_viewgroup)
    public abstract void onContainerClicked();
}
