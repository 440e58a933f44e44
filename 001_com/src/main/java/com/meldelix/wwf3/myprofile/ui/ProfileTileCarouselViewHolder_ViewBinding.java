/*
 * ButterKnife binding for ProfileTileCarouselViewHolder. The constructor looks up the carousel
 * RecyclerView in the source view and stores it in the holder, and unbind() nulls it again.
 */
package com.meldelix.wwf3.myprofile.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class ProfileTileCarouselViewHolder_ViewBinding implements Unbinder {
  private ProfileTileCarouselViewHolder target;

  @UiThread
  public ProfileTileCarouselViewHolder_ViewBinding(ProfileTileCarouselViewHolder target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.profile_tile_carousel_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileTileCarouselViewHolder target = this.target;
    // unbind() works only once. The target is cleared first, so a second call throws instead of
    // touching a stale holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
