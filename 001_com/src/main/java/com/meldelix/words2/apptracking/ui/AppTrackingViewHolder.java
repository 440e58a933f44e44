/*
 * View holder for the app-tracking cell. It inflates its layout, sets the tracking icon on the
 * avatar, and forwards taps to its Presenter. The close button goes to the close handler, and a
 * tap on the cell container goes to the cell handler, through the presenter held by the base
 * class.
 */
package com.meldelix.words2.apptracking.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ClickableViewHolder;
import com.meldelix.wwf2.free.R;

public class AppTrackingViewHolder extends ClickableViewHolder<AppTrackingViewHolder.Presenter> {
  @BindView(R.id.imageview_common_section_entry_normal_avatar)
  ImageView mImageViewAvatar;

  public AppTrackingViewHolder(ViewGroup parent) {
    super(parent, R.layout.new_section_entry_track_apps);

    // mImageViewAvatar must already be bound when the super call returns, or this line fails with
    // a null pointer.
    this.mImageViewAvatar.setImageResource(R.drawable.gameslist_app_tracking_icon);
  }

  @OnClick(R.id.button_common_section_entry_normal_close_app_tracking)
  public void onCloseClicked(View view) {
    mPresenter.handleAppTrackingCellCloseClicked();
  }

  @Override
  public void onContainerClicked() {
    mPresenter.handleCellClicked();
  }

  /**
   * Implemented by AppTrackingPresenter. Each method matches one of the holder's two tap targets.
   */
  public interface Presenter {
    void handleCellClicked();
    void handleAppTrackingCellCloseClicked();
  }
}
