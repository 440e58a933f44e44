/*
 * Connects W3HeaderViewHolder's annotated fields to views in the inflated item, installs its click
 * listeners, and undoes both in unbind. The title, color strip and container are required, and
 * their lookup throws if one is missing. The right-button container and the four button views are
 * optional and may stay null. Each button view that is found gets a debouncing listener and is
 * remembered so that unbind can detach it. unbind may run only once; a second call throws.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class W3HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * This is cleared first in unbind, which is how a repeated unbind is detected.
   */
  public W3HeaderViewHolder target;

  /**
   * Only views that were found and given listeners are stored here; each stays null otherwise.
   */
  public View buttonOneView;
  public View imageButtonOneView;
  public View buttonTwoView;
  public View imageButtonTwoView;

  @UiThread
  public W3HeaderViewHolder_ViewBinding(final W3HeaderViewHolder target, View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTitleTextView'", TextView.class);
    // Uses plain findViewById, so a layout without this id leaves the field null instead of
    // failing.
    target.mRightButtonContainer = source.findViewById(R.id.section_header_right_button_container);
    target.mColorIdentifier = Utils.findRequiredView(source, R.id.header_cell_color_identifier, "field 'mColorIdentifier'");
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'mContainer'", ViewGroup.class);

    View view;
    view = source.findViewById(R.id.header_button_one);
    if (view != null) {
      buttonOneView = view;
      // The debouncing listener drops rapid repeat clicks before they reach the holder.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onButtonOneClicked();
        }
      });
    }

    view = source.findViewById(R.id.header_image_button_one);
    if (view != null) {
      imageButtonOneView = view;
      // The image variant of slot one calls the same handler as the text variant.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onButtonOneClicked();
        }
      });
    }

    view = source.findViewById(R.id.header_button_two);
    if (view != null) {
      buttonTwoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onButtonTwoClicked();
        }
      });
    }

    // Slot two mirrors slot one: the text button and the image button both reach
    // onButtonTwoClicked.
    view = source.findViewById(R.id.header_image_button_two);
    if (view != null) {
      imageButtonTwoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onButtonTwoClicked();
        }
      });
    }

    // Missing views are dropped (the served butterknife 8.8.1 listOf filters nulls, as 10.x
    // listFilteringNull does), so the lists can be shorter than two; setupButton checks their
    // sizes.
    target.mTextButtons = Utils.listOf(
        Utils.<Button>findOptionalViewAsType(source, R.id.header_button_one, "field 'mTextButtons'", Button.class),
        Utils.<Button>findOptionalViewAsType(source, R.id.header_button_two, "field 'mTextButtons'", Button.class));
    // In both lists, index 0 is slot one and index 1 is slot two, matching BUTTON_ONE and
    // BUTTON_TWO in the holder.
    target.mImageButtons = Utils.listOf(
        Utils.<ImageView>findOptionalViewAsType(source, R.id.header_image_button_one, "field 'mImageButtons'", ImageView.class),
        Utils.<ImageView>findOptionalViewAsType(source, R.id.header_image_button_two, "field 'mImageButtons'", ImageView.class));
  }

  @CallSuper
  @Override
  public void unbind() {
    W3HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder's fields drops its references to the item views.
    target.mTitleTextView = null;
    target.mRightButtonContainer = null;
    target.mColorIdentifier = null;
    target.mContainer = null;
    target.mTextButtons = null;
    target.mImageButtons = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released target.
    if (buttonOneView != null) {
      buttonOneView.setOnClickListener(null);
      buttonOneView = null;
    }
    if (imageButtonOneView != null) {
      imageButtonOneView.setOnClickListener(null);
      imageButtonOneView = null;
    }
    if (buttonTwoView != null) {
      buttonTwoView.setOnClickListener(null);
      buttonTwoView = null;
    }
    if (imageButtonTwoView != null) {
      imageButtonTwoView.setOnClickListener(null);
      imageButtonTwoView = null;
    }
  }
}
