/*
 * Hosts the edit-profile fragment and routes activity-level events to it. onCreate injects
 * dependencies, sets the layout and locks phones and small tablets to portrait. It also reads the
 * FROM_ACTIVITY extra and, on tablets, measures the static tabletOffset and starts a layout
 * listener that detects the soft keyboard, all before attaching the fragment. Touches left of
 * tabletOffset, the back key, activity results and keyboard appearance are passed to the fragment,
 * and finish picks an exit animation from fromActivity.
 */
package com.meldelix.words2.ui.editprofile;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;

public class NewEditProfileFragmentActivity extends Words2UXBaseActivity
{
  protected static final String TAG = NewEditProfileFragmentActivity.class.getSimpleName();
  /**
   * Set by setUpFragment during onCreate; onActivityResult and the keyboard listener use it
   * without a null check.
   */
  protected W2EditProfileFragment fragment;

  @Inject
  Words2Application application;
  @Inject
  @Named("is_tablet")
  boolean isTablet;
  @Inject
  @Named("is_small_tablet")
  boolean isSmallTablet;

  View       editProfileLayout;

  boolean             keyboardShown         = false;

  /**
   * Caller tag from the FROM_ACTIVITY extra, 1 when absent; only finish reads it.
   */
  private int fromActivity = 1;

  protected int getActivityLayoutId()
  {
    return R.layout.activity_edit_profile;
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Injection must come before the isTablet and isSmallTablet checks below, which would
    // otherwise still read false.
    W2ComponentProvider.get().inject(this);

    setContentView(getActivityLayoutId());
    if (!isTablet || isSmallTablet) {
      // On phones or small tablets, only allow portrait.
      // Forces phones to be in portrait
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    fromActivity = getIntent().getIntExtra("FROM_ACTIVITY", 1);

    if (isTablet)
    {
      editProfileLayout = findViewById(R.id.layout_edit_profile);
      editProfileLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
      {
        @Override
        public final void onGlobalLayout()
        {
          // Width of the screen not covered by the edit layout, e.g. a 1280 px display minus an
          // 800 px layout gives 480; it is measured on the first layout pass, once the width is
          // known, and then the listener removes itself.
          tabletOffset = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - editProfileLayout.getWidth();

          UIUtils.removeOnGlobalLayoutListener(editProfileLayout.getViewTreeObserver(), this);
        }
      });
      // Stays registered for the activity's lifetime and is removed in onDestroy, which repeats
      // the same isTablet check.
      editProfileLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    setUpFragment();
  }

  protected void setUpFragment()
  {
    // After recreation the fragment manager restores the earlier fragment into the container, so
    // it is reused instead of a second one being added.
    fragment = (W2EditProfileFragment) getSupportFragmentManager().findFragmentById(R.id.zn_fragment_container);
    if (fragment != null)
    {
      return;
    }
    fragment = application.getFragmentManager().newW2EditProfileFragment();
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.add(R.id.zn_fragment_container, fragment);
    transaction.commit();
  }

  /**
   * Returns null; this activity builds its fragment in setUpFragment instead.
   */
  @Override
  protected Words2UXBaseFragment newFragment() {
    return null;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    fragment.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Does not call super, so the activity is not finished here; the fragment's back handling
   * decides what happens.
   */
  @Override
  public void onBackPressed()
  {
    if (fragment != null)
    {
      fragment.onBackButtonClicked();
    }
  }

  /**
   * Static, so it is shared by every instance; while it is 0, no down event with a non-negative x
   * counts as outside the panel.
   */
  static int tabletOffset = 0;
  @Override
  public void onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);
    // Re-measured only on large tablets, the only devices not locked to portrait.
    if (isTablet && !isSmallTablet)
    {
      tabletOffset = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - editProfileLayout.getWidth();
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev)
  {
    // While the fragment is missing or detached, every touch is swallowed without being
    // dispatched.
    if (fragment != null && fragment.isAdded())
    {
      super.dispatchTouchEvent(ev);
      // The event is still dispatched normally first; a press in the uncovered strip left of the
      // panel is then treated as back and reported as consumed.
      if (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getX() < tabletOffset) {
        onBackPressed();

        if (isTablet)
        {
          overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
        }

        return true;
      }

      return false;
    }

    return true;
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    if (isTablet)
    {
      editProfileLayout.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
    }
  }

  // Allows us to track if keyboard is being shown
  private ViewTreeObserver.OnGlobalLayoutListener keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener()
  {
    @Override
    public final void onGlobalLayout()
    {
      // Root height minus layout height grows when the keyboard shrinks the window, e.g. root
      // 1920, layout 1000 and content top 75 give 920 > 75, so the keyboard counts as shown. The
      // fragment is told once per appearance, because keyboardShown must drop back to false before
      // it fires again.
      int heightDiff = editProfileLayout.getRootView().getHeight() - editProfileLayout.getHeight();
      int contentViewTop = getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();

      if (heightDiff <= contentViewTop && keyboardShown)
      {
        keyboardShown = false;
      }
      else if (heightDiff > contentViewTop && !keyboardShown)
      {
        keyboardShown = true;
        fragment.onKeyboardShown();
      }
    }
  };

  @Override
  public void finish()
  {
    super.finish();
    // 1 is also the value used when no extra was passed.
    if (fromActivity == 1)
    {
      overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
    }
    else
    {
      overridePendingTransition(R.anim.hold, R.anim.slide_out_to_right);
    }
  }
}
