/*
 * ButterKnife binding that looks up the carousel dialog's container, recycler view and close
 * button by id. It assigns the first two to the view's fields and wires the close button to
 * onCloseClicked. unbind() reverses this once, clearing the fields and the click listener.
 */
package com.meldelix.wwf3.achievements.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.recyclerview.SnappingRecyclerView;
import com.meldelix.wwf3.R;

public class AchievementTiersCarouselDialogView_ViewBinding implements Unbinder {
  private AchievementTiersCarouselDialogView target;

  private View closeView;

  @UiThread
  public AchievementTiersCarouselDialogView_ViewBinding(AchievementTiersCarouselDialogView target) {
    // With no explicit root, views are searched from the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementTiersCarouselDialogView_ViewBinding(final AchievementTiersCarouselDialogView target, View source) {
    this.target = target;

    View view;
    target.mContainer = Utils.findRequiredView(source, R.id.achievement_tiers_carousel_container, "field 'mContainer'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.achievement_tiers_carousel_recyclerview, "field 'mRecyclerView'", SnappingRecyclerView.class);
    // findRequiredView throws if the id is missing from the layout. The close button is kept only
    // in closeView so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.achievement_tiers_carousel_close, "method 'onCloseClicked'");
    closeView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so
    // onCloseClicked is not run twice from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementTiersCarouselDialogView target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mRecyclerView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
