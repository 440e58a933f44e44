/*
 * Binds the views of an achievement HUD layout onto the fields of an AchievementHudViewHolder and
 * routes back button clicks to its onBackButtonClicked method. The constructor looks up each view
 * in source by resource id, then assigns it to the holder. The binding keeps the holder and the
 * back button view so that unbind can null every bound field and detach the click listener. unbind
 * may run only once: it clears the holder reference first, so a second call throws.
 */
package com.meldelix.wwf3.hud;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.achievements.ui.W3AchievementProgressBar;

public class AchievementHudViewHolder_ViewBinding implements Unbinder {
  private AchievementHudViewHolder viewHolder;

  /**
   * Kept apart from the holder's mBackButton field so unbind can still reach the view and remove
   * its listener after the holder fields are nulled.
   */
  private View backButtonView;

  @UiThread
  public AchievementHudViewHolder_ViewBinding(final AchievementHudViewHolder viewHolder,
      View source) {
    this.viewHolder = viewHolder;

    // The quoted text names the field in the exception Butter Knife raises when the id is missing
    // from source or the view has a different type, so a layout change fails here at bind time.
    viewHolder.mContainer = Utils.findRequiredViewAsType(source, R.id.hud_container, "field 'mContainer'", RelativeLayout.class);
    viewHolder.mAvatarBackground = Utils.findRequiredViewAsType(source, R.id.hud_avatar_background, "field 'mAvatarBackground'", FrameLayout.class);
    viewHolder.mAvatarView = Utils.findRequiredViewAsType(source, R.id.hud_avatar, "field 'mAvatarView'", AvatarView.class);
    viewHolder.mPrimaryText = Utils.findRequiredViewAsType(source, R.id.hud_primary_text, "field 'mPrimaryText'", TextView.class);
    viewHolder.mBadgeCount = Utils.findRequiredViewAsType(source, R.id.badge_count, "field 'mBadgeCount'", TextView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    viewHolder.mStoreContainer = Utils.findRequiredView(source, R.id.hud_store_container, "field 'mStoreContainer'");
    viewHolder.mCoinAmount = Utils.findRequiredViewAsType(source, R.id.hud_coin_amount, "field 'mCoinAmount'", TextView.class);
    // Looked up once and then cast, because the same view backs both the field and the click
    // listener; the description names both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackButton' and method 'onBackButtonClicked'");
    viewHolder.mBackButton = Utils.castView(view, R.id.back_button, "field 'mBackButton'", ImageView.class);
    backButtonView = view;
    // Butter Knife's debouncing listener drops clicks that arrive before the previous one has been
    // released, so rapid taps do not call onBackButtonClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        viewHolder.onBackButtonClicked();
      }
    });
    viewHolder.mContentContainer = Utils.findRequiredViewAsType(source, R.id.achievements_hud_content_container, "field 'mContentContainer'", ViewGroup.class);
    viewHolder.mProgressBar = Utils.findRequiredViewAsType(source, R.id.achievements_hud_progress_bar, "field 'mProgressBar'", W3AchievementProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementHudViewHolder viewHolder = this.viewHolder;
    // A null holder means unbind already ran, and this check turns that second call into an
    // explicit failure.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that this binding stops referencing the holder even though the
    // local copy is still used below.
    this.viewHolder = null;

    viewHolder.mContainer = null;
    viewHolder.mAvatarBackground = null;
    viewHolder.mAvatarView = null;
    viewHolder.mPrimaryText = null;
    viewHolder.mBadgeCount = null;
    viewHolder.mStoreContainer = null;
    viewHolder.mCoinAmount = null;
    viewHolder.mBackButton = null;
    viewHolder.mContentContainer = null;
    viewHolder.mProgressBar = null;

    // The anonymous listener captures viewHolder, so leaving it on the view would keep the holder
    // reachable for as long as the view lives.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
