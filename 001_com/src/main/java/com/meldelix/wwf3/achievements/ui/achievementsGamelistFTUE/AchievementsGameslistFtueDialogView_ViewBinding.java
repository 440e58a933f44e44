/*
 * ButterKnife binding for the games-list intro dialog. It finds the header, avatar, description
 * and close button under the window's decor view and assigns them to the dialog's fields. It also
 * attaches one click listener to the close button. unbind nulls those fields and detaches the
 * listener, and a second call throws.
 */
package com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE;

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

public class AchievementsGameslistFtueDialogView_ViewBinding implements Unbinder {
  private AchievementsGameslistFtueDialogView target;

  private View closeButtonView;

  @UiThread
  public AchievementsGameslistFtueDialogView_ViewBinding(AchievementsGameslistFtueDialogView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementsGameslistFtueDialogView_ViewBinding(final AchievementsGameslistFtueDialogView target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.achievement_ftue_header, "field 'mTitle'", TextView.class);
    target.mUserProfilePicture = Utils.findRequiredViewAsType(source, R.id.achievement_ftue_image, "field 'mUserProfilePicture'", AvatarView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.achievement_ftue_description, "field 'mDescription'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.achievement_ftue_button, "field 'mCloseButton', method 'onCloseClicked', and method 'closeButtonClicked'");
    target.mCloseButton = Utils.castView(view, R.id.achievement_ftue_button, "field 'mCloseButton'", Button.class);
    closeButtonView = view;
    // This single listener calls both annotated handlers in order on each tap: first
    // onCloseClicked, which goes through onBackPressed, and then closeButtonClicked, which calls
    // presenter.close.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onCloseClicked();
        target.closeButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementsGameslistFtueDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mUserProfilePicture = null;
    target.mDescription = null;
    target.mCloseButton = null;

    // Detaching the listener drops its captured reference to the dialog.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
