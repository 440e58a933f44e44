/*
 * Binds W3AchievementProgressBar's five view fields to the children with matching ids, and clears
 * them again on unbind. The binding keeps the target so unbind knows which fields to null, and it
 * allows only one unbind per binding.
 */
package com.meldelix.wwf3.achievements.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class W3AchievementProgressBar_ViewBinding implements Unbinder {
    private W3AchievementProgressBar target;

    @UiThread
    public W3AchievementProgressBar_ViewBinding(W3AchievementProgressBar w3AchievementProgressBar) {
        // Uses the progress bar itself as the root to search for the child views.
        this(w3AchievementProgressBar, w3AchievementProgressBar);
    }

    @UiThread
    public W3AchievementProgressBar_ViewBinding(W3AchievementProgressBar w3AchievementProgressBar, View view) {
        this.target = w3AchievementProgressBar;
        // findRequiredViewAsType throws if an id is missing or the view has the wrong type, so
        // after construction all five fields are non-null.
        w3AchievementProgressBar.mContainer = Utils.findRequiredViewAsType(view, R.id.achievements_progress_bar_container, "field 'mContainer'", ViewGroup.class);
        w3AchievementProgressBar.mProgressBar = Utils.findRequiredViewAsType(view, R.id.achievements_progress_bar_progress_bar, "field 'mProgressBar'", ProgressBar.class);
        w3AchievementProgressBar.mLabel = Utils.findRequiredViewAsType(view, R.id.achievements_progress_bar_label, "field 'mLabel'", TextView.class);
        w3AchievementProgressBar.mPageIcon = Utils.findRequiredViewAsType(view, R.id.achievements_progress_bar_icon, "field 'mPageIcon'", ImageView.class);
        w3AchievementProgressBar.mLevelIcon = Utils.findRequiredViewAsType(view, R.id.achievements_progress_bar_level_emblem, "field 'mLevelIcon'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        W3AchievementProgressBar w3AchievementProgressBar = this.target;
        if (w3AchievementProgressBar == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        w3AchievementProgressBar.mContainer = null;
        w3AchievementProgressBar.mProgressBar = null;
        w3AchievementProgressBar.mLabel = null;
        w3AchievementProgressBar.mPageIcon = null;
        w3AchievementProgressBar.mLevelIcon = null;
    }
}
