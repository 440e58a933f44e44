/*
 * Attaches a MysteryBoxCarouselView to the RecyclerView found by id under a source view, and
 * detaches it again. The constructor writes that view into the target's mRecyclerView field, and
 * unbind clears both that field and the reference held to the target.
 */
package com.meldelix.wwf3.mysteryboxcarousel.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class MysteryBoxCarouselView_ViewBinding implements Unbinder {
  private MysteryBoxCarouselView target;

  @UiThread
  public MysteryBoxCarouselView_ViewBinding(MysteryBoxCarouselView target) {
    this(target, target);
  }

  @UiThread
  public MysteryBoxCarouselView_ViewBinding(MysteryBoxCarouselView target, View source) {
    this.target = target;

    // Fails with an exception when no view with this id exists under source or it is not a
    // RecyclerView, so the binding never leaves the field silently null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mystery_box_carousel_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MysteryBoxCarouselView target = this.target;
    // Because target is nulled on the first call, a second unbind call throws, so bindings can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
