/*
 * Binds SimpleAvatarView's AvatarView child by id and routes its clicks to onAvatarClicked through
 * a debouncing listener, then undoes both on unbind. The bound view is kept in avatarView so that
 * unbind can remove its click listener.
 */
package com.meldelix.words2.avatar.ui;
import com.meldelix.wwf3.avatar.ui.AvatarView;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class SimpleAvatarView_ViewBinding implements Unbinder {
  private SimpleAvatarView target;

  private View avatarView;

  @UiThread
  public SimpleAvatarView_ViewBinding(SimpleAvatarView target) {
    this(target, target);
  }

  @UiThread
  public SimpleAvatarView_ViewBinding(final SimpleAvatarView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.avatarview, "field 'mAvatarView' and method 'onAvatarClicked'");
    target.mAvatarView = Utils.castView(view, R.id.avatarview, "field 'mAvatarView'", AvatarView.class);
    avatarView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps
    // produce a single onAvatarClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAvatarClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleAvatarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarView = null;

    // Removing the listener stops clicks from reaching a target whose fields have already been
    // cleared.
    avatarView.setOnClickListener(null);
    avatarView = null;
  }
}
