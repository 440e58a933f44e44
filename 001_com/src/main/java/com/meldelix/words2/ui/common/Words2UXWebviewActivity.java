/*
 * Shows one web page in a fragment hosted by the shared base activity, taking URL, title, cookie
 * flag and base URL from the launching intent. In onCreate, a link arriving with the words2tos
 * scheme or the scheme named by a string resource is rewritten to http and stored as the URL extra
 * before loadInitialFragment builds the fragment through newFragment. Back presses go first to the
 * fragment's own history, and only when it has none does the activity finish with RESULT_OK and
 * its exit animation. On tablets a touch left of the measured webview inset closes it the same
 * way, and a ztrack extra of 800 adds analytics events.
 */
package com.meldelix.words2.ui.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class Words2UXWebviewActivity extends Words2UXBaseActivity implements IFragmentListener {

    @Override
    protected boolean blockAutoFinishOnUserDeauthorized() {
        return true;
    }

    private static String className = Words2UXWebviewActivity.class.getSimpleName();

    public interface IntentKey {
    }

    /*
     * Provide the layout id here.
     */
    @Override
    protected int getActivityLayoutId() {
        // Tablets get a layout holding a layout_webview container; other devices use the generic
        // fragment container layout.
        if (Words2Application.getInstance().isTablet()) {
            return R.layout.activity_webview;
        } else {
            return R.layout.fragment_container_activity;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(this.getActivityLayoutId());

        // This rewriting must come before loadInitialFragment, because newFragment reads the URL
        // extra; String.replace swaps every occurrence of the scheme text, not only the prefix.
        if (this.getIntent() != null) {
            // Check if we are coming from a schema like words2tos
            String uri = this.getIntent().getDataString();
            String blockedSchemaString = this.getString(R.string.open_in_webview_schema);
            if (uri != null) {
                if (this.getIntent().getScheme().equals("words2tos")) {
                    // Convert url scheme to http schema
                    uri = uri.replace("words2tos", "http");
                    this.getIntent().putExtra("URL", uri);
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
                } else if (this.getIntent().getScheme().equals(blockedSchemaString)) {
                    // Convert url scheme to http schema
                    uri = uri.replace(blockedSchemaString, "http");
                    this.getIntent().putExtra("URL", uri);
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
                }
            }

        }

        this.loadInitialFragment();

        // Only the value 800 triggers a viewed event; a missing extra defaults to 0 and sends
        // nothing.
        int zTrackValue = this.getIntent().getIntExtra("ztrack", 0);
        if (zTrackValue == 800) {
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "d_sc_help", "viewed", null, "d");
        }

        if (Words2Application.getInstance().isTablet()) {
            webviewContainer = findViewById(R.id.layout_webview);
            // The listener removes itself after its first call, so the inset is measured once per
            // activity; webviewOffsetX is static and keeps the last value measured.
            webviewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public final void onGlobalLayout() {
                    // Inset is display width minus container width, e.g. 2560 - 1600 = 960, so
                    // touches with x below 960 close the activity.
                    webviewOffsetX = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - webviewContainer.getWidth();
                    UIUtils.removeOnGlobalLayoutListener(webviewContainer.getViewTreeObserver(), this);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {

        boolean haveBackNavigation = false;

        // webviewFragment stays null until newFragment runs; then no navigation is tried and the
        // activity closes.
        if (webviewFragment != null) {
            haveBackNavigation = webviewFragment.navigateBack();
        }

        if (haveBackNavigation == false) {
            this.setResult(Activity.RESULT_OK);

            super.onBackPressed();
            this.overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);

            int zTrackValue = this.getIntent().getIntExtra("ztrack", 0);
            if (zTrackValue == 800) {
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "d_sc_help", "clicked_back", null);
            }
        }
    }

    @Override
    protected void onUserDeauthorized() {
        // Webview remains unchanged
    }

    /*
     * Provide the Fragment implementation that can be used in the fragment container.
     */
    @Override
    protected Words2UXBaseFragment newFragment() {
        // Missing extras pass through as null or false in the fragment arguments.
        String url = this.getIntent().getStringExtra("URL");
        String title = this.getIntent().getStringExtra("TITLE");
        boolean needsCookie = this.getIntent().getBooleanExtra("SEND_COOKIE", false);
        String baseUrl = this.getIntent().getStringExtra("BASE_URL");

        Bundle args = new Bundle();
        args.putString("URL", url);
        args.putString("TITLE", title);
        args.putBoolean("SEND_COOKIE", needsCookie);
        args.putString("BASE_URL", baseUrl);

        webviewFragment = Words2Application.getInstance().getFragmentManager().newWebviewFragment();
        webviewFragment.setArguments(args);

        return webviewFragment;
    }

    private Words2UXWebviewFragment webviewFragment;
    View webviewContainer;
    static int webviewOffsetX = 0;

    /**
     * The event is dispatched to the views first, then a touch-down inside the inset strip
     * finishes the activity like an unhandled back press and reports the event consumed; every
     * other event returns false whatever the views did.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        super.dispatchTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN
                && ev.getX() < webviewOffsetX) {
            this.setResult(Activity.RESULT_OK);

            super.onBackPressed();
            this.overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);

            int zTrackValue = this.getIntent().getIntExtra("ztrack", 0);
            if (zTrackValue == 800) {
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "d_sc_help", "clicked_back", null);
            }

            return true;
        }

        return false;
    }


}
