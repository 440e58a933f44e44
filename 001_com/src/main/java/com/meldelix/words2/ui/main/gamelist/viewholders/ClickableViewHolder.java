/*
 * Base for game-list view holders whose whole cell, the view with id cell_click_viewgroup, takes
 * taps; subclasses handle a tap in onContainerClicked and can style that container through
 * mBaseContainer.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf2.free.R;

public abstract class ClickableViewHolder<T> extends ViewHolder<T> {
	@BindView(R.id.cell_click_viewgroup)
	protected ViewGroup mBaseContainer;
	
	public ClickableViewHolder(final ViewGroup container, final @LayoutRes int resourceId) {
		super(container, resourceId);
	}
	
	@OnClick(R.id.cell_click_viewgroup)
	public abstract void onContainerClicked();
}
