/*
 * Binds a ClickableViewHolder to its view: it finds the cell_click_viewgroup view, stores it in
 * the holder's mBaseContainer and forwards debounced clicks to onContainerClicked; unbind reverses
 * all of this.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class ClickableViewHolder_ViewBinding<T extends ClickableViewHolder> implements Unbinder {
	protected T target;

	@UiThread
	public ClickableViewHolder_ViewBinding(T target, View view) {
		this.target = target;

		View view2;
		// findRequiredView fails if the layout lacks this id, so every layout used with this
		// holder must contain it.
		view2 = Utils.findRequiredView(view, R.id.cell_click_viewgroup, "field 'mBaseContainer' and method 'onContainerClicked'");
		target.mBaseContainer = Utils.castView(view2, R.id.cell_click_viewgroup, "field 'mBaseContainer'", ViewGroup.class);
		this.clickableView = view2;
		view2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(final View p0) {
				target.onContainerClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws, because the first one sets target to null.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.mBaseContainer = null;

		clickableView.setOnClickListener(null);
		clickableView = null;

		this.target = null;
	}

	private View clickableView;
}
