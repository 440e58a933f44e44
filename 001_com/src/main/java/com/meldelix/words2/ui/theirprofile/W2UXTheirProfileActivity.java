/*
 * Shows another player's profile in a fragment and, on tablets, behaves like a side panel that
 * closes on touches outside it. onCreate binds the container, injects the device flags and reads
 * the ids from the intent. It then either finishes when the config refuses the profile or loads
 * the fragment from newFragment. The static fragmentOffset drives outside-tap closing, and pause
 * or rotation close the panel when a game id was given.
 */
package com.meldelix.words2.ui.theirprofile;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;

public class W2UXTheirProfileActivity extends Words2UXBaseActivity {
    /**
     * Static, so its value outlives this activity and is shared by every instance. While it is 0,
     * no touch has an x below it, so outside taps do nothing.
     */
    static int fragmentOffset = 0;
    private static final String USER_ID = "USER_ID";
    private static final String GAME_ID = "GAME_ID";

    @BindView(R.id.their_profile_fragment_container)
    View mFragmentContainer;

    @Inject
    @Named("is_tablet")
    boolean isTablet;

    @Inject
    @Named("is_small_tablet")
    boolean isSmallTablet;

    private long userId = -1;
    private boolean hasGameId = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayoutId());
        ButterKnife.bind(this);
        Words2Application.getInstance().getWords2DxComponent().inject(this);

        Intent intent = getIntent();
        userId = intent.getLongExtra(USER_ID, -1);
        long gameId = intent.getLongExtra(GAME_ID, -1);

        //Only show the profile if the config allows it for this user
        if (!Words2Config.canShowProfile(userId)) {
            finish();
            return;
        } else {
            // A gameId of -1 means no game; any id from 0 upward sets hasGameId, so 0 counts as a
            // game.
            hasGameId = gameId > -1;
        }
        if (isTablet) {
            mFragmentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Measured after the first layout because the container has no real width
                    // before then. For example, a 1280 px display with an 800 px container gives
                    // 480, and the listener removes itself so this runs once.
                    fragmentOffset = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - mFragmentContainer.getWidth();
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
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        return W2TheirProfileFragment.newInstance(userId);
    }

    @Override
    public void onPause() {
        super.onPause();
        if(isTablet && hasGameId) {
            onBackPressed();
            overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (isTablet && !isSmallTablet) {
            if (hasGameId) {
                onBackPressed();
            } else {
                fragmentOffset = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - mFragmentContainer.getWidth();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Super runs first so every event still reaches the views. A press left of the offset,
        // such as x 300 with an offset of 480, then closes the screen and returns true; all other
        // events return false.
        super.dispatchTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (ev.getX() < fragmentOffset) {
                onBackPressed();
                return true;
            }
        }
        return false;
    }
}
