/*
 * Shows a full-screen dialog with a transparent background that offers three choices. Each button
 * tap, and the back key, goes through one dispatcher that dismisses the dialog before calling the
 * caller's listener for that choice. The listeners are fixed at construction and any of them may
 * be null, in which case the tap only dismisses. Touching outside does not cancel the dialog, so
 * it closes only through a button or back.
 */
package com.meldelix.words2.fastmode.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.wwf2.free.R;

public class FastModeInteractivePrestitialDialog extends Dialog {
  @NonNull private View mSmartMatchButton;
  @NonNull private View mChallengeFriendButton;
  @NonNull private View mNotNowButton;

  @Nullable View.OnClickListener mSmartMatchListener;
  @Nullable View.OnClickListener mChallengeFriendListener;
  @Nullable View.OnClickListener mNotNowListener;

  /**
   * The dialog is dismissed first, so a listener that opens another screen runs after this dialog
   * is already closing. A null listener makes the tap a plain dismiss.
   */
  private void dispatchButtonClick(View v, ButtonClicked clickedButton) {
    dismiss();

    switch (clickedButton) {
      case SMART_MATCH:
        if (mSmartMatchListener != null) {
          mSmartMatchListener.onClick(v);
        }
        return;

      case CHALLENGE_FRIEND:
        if (mChallengeFriendListener != null) {
          mChallengeFriendListener.onClick(v);
        }
        return;

      case NOT_NOW:
        if (mNotNowListener != null) {
          mNotNowListener.onClick(v);
        }
        return;

      default:
        break;
    }
  }

  public FastModeInteractivePrestitialDialog(
    @NonNull final Context context,
    @Nullable final View.OnClickListener smartMatchListener,
    @Nullable final View.OnClickListener challengeFriendListener,
    @Nullable final View.OnClickListener notNowListener) {
    super(context);

    mSmartMatchListener = smartMatchListener;
    mChallengeFriendListener = challengeFriendListener;
    mNotNowListener = notNowListener;

    // Android requires window features to be requested before setContentView and throws otherwise,
    // so this line must stay ahead of the layout call.
    getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // The fully transparent background replaces the default dialog frame, so only the layout's own
    // views are drawn.
    getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
    setContentView(R.layout.fast_mode_interactive_dialog_prestitial);
    setCancelable(false);
    setCanceledOnTouchOutside(false);
    if (context instanceof Activity) {
      setOwnerActivity((Activity) context);
    }

    // These views come from the layout just set, and the setOnClickListener calls below depend on
    // each id being present in it.
    mSmartMatchButton = findViewById(R.id.button_fast_mode_prestitial_smart_match);
    mChallengeFriendButton = findViewById(R.id.button_fast_mode_prestitial_challenge_friend);
    mNotNowButton = findViewById(R.id.button_fast_mode_prestitial_not_now);

    mSmartMatchButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dispatchButtonClick(v, ButtonClicked.SMART_MATCH);
      }
    });

    mChallengeFriendButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dispatchButtonClick(v, ButtonClicked.CHALLENGE_FRIEND);
      }
    });

    mNotNowButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dispatchButtonClick(v, ButtonClicked.NOT_NOW);
      }
    });
  }

  @Override
  public void show() {
    super.show();
  }

  @Override
  public void onBackPressed() {
    // Back button acts like the Not Now button
    dispatchButtonClick(mNotNowButton, ButtonClicked.NOT_NOW);
  }

  /**
   * GONE takes the button out of the layout as well as hiding it, so the remaining buttons close
   * up the space.
   */
  public void hideChallengeFriendButton() {
    mChallengeFriendButton.setVisibility(View.GONE);
  }

  /**
   * Tags which button fired, so dispatchButtonClick can pick the matching listener.
   */
  enum ButtonClicked {
    SMART_MATCH,
    CHALLENGE_FRIEND,
    NOT_NOW
  }
}
