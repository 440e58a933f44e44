/*
 * Hosts the settings fragment on a screen with a back header. It forwards Facebook request results
 * to the injected FacebookManager and relays results for request code 1 back to its caller. In
 * onCreate it injects dependencies, inflates the layout, finds the fragment and, if the launching
 * intent asks for it, scrolls the fragment to an item. On tablets it measures the gap between the
 * display width and the header width into headerOffset. dispatchTouchEvent then treats a down
 * touch inside that gap as a back press.
 */
package com.meldelix.words2.settings.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.facebook.FacebookSdk;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class Words2UXSettingsActivity extends Words2UXBaseActivity implements View.OnTouchListener {

    private HeaderWithBack      headerWithBack;
    private SettingsView        settingsFragment;
    /**
     * Width in pixels of the area left of the header; for example, a 1600-wide display with a
     * 1000-wide header gives 600. It stays 0 off tablets, so the check in dispatchTouchEvent never
     * matches a touch at x >= 0.
     */
    private int                 headerOffset = 0;

    @Inject
    FacebookManager facebookManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen before anything uses facebookManager, such as onActivityResult.
        W2ComponentProvider.get().inject(this);

        setContentView(R.layout.activity_settings);
        // The fragment comes from the inflated layout, so setContentView must run first.
        settingsFragment = (SettingsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_settings);
        headerWithBack = (HeaderWithBack) findViewById(R.id.settings_header);
        headerWithBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = v.getId();
                if(i == R.id.button_headerwithback_back) {
                    onBackPressed();
                }
            }
        });

        // The hasExtra check keeps a launch without the extra from scrolling to index 0.
        if(getIntent().hasExtra("scroll_to_item")) {
            settingsFragment.scrollToItem(getIntent().getIntExtra("scroll_to_item", 0));
        }

        if(Words2Application.getInstance().isTablet()) {
            // The header width is only known after layout, so the offset is computed in a global
            // layout pass. The listener then removes itself so the measurement runs once.
            headerWithBack.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            Display d = getWindowManager().getDefaultDisplay();
                            headerOffset = UIUtils.getDisplayWidth(d) - headerWithBack.getWidth();
                            UIUtils.removeOnGlobalLayoutListener(headerWithBack.getViewTreeObserver(),
                                    this);
                        }
                    }
            );
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook request codes are handled here and never reach the switch or the base class.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            facebookManager.onActivityResult(requestCode, resultCode, data);
            return;
        }

        switch(requestCode) {
            case 1:
                handleSettingsResult(requestCode, resultCode, data);
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    private void handleSettingsResult(int requestCode, int resultCode, Intent data) {
        // Passes the child screen's result code and data unchanged to the activity that started
        // this one, then closes this screen.
        setResult(resultCode, data);
        finish();
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Base dispatch runs first, so views still receive every event, including the touch that
        // triggers the back press.
        super.dispatchTouchEvent(ev);
        // A tap in the area left of the header closes the screen
        if(ev.getAction() == MotionEvent.ACTION_DOWN && ev.getX() < headerOffset) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // After a configuration change, the offset is recomputed only on large tablets; small
        // tablets keep the value measured at layout.
        if(Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
            Display d = getWindowManager().getDefaultDisplay();
            headerOffset = UIUtils.getDisplayWidth(d) - headerWithBack.getWidth();
            return;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
