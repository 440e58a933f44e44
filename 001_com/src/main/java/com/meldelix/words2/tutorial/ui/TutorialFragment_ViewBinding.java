/*
 * The ButterKnife binding for TutorialFragment. The constructor looks up each of the four views by
 * id in the inflated layout and assigns it to the fragment's fields, and unbind clears them again.
 */
package com.meldelix.words2.tutorial.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class TutorialFragment_ViewBinding implements Unbinder {
  private TutorialFragment target;

  @UiThread
  public TutorialFragment_ViewBinding(TutorialFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and it
    // names the field in the message.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.layout_tutorial, "field 'mContainer'", ViewGroup.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tutorial_header_text, "field 'mTitleTextView'", TextView.class);
    target.mContentImageView = Utils.findRequiredViewAsType(source, R.id.tutorial_image, "field 'mContentImageView'", ImageView.class);
    target.mDescriptiveTextView = Utils.findRequiredViewAsType(source, R.id.tutorial_content_text, "field 'mDescriptiveTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialFragment target = this.target;
    // A second unbind call fails because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mTitleTextView = null;
    target.mContentImageView = null;
    target.mDescriptiveTextView = null;
  }
}
