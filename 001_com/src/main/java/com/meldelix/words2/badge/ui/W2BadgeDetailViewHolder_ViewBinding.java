/*
 * Wires W2BadgeDetailViewHolder to its layout. The constructor looks up the icon, title,
 * description and date views, failing if any is absent or of the wrong type, and hooks up the
 * dismiss view only when the layout has one. unbind clears those references and the click
 * listener, and may be called only once per binding.
 */
package com.meldelix.words2.badge.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class W2BadgeDetailViewHolder_ViewBinding implements Unbinder {
  private W2BadgeDetailViewHolder target;

  private View viewDismiss;


  @UiThread
  public W2BadgeDetailViewHolder_ViewBinding(final W2BadgeDetailViewHolder target, View source) {
    this.target = target;

      target.mIcon = Utils.findRequiredViewAsType(source, R.id.badge_detail_icon, "field 'mIcon'",
              ImageView.class);
      target.mTitle = Utils.findRequiredViewAsType(source, R.id.badge_detail_title, "field 'mTitle'",
              TextView.class);
      target.mDescription = Utils.findRequiredViewAsType(source, R.id.badge_detail_description, "field 'mDescription'",
              TextView.class);
      target.mDateAwarded = Utils.findRequiredViewAsType(source, R.id.badge_detail_date_awarded, "field 'mDateAwarded'",
              TextView.class);
      // The dismiss view is optional: a plain lookup may return null, and then no listener is set
      // and unbind has nothing to clear.
      View viewFind = source.findViewById(R.id.badge_detail_dismiss);
      if (viewFind != null) {
          viewDismiss = viewFind;
          // Butter Knife's debouncing listener filters out rapid repeated clicks, so a quick
          // double tap normally reaches onDismiss once.
          viewFind.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                  target.onDismiss();

              }
          });
      }
    }

  @Override
  @CallSuper
  public void unbind() {
    W2BadgeDetailViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
    target.mDescription = null;
    target.mDateAwarded = null;

    if (viewDismiss != null) {
      viewDismiss.setOnClickListener(null);
      viewDismiss = null;
    }
  }
}
