/*
 * Binds AvatarView's avatar image, letter text, edit overlay, presence icon, profile frame and
 * progress bar fields to views found in the inflated source view, and clears them again in unbind.
 * Each lookup is required and typed, so a missing id or a view of the wrong class fails with an
 * exception while the binding is constructed.
 */
package com.meldelix.words2.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.common.widget.DimmableImageView;
import com.meldelix.wwf2.free.R;

public class AvatarView_ViewBinding<T extends AvatarView> implements Unbinder {
    protected T target;

    @UiThread
    public AvatarView_ViewBinding(T target, View source) {
        this.target = target;

        target.mImageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageview_common_section_entry_normal_avatar, "field 'mImageViewAvatar'", DimmableImageView.class);
        target.mTextViewAvatarLetter = Utils.findRequiredViewAsType(source, R.id.textview_common_section_entry_normal_avatar_letter, "field 'mTextViewAvatarLetter'", TextView.class);
        target.mTextEditOverlay = Utils.findRequiredViewAsType(source, R.id.textview_common_section_edit_overlay, "field 'mTextEditOverlay'", TextView.class);
        target.mImageViewPresence = Utils.findRequiredViewAsType(source, R.id.imageview_common_section_entry_normal_presence, "field 'mImageViewPresence'", ImageView.class);
        target.mImageViewProfileFrame = Utils.findRequiredViewAsType(source, R.id.imageview_common_section_entry_normal_profile_frame, "field 'mImageViewProfileFrame'", ImageView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    }

    /**
     * Works only once: it nulls every bound field and then the stored target, so a second call
     * throws IllegalStateException. A subclass overriding it must call super.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mImageViewAvatar = null;
        target.mTextViewAvatarLetter = null;
        target.mTextEditOverlay = null;
        target.mImageViewPresence = null;
        target.mImageViewProfileFrame = null;
        target.mProgressBar = null;

        this.target = null;
    }
}
