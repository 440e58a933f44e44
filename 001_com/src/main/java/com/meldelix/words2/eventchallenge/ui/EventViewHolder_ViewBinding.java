/*
 * Connects EventViewHolder's four view fields to the views in its inflated row layout, and
 * releases them again. The constructor lets the parent binding run first, then looks up each view
 * by id and fails if one is missing or of the wrong type. unbind clears the fields once and throws
 * if it is called a second time.
 */
package com.meldelix.words2.eventchallenge.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.meldelix.words2.common.recyclerview.ClickableViewHolder_ViewBinding;
import com.meldelix.words2.myprofile.ui.SectionEntryRing;
import com.meldelix.wwf2.free.R;

public class EventViewHolder_ViewBinding extends ClickableViewHolder_ViewBinding {
  private EventViewHolder target;

  @UiThread
  public EventViewHolder_ViewBinding(EventViewHolder target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the field description string appears in that error.
    target.mImageIcon = Utils.findRequiredViewAsType(source, R.id.imageview_event_icon, "field 'mImageIcon'", ImageView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewSubtitle = Utils.findRequiredViewAsType(source, R.id.textview_subtitle, "field 'mTextViewSubtitle'", TextView.class);
    target.mProgressRing = Utils.findRequiredViewAsType(source, R.id.ringview_percent, "field 'mProgressRing'", SectionEntryRing.class);
  }

  @Override
  public void unbind() {
    EventViewHolder target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws instead of
    // clearing the fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mImageIcon = null;
    target.mTextViewTitle = null;
    target.mTextViewSubtitle = null;
    target.mProgressRing = null;

    // This binding's own fields are cleared before the parent releases its fields.
    super.unbind();
  }
}
