/*
 * Binds the achievement header's five child views by id and releases them on unbind; a missing or
 * mistyped view fails at bind time, and a second unbind throws.
 */
package com.meldelix.wwf3.achievements.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf3.R;

public class AchievementHeader_ViewBinding implements Unbinder {
  private AchievementHeader target;

  /**
   * The header itself is the search root, since init inflates its layout directly into it.
   */
  @UiThread
  public AchievementHeader_ViewBinding(AchievementHeader target) {
    this(target, target);
  }

  @UiThread
  public AchievementHeader_ViewBinding(AchievementHeader target, View source) {
    this.target = target;

    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.achievement_header_avatar_view, "field 'mAvatarView'", AvatarView.class);
    target.mLevelTextView = Utils.findRequiredViewAsType(source, R.id.achievement_header_level_text_view, "field 'mLevelTextView'", TextView.class);
    target.mLevelProgressTextView = Utils.findRequiredViewAsType(source, R.id.achievement_header_xp_progress_text_view, "field 'mLevelProgressTextView'", TextView.class);
    target.mNextLevelTextView = Utils.findRequiredViewAsType(source, R.id.achievement_header_next_level_text_view, "field 'mNextLevelTextView'", TextView.class);
    target.mLevelProgressBar = Utils.findRequiredViewAsType(source, R.id.achievement_header_progress_bar, "field 'mLevelProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind fail fast instead of nulling the fields again.
    AchievementHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarView = null;
    target.mLevelTextView = null;
    target.mLevelProgressTextView = null;
    target.mNextLevelTextView = null;
    target.mLevelProgressBar = null;
  }
}
