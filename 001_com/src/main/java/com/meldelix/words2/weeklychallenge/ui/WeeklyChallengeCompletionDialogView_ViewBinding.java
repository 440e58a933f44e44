/*
 * Connects the fields and confirm click of WeeklyChallengeCompletionDialogView to views in its
 * layout, and unbind undoes that link. The constructor runs the base binding first and unbind runs
 * it last, so parent fields are bound before this class's fields and released after them. The
 * glow, graphic and confirm views must exist; the wallet view may be absent, which leaves its
 * field null.
 */
package com.meldelix.words2.weeklychallenge.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.inventory.ui.IManualCoinBalanceView;
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeCompletionDialogView_ViewBinding extends WeeklyChallengeDialogView_ViewBinding {
  private WeeklyChallengeCompletionDialogView target;

  private View confirmationButton;

  @UiThread
  public WeeklyChallengeCompletionDialogView_ViewBinding(WeeklyChallengeCompletionDialogView target) {
    // With no explicit root, lookups search the dialog window's decor view, which holds the whole
    // dialog content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeeklyChallengeCompletionDialogView_ViewBinding(final WeeklyChallengeCompletionDialogView target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mGlowEffect = Utils.findRequiredViewAsType(source, R.id.weekly_challenge_reward_dialog_glow_effect, "field 'mGlowEffect'", ImageView.class);
    target.mGraphicsEffect = Utils.findRequiredViewAsType(source, R.id.weekly_challenge_reward_dialog_graphic_effect, "field 'mGraphicsEffect'", ImageView.class);
    target.mCoinBalanceView = Utils.findOptionalViewAsType(source, R.id.weekly_challenge_wallet, "field 'mCoinBalanceView'", IManualCoinBalanceView.class);
    view = Utils.findRequiredView(source, R.id.weekly_challenge_reward_confirmation_button, "method 'onClickConfirmation'");
    confirmationButton = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // closes the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClickConfirmation();
      }
    });
  }

  @Override
  public void unbind() {
    WeeklyChallengeCompletionDialogView target = this.target;
    // A second unbind fails fast instead of working on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGlowEffect = null;
    target.mGraphicsEffect = null;
    target.mCoinBalanceView = null;

    // The listener holds the dialog view as its target, so removing it drops that reference from
    // the button.
    confirmationButton.setOnClickListener(null);
    confirmationButton = null;

    super.unbind();
  }
}
