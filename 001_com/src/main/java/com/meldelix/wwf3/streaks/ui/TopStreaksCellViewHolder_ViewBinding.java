/*
 * Butterknife view binding for the cell holder. The constructor finds four required views by id,
 * casts them to their types and stores them in the holder's fields. It also attaches a debouncing
 * click listener to the CTA button that calls the holder's onCTAClicked. unbind reverses all of
 * this and can be called only once.
 */
package com.meldelix.wwf3.streaks.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf3.R;

public class TopStreaksCellViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private TopStreaksCellViewHolder target;

  private View ctaView;

  @UiThread
  public TopStreaksCellViewHolder_ViewBinding(final TopStreaksCellViewHolder target, View source) {
    this.target = target;

    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.profile_top_streaks_cell_avatarview, "field 'mAvatarView'", AvatarView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.profile_top_streaks_cell_name, "field 'mName'", TextView.class);
    target.mStreakView = Utils.findRequiredViewAsType(source, R.id.profile_top_streaks_cell_streakview, "field 'mStreakView'", StreakView.class);
    // The CTA view is found once and then cast separately, because the same view backs both the
    // button field and the click method.
    View view = Utils.findRequiredView(source, R.id.profile_top_streaks_cell_cta, "field 'mCtaButton' and method 'onCTAClicked'");
    target.mCtaButton = Utils.castView(view, R.id.profile_top_streaks_cell_cta, "field 'mCtaButton'", Button.class);
    // Kept so unbind can remove the listener after the holder's field has been cleared.
    ctaView = view;
    // Butterknife's debouncing listener filters out rapid repeated taps before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onCTAClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopStreaksCellViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarView = null;
    target.mName = null;
    target.mStreakView = null;
    target.mCtaButton = null;

    // Removing the listener stops the view from keeping a reference back to the unbound holder.
    ctaView.setOnClickListener(null);
    ctaView = null;
  }
}
