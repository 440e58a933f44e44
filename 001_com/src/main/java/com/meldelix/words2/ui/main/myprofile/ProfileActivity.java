/*
 * Hosts the profile fragment from its layout under a header whose back button closes the screen,
 * and forwards Facebook activity results to the injected FacebookManager. On tablets it measures
 * the gap between the display width and the header width after layout and stores it in the static
 * backGutterWidth. dispatchTouchEvent then treats a press starting inside that gap as a back
 * press. onBackPressed also tells the fragment it is being left. Injection runs first in onCreate
 * so facebookManager is set before anything uses it.
 */
package com.meldelix.words2.ui.main.myprofile;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;

import com.facebook.FacebookSdk;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.common.HeaderWithBack;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.ui.dialogs.NewAlertDialogFragment.INewAlertDialogFragmentListener;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class ProfileActivity extends Words2UXBaseActivity
                             implements OnTouchListener, INewAlertDialogFragmentListener {

  /**
   * Static, so the measured width is shared by every instance; it stays 0 until a tablet layout
   * pass sets it, and at 0 no on-screen press counts as a back press.
   */
  static int backGutterWidth = 0;
  HeaderWithBack header;
  @Inject
  FacebookManager facebookManager;
  private W2ProfileFragment profileFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    W2ComponentProvider.get().inject(this);

    setContentView(R.layout.activity_profile);

    profileFragment = (W2ProfileFragment) getSupportFragmentManager().findFragmentById(
        R.id.fragment_profile);

    // setup header
    header = (HeaderWithBack) findViewById(R.id.header_profile);
    header.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // The header's listener is handed the clicked view, and only its back button reacts.
        if (v.getId() == R.id.button_headerwithback_back) {
          onBackPressed();
        }
      }
    });
    header.setTitle(getString(R.string.profile_title));
    if (Words2Application.getInstance().isTablet()) {
      // once laid out, measure the gutter between the display edge and the header,
      // touches inside it are treated as a back press
      header.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          // With a 1280 px display and a 1000 px header the gutter is 280 px; removing the
          // listener straight after keeps this to the first layout.
          ProfileActivity.backGutterWidth = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - header.getWidth();
          ViewTreeObserver observer = header.getViewTreeObserver();
          UIUtils.removeOnGlobalLayoutListener(observer, this);
        }
      });
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Other request codes are ignored here.
    if (FacebookSdk.isFacebookRequestCode(requestCode)) {
      facebookManager.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onBackPressed() {
    // The transition override follows super so it applies to this exit.
    super.onBackPressed();
    profileFragment.onLeaveFragment();
    overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    // Returns false, so touches passed here are never consumed.
    return false;
  }

  @Override
  protected Words2UXBaseFragment newFragment() {
    // The fragment is declared in the layout and found by id in onCreate, so none is created here.
    return null;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
      // Recomputed on rotation for large tablets only; small tablets keep the value from the first
      // layout. The header is measured again once it has been laid out for the new orientation.
      header.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          backGutterWidth = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - header.getWidth();
          UIUtils.removeOnGlobalLayoutListener(header.getViewTreeObserver(), this);
        }
      });
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // super runs first, so views still receive every event, including a gutter press; its result
    // is dropped, and false is returned unless the press hit the gutter.
    super.dispatchTouchEvent(ev);
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      // a touch inside the gutter left of the header counts as a back press
      if (ev.getX() < backGutterWidth) {
        onBackPressed();
        return true;
      }
    }
    return false;
  }

}
