/*
 * ButterKnife binding for SingleButtonImageDialogView: it finds the title, image, text and button
 * views by id under a source view, by default the window's decor view, and sends button clicks to
 * onButtonClicked. unbind clears the fields and the click listener, and works only once.
 */
package com.meldelix.words2.common.dialogs.singlebutton;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.base.uistring.UIStringTextView;
import com.meldelix.wwf2.free.R;

public class SingleButtonImageDialogView_ViewBinding implements Unbinder {
  private SingleButtonImageDialogView target;

  private View dialogButtonView;

  @UiThread
  public SingleButtonImageDialogView_ViewBinding(SingleButtonImageDialogView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleButtonImageDialogView_ViewBinding(final SingleButtonImageDialogView target,
          View source) {
    this.target = target;

    View view;
    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", UIStringTextView.class);
    target.mDialogImage = Utils.findRequiredViewAsType(source, R.id.dialog_image, "field 'mDialogImage'", ImageView.class);
    target.mDialogText = Utils.findRequiredViewAsType(source, R.id.dialog_text, "field 'mDialogText'", UIStringTextView.class);
    // The button is found first as a plain View so the same reference can carry the click listener
    // and be cleared later; castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.dialog_button, "field 'mDialogButton' and method 'onButtonClicked'");
    target.mDialogButton = Utils.castView(view, R.id.dialog_button, "field 'mDialogButton'", Button.class);
    dialogButtonView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that come in quick succession, so a
    // fast double tap reaches onButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleButtonImageDialogView target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogTitle = null;
    target.mDialogImage = null;
    target.mDialogText = null;
    target.mDialogButton = null;

    // Removing the listener drops its reference to the target view.
    dialogButtonView.setOnClickListener(null);
    dialogButtonView = null;
  }
}
