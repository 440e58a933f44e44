/*
 * Butter Knife binding for SmsInviteContactViewHolder. The constructor looks up the name, number
 * and checkbox views inside the row and attaches a debounced click listener to the checkbox.
 * unbind releases all of them.
 */
package com.meldelix.words2.smsinvite;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class SmsInviteContactViewHolder_ViewBinding implements Unbinder {
  private SmsInviteContactViewHolder target;

  /**
   * Kept so unbind can remove the click listener after the target's fields are cleared.
   */
  private View checkboxView;

  @UiThread
  public SmsInviteContactViewHolder_ViewBinding(final SmsInviteContactViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw IllegalStateException if the layout lacks the id, and the
    // checkbox lookup also fails if the view is not a CheckBox.
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.sms_invite_listitem_name, "field 'mNameTextView'", TextView.class);
    target.mNumberTextView = Utils.findRequiredViewAsType(source, R.id.sms_invite_listitem_number, "field 'mNumberTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sms_invite_listitem_check, "field 'mCheckbox' and method 'onCheckedChanged'");
    target.mCheckbox = Utils.castView(view, R.id.sms_invite_listitem_check, "field 'mCheckbox'", CheckBox.class);
    checkboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCheckedChanged();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SmsInviteContactViewHolder target = this.target;
    // A second unbind call throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTextView = null;
    target.mNumberTextView = null;
    target.mCheckbox = null;

    checkboxView.setOnClickListener(null);
    checkboxView = null;
  }
}
