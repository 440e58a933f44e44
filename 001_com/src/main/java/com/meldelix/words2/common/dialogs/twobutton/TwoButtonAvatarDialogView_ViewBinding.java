/*
 * ButterKnife binding that finds the four widgets by ID and assigns them to the view's
 * package-visible fields, then clears them on unbind.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf3.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

public class TwoButtonAvatarDialogView_ViewBinding implements Unbinder {
  private TwoButtonAvatarDialogView target;

  @UiThread
  public TwoButtonAvatarDialogView_ViewBinding(TwoButtonAvatarDialogView target) {
    // The one-argument form searches the dialog window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoButtonAvatarDialogView_ViewBinding(TwoButtonAvatarDialogView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is absent or the view is of another type, naming
    // the field in its message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.dialog_subtitle, "field 'mSubtitle'", TextView.class);
    target.mTwoButton = Utils.findRequiredViewAsType(source, R.id.dialog_buttons, "field 'mTwoButton'", TwoButton.class);
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatarView'", AvatarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoButtonAvatarDialogView target = this.target;
    // Unbinding works once; a second call throws because target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the widget references kept by the view.
    target.mTitle = null;
    target.mSubtitle = null;
    target.mTwoButton = null;
    target.mAvatarView = null;
  }
}
