/*
 * First-time tutorial screen. It either hands off to a React Native onboarding fragment or runs
 * the three-page tutorial of the parent class, depending on a config flag. Injection runs in
 * onCreate before super.onCreate, so any parent code reached from super.onCreate already sees the
 * config. initializeContentData fills the parent's page arrays, and createView adds a full-width
 * gradient image under a horizontal scroll view.
 */
package com.meldelix.wwf3.tutorial.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.ColorInt;

import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.tutorial.ui.Words2UXTutorialActivity;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import javax.inject.Inject;

public class W3TutorialActivity extends Words2UXTutorialActivity {
    // Injected
    @Inject ReactNativeEOSConfig reactNativeEOSConfig;

    /**
     * Given the display's width in pixels in createView.
     */
    ImageView gradientBackground;
    /**
     * Holds resolved ARGB colour values, not resource ids, because getColor is applied to each
     * entry when the array is filled.
     */
    @ColorInt protected int[] gradientColors;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate so reactNativeEOSConfig is set before any parent setup
        // code reads it.
        W3ComponentProvider.get().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupTutorialFragment() {
        // When onboarding is enabled, the content becomes a bare FrameLayout with a freshly
        // generated id, and that FrameLayout serves as the container for the React Native
        // fragment.
        if(this.reactNativeEOSConfig.isOnboardingEnabled()) {
            FrameLayout layout = new FrameLayout(this);
            layout.setId(View.generateViewId());
            this.setContentView(layout);
            RNW3OnboardingFragment fragment = RNW3OnboardingFragment.newInstance();
            // commitAllowingStateLoss lets the add go through even after the activity's state has
            // been saved, at the risk that the addition is not restored.
            this.getSupportFragmentManager().beginTransaction().add(layout.getId(), fragment).commitAllowingStateLoss();
        } else {
            super.setupTutorialFragment();
        }
    }

    @Override
    public void initializeContentData() {
        // pageCount must match the length of each of the three arrays below. With 3 pages,
        // lastPageIndex is 2.
        pageCount = 3;
        lastPageIndex = pageCount - 1;

        headerTextResources = new int[]{
                R.string.tutorial_header_page_one,
                R.string.tutorial_header_page_two,
                R.string.tutorial_header_page_three,
        };

        imageResources = new int[] {
                R.drawable.gameboard1_ftue,
                R.drawable.gameboard2_ftue,
                R.drawable.gameboard3_ftue
        };

        textResources = new int[]{
                R.string.tutorial_text_page_one,
                R.string.tutorial_text_page_two,
                R.string.tutorial_text_page_three
        };

        gradientColors = new int[] {
                getResources().getColor(R.color.ftue_gradient_color_1),
                getResources().getColor(R.color.ftue_gradient_color_2),
                getResources().getColor(R.color.ftue_gradient_color_3),
                getResources().getColor(R.color.ftue_gradient_color_4)
        };
    }

    @Override
    public void createView()
    {
        // The parent must inflate its layout first, so that findViewById can find gradient_scroll
        // and gradient_background.
        super.createView();
        scrollView = (HorizontalScrollView)findViewById(R.id.gradient_scroll);
        gradientBackground = (ImageView)findViewById(R.id.gradient_background);
        // The width is fixed to the display width at the time of this call, with height matching
        // the parent.
        FrameLayout.LayoutParams backgroundParams = new FrameLayout.LayoutParams(UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()), FrameLayout.LayoutParams.MATCH_PARENT);
        gradientBackground.setLayoutParams(backgroundParams);
    }

    @Override
    public void setBackgroundFTUE(int position) {
        // No per-page background change.
    }
}
