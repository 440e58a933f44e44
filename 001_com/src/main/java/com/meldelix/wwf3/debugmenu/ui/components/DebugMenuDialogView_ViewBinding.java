/*
 * ButterKnife binding for DebugMenuDialogView. The constructor looks up the title, the edit text
 * and the two buttons in a source view and stores them in the view's fields. It also routes editor
 * actions and clicks to onEdit and the two button handlers. unbind reverses this by nulling the
 * fields and detaching the listeners, and it may run only once.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class DebugMenuDialogView_ViewBinding implements Unbinder {
  public DebugMenuDialogView target;

  public View editTextView;

  public View negativeButtonView;

  public View positiveButtonView;

  @UiThread
  public DebugMenuDialogView_ViewBinding(DebugMenuDialogView target) {
    // The one-argument form searches the dialog window's decor view, so the window must already
    // exist and hold the inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugMenuDialogView_ViewBinding(final DebugMenuDialogView target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.debug_dialog_title, "field 'mTitle'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.debug_dialog_edittext, "field 'mEditText' and method 'onEdit'");
    target.mEditText = Utils.castView(view, R.id.debug_dialog_edittext, "field 'mEditText'", EditText.class);
    editTextView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Forwards only the action id and drops the TextView and KeyEvent; the handler's boolean
        // tells the widget whether the action was consumed.
        return target.onEdit(actionId);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_confirmation_dialog_negative, "field 'mNegativeButton' and method 'onNegativeButtonClicked'");
    target.mNegativeButton = Utils.castView(view, R.id.button_confirmation_dialog_negative, "field 'mNegativeButton'", Button.class);
    negativeButtonView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNegativeButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_confirmation_dialog_positive, "field 'mPositiveButton' and method 'onPositiveButtonClicked'");
    target.mPositiveButton = Utils.castView(view, R.id.button_confirmation_dialog_positive, "field 'mPositiveButton'", Button.class);
    positiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPositiveButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugMenuDialogView target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEditText = null;
    target.mNegativeButton = null;
    target.mPositiveButton = null;

    ((TextView) editTextView).setOnEditorActionListener(null);
    editTextView = null;
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
  }
}
