/*
 * Wires AppTrackingViewHolder's avatar field and close button to their views after the base
 * binding has set up the clickable container, and undoes both in unbind.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class AppTrackingViewHolder_ViewBinding<T extends AppTrackingViewHolder> extends ClickableViewHolder_ViewBinding<T> {
	@UiThread
	public AppTrackingViewHolder_ViewBinding(final T target, final View source) {
		super(target, source);
		target.mImageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageview_common_section_entry_normal_avatar, "field 'mImageViewAvatar'", ImageView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.button_common_section_entry_normal_close_app_tracking, "method 'onCloseClicked'");
		this.closeButton = view;
		// The debouncing listener forwards close taps to onCloseClicked with the tapped view.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View p0) {
				target.onCloseClicked(p0);
			}
		});
	}
	
	@Override
	public void unbind() {
		// Read target before super.unbind, which clears the shared target field and throws if the
		// bindings were already cleared.
		T target = this.target;
		super.unbind();
		target.mImageViewAvatar = null;

		this.closeButton.setOnClickListener(null);
		this.closeButton = null;
	}

	private View closeButton;
}
