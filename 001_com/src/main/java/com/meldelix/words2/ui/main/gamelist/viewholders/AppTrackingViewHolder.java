/*
 * Game-list cell view holder for the app-tracking entry, with a fixed icon and two actions: a tap
 * on the cell container calls handleCellClicked and a tap on the close button calls
 * handleAppTrackingCellCloseClicked on the bound presenter.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf2.free.R;

public class AppTrackingViewHolder extends ClickableViewHolder<AppTrackingViewHolder.Presenter> {
	@BindView(R.id.imageview_common_section_entry_normal_avatar)
	ImageView mImageViewAvatar;
	
	public AppTrackingViewHolder(final ViewGroup container) {
		super(container, R.layout.new_section_entry_track_apps);
		// The icon is fixed, so it is set once here rather than on each bind.
		mImageViewAvatar.setImageResource(R.drawable.gameslist_app_tracking_icon);
	}

	@Override
	public void onContainerClicked() {
		mPresenter.handleCellClicked();
	}
	
	@OnClick(R.id.button_common_section_entry_normal_close_app_tracking)
	public void onCloseClicked(final View view) {
		mPresenter.handleAppTrackingCellCloseClicked();
	}
	
	public interface Presenter {
		public void handleCellClicked();
		public void handleAppTrackingCellCloseClicked();
	}
}
