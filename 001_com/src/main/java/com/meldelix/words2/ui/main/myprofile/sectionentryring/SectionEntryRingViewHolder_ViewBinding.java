/*
 * Fills and clears the view fields of a SectionEntryRingViewHolder. The constructor looks up the
 * title TextView and the SectionEntryRing by id inside the given view. unbind later sets both
 * fields back to null, so the holder no longer refers to those views. unbind may run only once per
 * binding.
 */
package com.meldelix.words2.ui.main.myprofile.sectionentryring;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.main.myprofile.SectionEntryRing;
import com.meldelix.wwf2.free.R;

public class SectionEntryRingViewHolder_ViewBinding<T extends SectionEntryRingViewHolder> implements Unbinder {
  protected T viewHolder;

  @UiThread
  public SectionEntryRingViewHolder_ViewBinding(T viewHolder, View view) {
    this.viewHolder = viewHolder;
    // The quoted field name is used only to describe the field if the lookup fails, for example
    // when the id is missing or the view has another type.
    viewHolder.mTitleTextView = Utils.findRequiredViewAsType(view, R.id.section_entry_ring_title, "field 'mTitleTextView'", TextView.class);
    viewHolder.mSectionEntryRing = Utils.findRequiredViewAsType(view, R.id.section_entry_ring, "field 'mSectionEntryRing'", SectionEntryRing.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T viewHolder = this.viewHolder;
    // A second unbind call throws, because the first one already cleared viewHolder.
    if (viewHolder == null) throw new IllegalStateException("Bindings already cleared.");

    viewHolder.mTitleTextView = null;
    viewHolder.mSectionEntryRing = null;

    this.viewHolder = null;
  }
}
