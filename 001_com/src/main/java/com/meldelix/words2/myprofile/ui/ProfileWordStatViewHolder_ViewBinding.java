/*
 * Butter Knife binding for ProfileWordStatViewHolder. The constructor finds the title TextView and
 * the StatsWordLinear by id inside the given view and stores them in the holder's fields. unbind
 * clears those fields and drops the holder reference, so each binding object can be unbound only
 * once.
 */
package com.meldelix.words2.myprofile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class ProfileWordStatViewHolder_ViewBinding implements Unbinder {

    private ProfileWordStatViewHolder target;

    @UiThread
    public ProfileWordStatViewHolder_ViewBinding(ProfileWordStatViewHolder profileWordStatViewHolder, View view) {
        this.target = profileWordStatViewHolder;
        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted field name appears in that error.
        profileWordStatViewHolder.mTitleTextView = Utils.findRequiredViewAsType(view, R.id.word_stat_title, "field 'mTitleTextView'", TextView.class);
        profileWordStatViewHolder.mStatsWordLinear = Utils.findRequiredViewAsType(view, R.id.view_stats_word, "field 'mStatsWordLinear'", StatsWordLinear.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ProfileWordStatViewHolder profileWordStatViewHolder = this.target;
        // After the first unbind, target is null, so a second call fails here instead of silently
        // doing nothing.
        if (profileWordStatViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        profileWordStatViewHolder.mTitleTextView = null;
        profileWordStatViewHolder.mStatsWordLinear = null;
    }
}
