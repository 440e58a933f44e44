/*
 * Connects the dialog's two view fields and two click handlers to views in its window, and undoes
 * that in unbind. The one-argument constructor searches the dialog's decor view. Each id is looked
 * up as required, so a missing view throws with the quoted field or method name. Clicks pass
 * through debouncing listeners to closeDialog and tapOutsideProfileCard.
 */
package com.meldelix.wwf3.achievements.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.recyclerview.SnappingRecyclerView;
import com.meldelix.wwf3.R;

public class AchievementsProfileCardBrowserDialog_ViewBinding implements Unbinder {
  private AchievementsProfileCardBrowserDialog target;

  /**
   * Kept only so that unbind can clear their click listeners.
   */
  private View closeImageView;
  private View outsideView;

  @UiThread
  public AchievementsProfileCardBrowserDialog_ViewBinding(AchievementsProfileCardBrowserDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementsProfileCardBrowserDialog_ViewBinding(final AchievementsProfileCardBrowserDialog target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.profile_browser_recyclerview, "field 'mRecyclerView'", SnappingRecyclerView.class);
    // image_x is both the mCloseImage field and the closeDialog click target, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.image_x, "field 'mCloseImage' and method 'closeDialog'");
    target.mCloseImage = Utils.castView(view, R.id.image_x, "field 'mCloseImage'", ImageView.class);
    closeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_discover_profile_card, "method 'tapOutsideProfileCard'");
    outsideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tapOutsideProfileCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementsProfileCardBrowserDialog target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCloseImage = null;

    closeImageView.setOnClickListener(null);
    closeImageView = null;
    outsideView.setOnClickListener(null);
    outsideView = null;
  }
}
