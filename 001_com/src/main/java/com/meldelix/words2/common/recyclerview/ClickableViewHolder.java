package com.meldelix.words2.common.recyclerview;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf2.free.R;

/**
 * Abstract ViewHolder class that handles a click event within the cell_click_viewgroup view to which
 * all subclasses should generally attach their views,
 */
public abstract class ClickableViewHolder<T> extends ViewHolder<T> {

    @BindView(R.id.cell_click_viewgroup)
    protected ViewGroup mBaseContainer;

    /**
     * The layout given here has to contain cell_click_viewgroup, because binding treats it as a
     * required view.
     */
    public ClickableViewHolder(final ViewGroup viewGroup, @LayoutRes int layoutResId) {
        super(viewGroup, layoutResId);
    }

    /**
     * ButterKnife binds this handler to the container view, so subclasses must include a view with
     * this id in their layout or binding fails.
     */
    @OnClick(R.id.cell_click_viewgroup)
    public abstract void onContainerClicked();
}
