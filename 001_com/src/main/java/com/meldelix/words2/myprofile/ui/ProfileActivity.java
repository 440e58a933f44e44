/*
 * Hosts the profile screen: it injects its FacebookManager, finds the profile fragment and the
 * back header in activity_profile, and forwards Facebook activity results to that manager. On
 * tablets it measures how much display width lies beyond the header and stores it in
 * displayOffset. dispatchTouchEvent then treats a touch-down left of that offset as a back press.
 * Each back press, whether from the header button, the system or such a touch, runs the activity's
 * own back handling first and then the fragment's onLeaveFragment.
 */
package com.meldelix.words2.myprofile.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.facebook.FacebookSdk;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.wwf3.common.olddialogs.NewAlertDialogFragment;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class ProfileActivity extends Words2UXBaseActivity implements View.OnTouchListener, NewAlertDialogFragment.INewAlertDialogFragmentListener {
    /**
     * Display width minus header width in pixels, set only on tablets; for example a 1280 display
     * and an 800 header give 480. It is static, so it outlives this activity and stays 0 until a
     * tablet measurement happens.
     */
    private static int displayOffset;
    private W2ProfileFragment profileFragment;
    private HeaderWithBack header;

    @Inject
    FacebookManager facebookManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any use of facebookManager, which onActivityResult relies on.
        W2ComponentProvider.get().inject(this);

        setContentView(R.layout.activity_profile);

        profileFragment = (W2ProfileFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_profile);

        header = (HeaderWithBack) findViewById(R.id.header_profile);
        // Only a click on the header's back button leaves the screen
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.button_headerwithback_back) {
                    ProfileActivity.this.onBackPressed();
                }
            }
        });
        header.setTitle(getString(R.string.profile_title));

        if (Words2Application.getInstance().isTablet()) {
            header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
             @Override
             public void onGlobalLayout() {
                 displayOffset = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - header.getWidth();
                 // Removes itself so the offset is measured once, after the first layout has given
                 // the header a real width.
                 UIUtils.removeOnGlobalLayoutListener(header.getViewTreeObserver(), this);
             }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        //Facebook SDK
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            facebookManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        profileFragment.onLeaveFragment();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
            // Remeasured on rotation only for large tablets; small tablets keep the value from the
            // first layout. The header is measured again once it has been laid out for the new
            // orientation.
            header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    displayOffset = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - header.getWidth();
                    UIUtils.removeOnGlobalLayoutListener(header.getViewTreeObserver(), this);
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event always reaches the views first; the back check runs afterwards on the same
        // event.
        super.dispatchTouchEvent(ev);

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // With displayOffset 480, a touch-down at x 300 closes the screen; while the offset is
            // 0, no touch at a non-negative x passes.
            if (ev.getX() < displayOffset) {
                onBackPressed();
                return true;
            }
        }

        return false;
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        return null;
    }
}
