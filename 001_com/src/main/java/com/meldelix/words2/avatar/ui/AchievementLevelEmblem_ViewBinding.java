/*
 * ButterKnife binding for AchievementLevelEmblem. The constructor finds the three emblem views by
 * id under a source view and writes them into the target's package-private fields, and unbind sets
 * them back to null. ButterKnife.bind(this) in the view reaches the one-argument constructor,
 * which searches from the view itself.
 */
package com.meldelix.words2.avatar.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class AchievementLevelEmblem_ViewBinding implements Unbinder {
  private AchievementLevelEmblem target;

  @UiThread
  public AchievementLevelEmblem_ViewBinding(AchievementLevelEmblem target) {
    this(target, target);
  }

  @UiThread
  public AchievementLevelEmblem_ViewBinding(AchievementLevelEmblem target, View source) {
    this.target = target;

    // Each lookup throws with the field's name in its message if the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.mLevelEmblemContainer = Utils.findRequiredViewAsType(source, R.id.avatarview_level_emblem_container, "field 'mLevelEmblemContainer'", LinearLayout.class);
    target.mLevelEmblemImage = Utils.findRequiredViewAsType(source, R.id.avatarview_level_emblem_image, "field 'mLevelEmblemImage'", ImageView.class);
    target.mLevelEmblemNumber = Utils.findRequiredViewAsType(source, R.id.avatarview_level_emblem_number, "field 'mLevelEmblemNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the target before the fields makes a second unbind throw instead of quietly running
    // again.
    AchievementLevelEmblem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLevelEmblemContainer = null;
    target.mLevelEmblemImage = null;
    target.mLevelEmblemNumber = null;
  }
}
