/*
 * Connects a HeaderViewHolder to its inflated views: the title view is required, while the right
 * container and both buttons are looked up optionally. Each button that is found gets a debounced
 * click listener that calls the holder's matching click method. unbind undoes this by clearing the
 * holder's fields and detaching the listeners, and it works only once.
 */
package com.meldelix.words2.common.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected with
   * IllegalStateException.
   */
  private HeaderViewHolder target;

  /**
   * Kept only so unbind can remove the listener from the same view.
   */
  private View buttonOneView;

  private View buttonTwoView;

  @UiThread
  public HeaderViewHolder_ViewBinding(HeaderViewHolder target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a TextView.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTitleTextView'", TextView.class);
    target.mRightButtonContainer = source.findViewById(R.id.section_header_right_button_container);
    View view;
    view = source.findViewById(R.id.header_button_one);
    if (view != null) {
      buttonOneView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onButtonOneClicked();
        }
      });
    }
    view = source.findViewById(R.id.header_button_two);
    if (view != null) {
      buttonTwoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onButtonTwoClicked();
        }
      });
    }
    // Built from the same two ids as the click bindings, in button-one, button-two order.
    target.mButtons = Utils.listOf(
        Utils.<TextView>findOptionalViewAsType(source, R.id.header_button_one, "field 'mButtons'", TextView.class),
        Utils.<TextView>findOptionalViewAsType(source, R.id.header_button_two, "field 'mButtons'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mRightButtonContainer = null;
    target.mButtons = null;

    if (buttonOneView != null) {
      buttonOneView.setOnClickListener(null);
      buttonOneView = null;
    }
    if (buttonTwoView != null) {
      buttonTwoView.setOnClickListener(null);
      buttonTwoView = null;
    }
  }
}
