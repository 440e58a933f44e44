/*
 * Hosts the other player's profile fragment for the user id passed in the intent, closing at once
 * when that profile may not be shown. On tablets it measures how much of the display width lies
 * outside the fragment container and treats a touch that starts inside that inset as a back press;
 * it also backs out on pause or rotation when a game id was supplied. The injected tablet flags
 * must be set before onCreate reads them.
 */
package com.meldelix.words2.theirprofile.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.FragmentManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;

public class W2UXTheirProfileActivity extends Words2UXBaseActivity {

    @Inject
    FragmentManager fragmentManager;

    @BindView(R.id.their_profile_fragment_container)
    View mFragmentContainer;

    @Inject
    @Named("is_tablet")
    boolean isTablet;

    @Inject
    @Named("is_small_tablet")
    boolean isSmallTablet;

    /**
     * Static, so the last measured inset is shared by every instance of this activity; it stays 0
     * on phones, where no touch falls below it.
     */
    private static int displayInset;
    /**
     * -1 marks a missing USER_ID extra; the value is still passed to canShowProfile, which decides
     * whether to continue.
     */
    private long userId = -1;
    private boolean hasGameId = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getActivityLayoutId());
        ButterKnife.bind(this);

        // Injection runs before isTablet is read below; in the field's default false state no
        // tablet measurement would be set up.
        Words2Application.getInstance().getWords2DxComponent().inject(this);

        Intent intent = getIntent();
        userId = intent.getLongExtra("USER_ID", -1);
        long gameId = intent.getLongExtra("GAME_ID", -1);

        if (!Words2Config.canShowProfile(userId)) {
            finish();
            return;
        }

        // Any game id of 0 or more counts as present; the default -1 does not.
        hasGameId = gameId > -1;

        if (isTablet) {
            // The container width is only known after layout, so the inset is measured on the
            // first global layout and the listener then removes itself so it runs once.
            mFragmentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Display display = getWindowManager().getDefaultDisplay();
                    // For a 1280-pixel display with an 800-pixel container the inset is 480, so
                    // any touch starting left of x = 480 counts as a tap outside the profile.
                    displayInset = UIUtils.getDisplayWidth(display) - mFragmentContainer.getWidth();
                    UIUtils.removeOnGlobalLayoutListener(mFragmentContainer.getViewTreeObserver(), this);
                }
            });
        }

        loadInitialFragment();
    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_their_profile_new;
    }

    @Override
    public int getFragmentContainerId() {
        return R.id.their_profile_fragment_container;
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        return fragmentManager.newTheirProfileFragment(userId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // On tablets, a profile opened with a game id is closed whenever the activity pauses.
        if (isTablet && hasGameId) {
            onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Small tablets are excluded; on other tablets a game-linked profile closes on rotation,
        // while others remeasure the inset for the new width.
        if (isTablet && !isSmallTablet) {
            if (hasGameId) {
                onBackPressed();
            } else {
                Display display = getWindowManager().getDefaultDisplay();
                displayInset = UIUtils.getDisplayWidth(display) - mFragmentContainer.getWidth();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event always reaches the normal dispatch first, so views inside the inset still
        // receive it before the back press.
        super.dispatchTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getX() < displayInset) {
            onBackPressed();
            return true;
        }
        return false;
    }
}
