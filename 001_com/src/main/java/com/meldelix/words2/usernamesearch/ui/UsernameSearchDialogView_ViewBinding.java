/*
 * ButterKnife binding that finds the five views of UsernameSearchDialogView and assigns them to
 * its fields. It routes the field's editor actions to onEdit and the two buttons' clicks to
 * onNegativeButtonClicked and onPositiveButtonClicked. unbind reverses that work once, clearing
 * the fields and removing the listeners.
 */
package com.meldelix.words2.usernamesearch.ui;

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

import com.meldelix.wwf2.free.R;

public class UsernameSearchDialogView_ViewBinding implements Unbinder {
  private UsernameSearchDialogView target;

  private View editTextSearchView;

  private View negativeButtonView;

  private View positiveButtonView;

  @UiThread
  public UsernameSearchDialogView_ViewBinding(UsernameSearchDialogView target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsernameSearchDialogView_ViewBinding(final UsernameSearchDialogView target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails if its id is absent, naming the field and method in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.textview_confirmation_dialog_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edittext_confirmation_dialog_input, "field 'mEditTextSearch' and method 'onEdit'");
    target.mEditTextSearch = Utils.castView(view, R.id.edittext_confirmation_dialog_input, "field 'mEditTextSearch'", EditText.class);
    editTextSearchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return target.onEdit(textView, actionId, keyEvent);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_confirmation_dialog_negative, "field 'mNegativeButton' and method 'onNegativeButtonClicked'");
    target.mNegativeButton = Utils.castView(view, R.id.button_confirmation_dialog_negative, "field 'mNegativeButton'", Button.class);
    negativeButtonView = view;
    // A debounced listener, so a rapid repeat click does not reach the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNegativeButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_confirmation_dialog_positive, "field 'mPositiveButton' and method 'onPositiveButtonClicked'");
    target.mPositiveButton = Utils.castView(view, R.id.button_confirmation_dialog_positive, "field 'mPositiveButton'", Button.class);
    positiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPositiveButtonClicked();
      }
    });
    // Kept as a plain View because the dialog only toggles its visibility.
    target.mProgressSearching = Utils.findRequiredView(source, R.id.progressbar_username_searching, "field 'mProgressSearching'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UsernameSearchDialogView target = this.target;
    // A second unbind throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEditTextSearch = null;
    target.mNegativeButton = null;
    target.mPositiveButton = null;
    target.mProgressSearching = null;

    ((TextView) editTextSearchView).setOnEditorActionListener(null);
    editTextSearchView = null;
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
  }
}
