/*
 * Hosts the GDPR request-data screen from the activity_gdpr layout and, on tablets, closes it when
 * a press lands left of the header. The header's left edge is kept in touchThreshold.
 */
package com.meldelix.wwf3.gdpr.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.wwf3.common.utils.UIUtils;

public class GdprRequestDataActivity extends Words2UXBaseActivity {

  /**
   * Presses whose screen x is less than this value close the screen. While the value is 0, no
   * press at an x of 0 or more qualifies.
   */
  public int touchThreshold = 0;

  public HeaderWithBack header;

  @Override
  public Words2UXBaseFragment newFragment() {
    return null;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // The event always reaches the views first, even when the press then closes the screen.
    super.dispatchTouchEvent(event);

    // touches left of the header's area close the screen
    if (event.getAction() == MotionEvent.ACTION_DOWN && event.getX() < touchThreshold) {
      onBackPressed();

      return true;
    }

    return false;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    // Only large tablets recompute the threshold here; small tablets keep the value set after the
    // first layout.
    if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
      touchThreshold = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - header.getWidth();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_gdpr);

    header = (HeaderWithBack)findViewById(R.id.gdpr_header);

    if (Words2Application.getInstance().isTablet()) {
      header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          // For example, a 2048-pixel-wide display with an 800-pixel header gives 1248, so a press
          // at x 1000 closes the screen.
          touchThreshold = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - header.getWidth();

          // The listener is removed at once, so the threshold comes from the first layout only.
          UIUtils.removeOnGlobalLayoutListener(header.getViewTreeObserver(), this);
        }
      });
    }
  }
}
