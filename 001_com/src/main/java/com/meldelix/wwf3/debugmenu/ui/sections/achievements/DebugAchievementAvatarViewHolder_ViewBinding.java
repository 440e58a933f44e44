/*
 * Binding for DebugAchievementAvatarViewHolder. The constructor finds the two avatar views and the
 * button in the inflated source view, stores them in the holder's fields and wires the button's
 * click to onClick. unbind undoes all of this and may run only once per binding.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf3.R;

public class DebugAchievementAvatarViewHolder_ViewBinding implements Unbinder {
  private DebugAchievementAvatarViewHolder target;

  private View buttonView;

  @UiThread
  public DebugAchievementAvatarViewHolder_ViewBinding(final DebugAchievementAvatarViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field when the id is missing or the
    // view is not an AvatarView.
    target.mLargeAvatarView = Utils.findRequiredViewAsType(source, R.id.avatarview_large, "field 'mLargeAvatarView'", AvatarView.class);
    target.mSmallAvatarView = Utils.findRequiredViewAsType(source, R.id.avatarview_small, "field 'mSmallAvatarView'", AvatarView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'mButton' and method 'onClick'");
    target.mButton = Utils.castView(view, R.id.button, "field 'mButton'", TextView.class);
    // Kept separately so unbind can still detach the listener after the holder's field has been
    // cleared.
    buttonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugAchievementAvatarViewHolder target = this.target;
    // Because target is cleared before anything else, a second unbind throws instead of running
    // again on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLargeAvatarView = null;
    target.mSmallAvatarView = null;
    target.mButton = null;

    // Removing the listener breaks the view's reference back to the holder.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
