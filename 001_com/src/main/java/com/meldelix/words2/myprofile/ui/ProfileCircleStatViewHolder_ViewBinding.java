/*
 * Connects ProfileCircleStatViewHolder's three text views to the inflated circle layout, failing
 * at once if any id is missing or is not a TextView, and unbind clears them again. The holder
 * reference is dropped first, so a second unbind throws IllegalStateException.
 */
package com.meldelix.words2.myprofile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class ProfileCircleStatViewHolder_ViewBinding implements Unbinder {
  private ProfileCircleStatViewHolder holder;

  @UiThread
  public ProfileCircleStatViewHolder_ViewBinding(ProfileCircleStatViewHolder holder, View view) {
    this.holder = holder;

    holder.mTitleTextView = Utils.findRequiredViewAsType(view, R.id.circle_stat_title, "field 'mTitleTextView'", TextView.class);
    holder.mValueTextView = Utils.findRequiredViewAsType(view, R.id.circle_stat_value, "field 'mValueTextView'", TextView.class);
    holder.mValueTypeTextView = Utils.findRequiredViewAsType(view, R.id.circle_stat_value_type, "field 'mValueTypeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileCircleStatViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // After this the holder's text fields are null, so binding data to it again would fail.
    holder.mTitleTextView = null;
    holder.mValueTextView = null;
    holder.mValueTypeTextView = null;
  }
}
