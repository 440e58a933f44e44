/*
 * Activity that hosts the friends list layout. It injects a FacebookManager and passes Facebook
 * request codes from onActivityResult to it, so login results reach it. On tablets, a touch
 * outside the right-hand panel closes the activity. Every back press uses a custom exit animation.
 */
package com.meldelix.words2.ui.friendslist;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.facebook.FacebookSdk;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class W2FriendsListActivity
  extends Words2UXBaseActivity
{
  @Inject
  FacebookManager facebookManager;
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Injection runs after super.onCreate and before the layout is set, so facebookManager is
    // ready before any fragment in the layout can use it.
    W2ComponentProvider.get().inject(this);
    setContentView(R.layout.activity_friends_list);
  }
  
  public Words2UXBaseFragment newFragment()
  {
    return null;
  }
  
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Only results whose request codes belong to the Facebook SDK go to the manager. super has
    // already received every result.
    if (FacebookSdk.isFacebookRequestCode(requestCode)) {
      this.facebookManager.onActivityResult(requestCode, resultCode, data);
    }
  }
  
  public boolean dispatchTouchEvent(MotionEvent event)
  {
    // Touches always go to the views first. The return value below depends only on whether the tap
    // closed the panel.
    super.dispatchTouchEvent(event);
    // On tablets, a touch left of the activity panel closes it
    if ((Words2Application.getInstance().isTablet()) && (event.getAction() == MotionEvent.ACTION_DOWN))
    {
      // The panel's left edge is the display width minus the activity_width dimension. For
      // example, on a 1280 px display with a 600 px panel this is 680, so a press at x 500 goes
      // back and returns true.
      int panelLeft = (int)(UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - getResources().getDimension(R.dimen.activity_width));
      if (event.getX() < panelLeft)
      {
        onBackPressed();
        return true;
      }
    }
    return false;
  }
  
  public void onBackPressed()
  {
    super.onBackPressed();
    // The exit animation also applies when a touch outside the panel triggers back.
    overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
  }
}
