/*
 * Butter Knife binding for SectionEntryRingViewHolder. The constructor finds the title TextView
 * and the SectionEntryRing by id inside the given view and assigns them to the holder. unbind
 * clears both fields and forgets the holder, so each binding object can be unbound only once.
 */
package com.meldelix.words2.myprofile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class SectionEntryRingViewHolder_ViewBinding implements Unbinder {

    private SectionEntryRingViewHolder target;

    @UiThread
    public SectionEntryRingViewHolder_ViewBinding(SectionEntryRingViewHolder sectionEntryRingViewHolder, View view) {
        this.target = sectionEntryRingViewHolder;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name is used in that error.
        sectionEntryRingViewHolder.mTitleTextView = Utils.findRequiredViewAsType(view, R.id.section_entry_ring_title, "field 'mTitleTextView'", TextView.class);
        sectionEntryRingViewHolder.mSectionEntryRing = Utils.findRequiredViewAsType(view, R.id.section_entry_ring, "field 'mSectionEntryRing'", SectionEntryRing.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        SectionEntryRingViewHolder sectionEntryRingViewHolder = this.target;
        // A second unbind finds target already null and throws, rather than clearing the fields
        // twice.
        if (sectionEntryRingViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        sectionEntryRingViewHolder.mTitleTextView = null;
        sectionEntryRingViewHolder.mSectionEntryRing = null;
    }
}
