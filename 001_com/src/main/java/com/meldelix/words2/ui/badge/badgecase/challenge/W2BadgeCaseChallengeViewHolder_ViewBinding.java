/*
 * Wires the challenge row's four views into the view holder's fields by id, on top of the base
 * clickable binding. unbind clears them again so the holder drops its view references.
 */
package com.meldelix.words2.ui.badge.badgecase.challenge;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldelix.words2.common.recyclerview.ClickableViewHolder_ViewBinding;
import com.meldelix.wwf2.free.R;

public class W2BadgeCaseChallengeViewHolder_ViewBinding<T extends W2BadgeCaseChallengeViewHolder>
        extends ClickableViewHolder_ViewBinding<T> {
    @UiThread
    public W2BadgeCaseChallengeViewHolder_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup throws an exception naming the field if the layout lacks the id or the view
        // has another type.
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.badge_case_challenge_section_icon, "field 'mIcon'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.badge_case_challenge_section_title, "field 'mTitle'", TextView.class);
        target.mTimeLeft = Utils.findRequiredViewAsType(source, R.id.badge_case_challenge_section_time_left, "field 'mTimeLeft'", TextView.class);
        target.mGoalsCompleted = Utils.findRequiredViewAsType(source, R.id.badge_case_challenge_section_goals_completed, "field 'mGoalsCompleted'", TextView.class);
    }

    @Override
    public void unbind() {
        // Keeps a local reference to the target so its fields can still be cleared after the base
        // unbind runs.
        T target = this.target;

        super.unbind();

        target.mIcon = null;
        target.mTitle = null;
        target.mTimeLeft = null;
        target.mGoalsCompleted = null;
    }
}
