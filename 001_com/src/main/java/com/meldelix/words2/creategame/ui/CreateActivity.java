/*
 * Hosts the game-creation screen. It wires the back button, forwards pause and resume to the
 * NewCreateFragment found in its layout, routes Facebook activity results, and shows dialogs for
 * user-not-found and invalid-opponent errors. On tablets, one layout pass measures the rail to the
 * left of the header. A touch landing in that rail closes the screen, and so does a configuration
 * change on a large tablet.
 */
package com.meldelix.words2.creategame.ui;


import com.meldelix.words2.ui.main.creategame.NewCreateFragment;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.facebook.FacebookSdk;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.wwf3.common.olddialogs.NewAlertDialogFragment;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class CreateActivity extends Words2UXBaseActivity implements NewAlertDialogFragment.INewAlertDialogFragmentListener {
  /**
   * Static, so it keeps its last measured value across instances. It stays 0 until a tablet layout
   * pass sets it, and while it is 0 no touch at x of 0 or more falls in the rail.
   */
  private static int railWidth;

  private NewCreateFragment createFragment;
  private HeaderWithBack header;

  @Inject
  FacebookManager facebookManager;

  /**
   * Returns null; the fragment used here is the one the layout places under R.id.fragment.
   */
  @Override
  public Words2UXBaseFragment newFragment() {
    return null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills facebookManager, which onActivityResult depends on.
    W2ComponentProvider.get().inject(this);
    setContentView(R.layout.activity_create);

    // onPause and onResume call into this fragment, so the layout must contain a NewCreateFragment
    // with this id.
    createFragment = (NewCreateFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);

    header = (HeaderWithBack) findViewById(R.id.header_create_tablet);
    header.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (v.getId() == R.id.button_headerwithback_back) {
          onBackPressed();
        }
      }
    });

    // Calculate the left rail width for touch region.
    if (Words2Application.getInstance().isTablet()) {
      header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          // Calculate the width of the rail
          railWidth = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - header.getWidth();
          UIUtils.removeOnGlobalLayoutListener(header.getViewTreeObserver(), this);
        }
      });
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    createFragment.onLeaveFragment();
  }

  @Override
  public void onResume() {
    super.onResume();
    createFragment.onEnterFragment();
    // Runs on every resume, after the fragment has been told it is entered.
    updateFriendsPlayingAndBadge();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only results whose request code the Facebook SDK recognizes are forwarded.
    if (FacebookSdk.isFacebookRequestCode(requestCode)) {
      facebookManager.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // The exit animation is set right after finishing so it replaces the default transition.
    overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
  }

  @Override
  public void handleCreateGameErrorPopups(AppModelErrorCode errorCode, String errorMessage) {
    // Both handled codes show an OK-only dialog with the server message; they differ in title and
    // the final flag, and every other code goes to the superclass.
    if (errorCode == AppModelErrorCode.UserNotFound) {
      showConfirmationDialog(
          54,
          0,
          new BasicConfirmationDialogData(this,
              this.getString(R.string.create_username_not_found_title),
              null, 0,
              errorMessage,
              this.getString(R.string.common_dialog_ok),
              null),
          false);
    } else if (errorCode == AppModelErrorCode.InvalidOpponent) {
      showConfirmationDialog(
          54,
          0,
          new BasicConfirmationDialogData(this,
              this.getString(R.string.dialog_error),
              null, 0,
              errorMessage,
              this.getString(R.string.common_dialog_ok),
              null),
          true);
    } else {
      super.handleCreateGameErrorPopups(errorCode, errorMessage);
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    // If screen resize is not expected (not tablet or if it's a small tablet) return out
    if (!Words2Application.getInstance().isTablet() || Words2Application.getInstance().isSmallTablet()) {
      return;
    }

    // Pop back stack
    onBackPressed();

    // Reset tablet dialog variable
    LocalizationGridDialog.dialogShowing = false;

    if (Words2Application.getInstance().isTablet()) {
      overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // The event always reaches super first. A press inside the rail then closes the screen and
    // reports it consumed; for example, with railWidth 380 a press at x 200 closes it.
    super.dispatchTouchEvent(ev);

    if (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getX() < railWidth) {
      onBackPressed();
      return true;
    }

    return false;
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replacing the stored intent makes later getIntent calls see the newest extras.
    setIntent(intent);
  }
}
