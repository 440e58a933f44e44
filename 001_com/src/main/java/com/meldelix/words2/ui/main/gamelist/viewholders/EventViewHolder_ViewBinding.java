/*
 * Binds EventViewHolder's icon, title, subtitle and progress ring fields to views by id, after the
 * ClickableViewHolder binding has done its part. Each lookup is required and type-checked, so a
 * missing or mistyped view fails construction. unbind runs the superclass unbind, then clears
 * these four fields.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldelix.words2.ui.main.myprofile.SectionEntryRing;
import com.meldelix.wwf2.free.R;

public class EventViewHolder_ViewBinding<T extends EventViewHolder> extends ClickableViewHolder_ViewBinding<T> {
  @UiThread
  public EventViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.mImageIcon = Utils.findRequiredViewAsType(source, R.id.imageview_event_icon, "field 'mImageIcon'", ImageView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewSubtitle = Utils.findRequiredViewAsType(source, R.id.textview_subtitle, "field 'mTextViewSubtitle'", TextView.class);
    target.mProgressRing = Utils.findRequiredViewAsType(source, R.id.ringview_percent, "field 'mProgressRing'", SectionEntryRing.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind so the fields below can still be cleared, whatever the superclass
    // does to its target field.
    T target = this.target;
    super.unbind();

    target.mImageIcon = null;
    target.mTextViewTitle = null;
    target.mTextViewSubtitle = null;
    target.mProgressRing = null;
  }
}
