/*
 * ButterKnife binding for DateTimeViewHolder: the constructor looks up the timestamp TextView by
 * id, and unbind clears it.
 */
package com.meldelix.words2.chat.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class DateTimeViewHolder_ViewBinding implements Unbinder {
  private DateTimeViewHolder target;

  @UiThread
  public DateTimeViewHolder_ViewBinding(DateTimeViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout has no view with this id or if the view is not a
    // TextView.
    target.mTimeStamp = Utils.findRequiredViewAsType(source, R.id.chat_view_list_item_timestamp_timestamp, "field 'mTimeStamp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateTimeViewHolder target = this.target;
    // A second unbind throws, because target is nulled after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeStamp = null;
  }
}
