/*
 * Assigns the image dialog's title TextView, subtitle TextView and TwoButton fields from the views
 * with matching ids, and sets all three back to null on unbind. ButterKnife.bind on the dialog
 * reaches the one-argument constructor, which searches the window's decor view.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

public class TwoButtonImageDialogView_ViewBinding implements Unbinder {
  private TwoButtonImageDialogView target;

  @UiThread
  public TwoButtonImageDialogView_ViewBinding(TwoButtonImageDialogView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoButtonImageDialogView_ViewBinding(TwoButtonImageDialogView target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent or the view has another type, naming the field in
    // the message, so a successful constructor leaves all three fields set.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.dialog_twobutton_title_text, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.twobutton_image_textview_subtitle, "field 'mSubtitle'", TextView.class);
    target.mButtons = Utils.findRequiredViewAsType(source, R.id.dialog_twobutton_buttons, "field 'mButtons'", TwoButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoButtonImageDialogView target = this.target;
    // Unbinding twice finds target already null and throws, so the fields are cleared at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
    target.mButtons = null;
  }
}
