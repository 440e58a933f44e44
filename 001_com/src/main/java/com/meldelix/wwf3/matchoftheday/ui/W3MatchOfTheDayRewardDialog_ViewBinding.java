/*
 * Binds each view field of W3MatchOfTheDayRewardDialog by finding its ID under a source view, and
 * routes the OK button's clicks to onOkClicked through ButterKnife's debouncing listener. unbind
 * undoes all of this and may run only once.
 */
package com.meldelix.wwf3.matchoftheday.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf3.R;

public class W3MatchOfTheDayRewardDialog_ViewBinding implements Unbinder {
  private W3MatchOfTheDayRewardDialog dialog;

  private View okButtonView;

  @UiThread
  public W3MatchOfTheDayRewardDialog_ViewBinding(W3MatchOfTheDayRewardDialog dialog) {
    // Uses the window's decor view as the search root, so the dialog's content view must already
    // be set when this runs.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public W3MatchOfTheDayRewardDialog_ViewBinding(final W3MatchOfTheDayRewardDialog dialog,
      View source) {
    this.dialog = dialog;

    dialog.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatarview_reward_profile_user, "field 'mAvatarView'", AvatarView.class);
    dialog.mSubtitleText = Utils.findRequiredViewAsType(source, R.id.rewards_dialog_subheader, "field 'mSubtitleText'", TextView.class);
    dialog.mRewardDialogMessageText = Utils.findRequiredViewAsType(source, R.id.rewards_dialog_message, "field 'mRewardDialogMessageText'", TextView.class);
    dialog.mCoinRewardText = Utils.findRequiredViewAsType(source, R.id.rewards_dialog_coin_reward, "field 'mCoinRewardText'", TextView.class);
    // The OK button is fetched as a plain View first because it serves two purposes: the mOkButton
    // field and the click target. It is kept in okButtonView so unbind can detach the listener.
    View view = Utils.findRequiredView(source, R.id.rewards_dialog_button, "field 'mOkButton' and method 'onOkClicked'");
    dialog.mOkButton = Utils.castView(view, R.id.rewards_dialog_button, "field 'mOkButton'", TextView.class);
    okButtonView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap does not run
    // onOkClicked, and so the claim navigation, twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        dialog.onOkClicked();
      }
    });
    dialog.mSkipButton = Utils.findRequiredViewAsType(source, R.id.rewards_dialog_skip, "field 'mSkipButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    W3MatchOfTheDayRewardDialog dialog = this.dialog;
    // A second unbind finds dialog already null and throws instead of clearing fields twice.
    if (dialog == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.dialog = null;

    dialog.mAvatarView = null;
    dialog.mSubtitleText = null;
    dialog.mRewardDialogMessageText = null;
    dialog.mCoinRewardText = null;
    dialog.mOkButton = null;
    dialog.mSkipButton = null;

    // Removes the click listener so the button no longer holds a reference to the dialog after
    // unbinding.
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
