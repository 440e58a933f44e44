/*
 * Hosts the settings screen. onCreate injects dependencies, inflates the layout, looks up the
 * settings fragment and the back header, and scrolls the fragment to an item if the launch intent
 * names one. On tablets a layout listener is registered on the header, and on configuration
 * changes for tablets that are not small a touch boundary is recomputed so that a touch-down left
 * of it acts like Back. Activity results with Facebook request codes go to the FacebookManager,
 * while request code 1 hands its result on to this activity's caller and closes the screen.
 */
package com.meldelix.words2.ui.settings;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.FacebookSdk;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class Words2UXSettingsActivity extends Words2UXBaseActivity implements View.OnTouchListener {
    private SettingsView settingsFragment;
    HeaderWithBack header;
    @Inject
    FacebookManager facebookManager;
    /**
     * Touch-downs whose x is less than this pixel value trigger Back; while it stays 0, a touch
     * inside the window does not qualify.
     */
    int touchBoundaryX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything uses facebookManager, such as onActivityResult.
        W2ComponentProvider.get().inject(this);
        this.setContentView(R.layout.activity_settings);
        // The fragment is declared in the layout, so it exists once setContentView returns; the
        // cast requires that fragment to be a SettingsFragment.
        this.settingsFragment = (SettingsFragment)this.getSupportFragmentManager().findFragmentById(R.id.fragment_settings);
        this.header = (HeaderWithBack)this.findViewById(R.id.settings_header);
        this.header.setOnClickListener(new Words2UXSettingsHeaderBackClickListener(this));
        if(this.getIntent().hasExtra("scroll_to_item")) {
            // hasExtra only checks the key; getIntExtra still falls back to 0 if the stored value
            // is not an int.
            this.settingsFragment.scrollToItem(this.getIntent().getIntExtra("scroll_to_item", 0));
        }

        if(Words2Application.getInstance().isTablet()) {
            this.header.getViewTreeObserver().addOnGlobalLayoutListener(new Words2UXSettingsTouchBoundaryLayoutListener(this));
        }

    }

    @Override
    public Words2UXBaseFragment newFragment() {
        return null;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Tested before the switch so that any code the Facebook SDK claims reaches
        // facebookManager even if it would also match a case below.
        if(FacebookSdk.isFacebookRequestCode(requestCode)) {
            this.facebookManager.onActivityResult(requestCode, resultCode, data);
        } else {
            switch(requestCode) {
                // The child activity's result code and data are copied onto this activity and the
                // screen finishes, so the original caller receives the child's outcome.
                case 1:
                    this.setResult(resultCode, data);
                    this.finish();
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Views always receive the event first and their return value is ignored; the method
        // reports the event as handled only when the boundary test fires.
        super.dispatchTouchEvent(ev);
        boolean handled = false;
        // On tablets, a touch left of the settings panel closes the screen
        if(ev.getAction() == 0) {
            if((float)this.touchBoundaryX > ev.getX()) {
                this.onBackPressed();
                handled = true;
            }
        }

        return handled;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
            Display display = this.getWindowManager().getDefaultDisplay();
            int displayWidth = UIUtils.getDisplayWidth(display);
            // Example: a 2048 px display with a 1200 px header gives a boundary of 848, so
            // touch-downs at x below 848 go Back. Small tablets and phones keep the previous
            // value.
            this.touchBoundaryX = displayWidth - this.header.getWidth();
        }

    }
}
