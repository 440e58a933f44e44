/*
 * Hosts the profile edit fragment and forwards back presses, activity results and keyboard
 * appearance to it. Dependencies are injected in onCreate before the tablet flags are read. On
 * tablets, layout listeners measure the width outside the content and watch the root height to
 * detect the keyboard, and dispatchTouchEvent treats a press inside that width as back. A fresh
 * start adds the fragment, while a restore looks up the copy the system recreated.
 */
package com.meldelix.words2.editprofile.ui;


import com.meldelix.words2.editprofile.ui.W2EditProfileFragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentTransaction;

import com.meldelix.words2.FragmentManager;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;

public class NewEditProfileFragmentActivity extends Words2UXBaseActivity {
    protected static final String TAG = "NewEditProfileFragmentActivity";
    /**
     * Static, so every instance of this activity shares it. It starts at 0, so the touch check
     * cannot fire until a tablet layout pass has set it.
     */
    private static int sideMarginWidth;

    @Inject
    FragmentManager fragmentManager;
    @Inject
    Words2Application application;
    @Inject
    @Named("is_tablet")
    boolean isTablet;
    @Inject
    @Named("is_small_tablet")
    boolean isSmallTablet;

    protected W2EditProfileFragment fragment;
    private View layoutRoot;
    private boolean keyboardShown = false;
    private int fromActivity = 1;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_edit_profile;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the isTablet and isSmallTablet checks below; otherwise those
        // read their default false values.
        W2ComponentProvider.get().inject(this);
        setContentView(getActivityLayoutId());

        // Phones and small tablets are locked to portrait.
        if (!isTablet || isSmallTablet) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Holds the FROM_ACTIVITY extra, or 1 when the intent does not carry it.
        fromActivity = getIntent().getIntExtra("FROM_ACTIVITY", 1);

        if (isTablet) {
            layoutRoot = findViewById(R.id.layout_edit_profile);

            layoutRoot.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            Display display = getWindowManager().getDefaultDisplay();
                            // Example: a display 1280 wide with layoutRoot 800 wide gives 480, so
                            // any press with x below 480 counts as back.
                            sideMarginWidth = UIUtils.getDisplayWidth(display) - layoutRoot.getWidth();

                            // Just doing this once
                            UIUtils.removeOnGlobalLayoutListener(layoutRoot.getViewTreeObserver(), this);
                        }
                    });

            // This keyboard listener, unlike the one above, stays registered until onDestroy
            // removes it.
            layoutRoot.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }

        // On restore the fragment manager has already re-added the fragment, so adding another
        // here would stack a second copy; the existing one is found by its container instead.
        if (savedInstanceState == null) {
            setUpFragment();
        } else {
            fragment = (W2EditProfileFragment) getSupportFragmentManager().findFragmentById(R.id.zn_fragment_container);
        }
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        // Returns null; the fragment shown here is created in setUpFragment instead.
        return null;
    }

    protected void setUpFragment() {
        fragment = fragmentManager.newW2EditProfileFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.zn_fragment_container, fragment);
        transaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        // Results go straight to the fragment, which hands them to its presenter.
        fragment.onActivityResult(requestCode, responseCode, data);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity does not finish by itself here; what happens next
        // is up to the fragment.
        if (fragment != null) {
            fragment.onBackButtonClicked();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputed only on large tablets, because phones and small tablets stay in portrait.
        if (isTablet && !isSmallTablet) {
            Display display = getWindowManager().getDefaultDisplay();
            sideMarginWidth = UIUtils.getDisplayWidth(display) - layoutRoot.getWidth();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // super runs first, so the views still receive the press. A down press left of
        // sideMarginWidth then also triggers back. While no fragment is attached, every touch is
        // consumed without being dispatched.
        if (fragment != null && fragment.isAdded()) {
            super.dispatchTouchEvent(ev);
            if (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getX() < sideMarginWidth) {
                onBackPressed();
                // Consume event
                return true;
            }
        } else {
            return true;
        }

        // super's result is ignored here, and false is returned for every event that is not
        // consumed above.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only tablets registered globalLayoutListener in onCreate.
        if (isTablet) {
            layoutRoot.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Example: a root view 1920 high over a layoutRoot 1000 high gives 920. With content
            // top at 75, that exceeds it, so the keyboard counts as shown. The fragment is told
            // only on the change from hidden to shown, not on every layout pass.
            int heightDiff = layoutRoot.getRootView().getHeight() - layoutRoot.getHeight();
            int contentTop = getWindow().findViewById(android.R.id.content).getTop();

            if (heightDiff <= contentTop) {
                keyboardShown = false;
            } else if (!keyboardShown) {
                keyboardShown = true;
                fragment.onKeyboardShown();
            }
        }
    };
}
