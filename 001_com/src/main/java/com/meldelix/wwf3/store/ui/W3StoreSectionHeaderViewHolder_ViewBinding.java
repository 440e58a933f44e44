/*
 * Butter Knife binding for W3StoreSectionHeaderViewHolder. The constructor finds the header text
 * and the info icon in the inflated row, failing if either is missing, and routes icon clicks to
 * onInfoClick through a debouncing listener. unbind clears those fields and the listener, and
 * calling it a second time throws.
 */
package com.meldelix.wwf3.store.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class W3StoreSectionHeaderViewHolder_ViewBinding implements Unbinder {
  private W3StoreSectionHeaderViewHolder target;

  /**
   * Kept so that unbind can still remove the click listener after the target's own icon field has
   * been cleared.
   */
  private View infoIconView;

  @UiThread
  public W3StoreSectionHeaderViewHolder_ViewBinding(final W3StoreSectionHeaderViewHolder target,
      View source) {
    this.target = target;

    target.mHeaderTextView = Utils.findRequiredViewAsType(source, R.id.store_section_header_textview, "field 'mHeaderTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.store_section_info_icon, "field 'mInfoIcon' and method 'onInfoClick'");
    target.mInfoIcon = Utils.castView(view, R.id.store_section_info_icon, "field 'mInfoIcon'", ImageView.class);
    infoIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onInfoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    W3StoreSectionHeaderViewHolder target = this.target;
    // A null target marks a binding that has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTextView = null;
    target.mInfoIcon = null;

    infoIconView.setOnClickListener(null);
    infoIconView = null;
  }
}
