/*
 * Shows a web page inside a single fragment, with its setup taken from the launching intent.
 * onCreate first turns deep-link data into URL and TITLE extras, injects fragmentManager, then
 * loads the initial fragment. newFragment copies the extras into that fragment's arguments. Back
 * presses go to the web view before closing the screen. On tablets, a tap left of the web view
 * layout also closes the screen; the threshold for that is measured after the first layout pass.
 */
package com.meldelix.wwf3.webview.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.meldelix.words2.FragmentManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.common.widget.IFragmentListener;

import javax.inject.Inject;

public class Words2UXWebviewActivity
        extends Words2UXBaseActivity
        implements IFragmentListener
{

    /**
     * Extra keys for the launching intent; newFragment reuses the same strings as keys in the
     * fragment's arguments.
     */
    public interface IntentKey
    {
        String AUTH_TOKEN = "AUTH_TOKEN";
        String BASE_URL = "BASE_URL";
        String ENABLE_MEDIA_AUTO_PLAYBACK = "ENABLE_MEDIA_AUTO_PLAYBACK";
        String HIDE_HEADER = "HIDE_HEADER";
        String NAV_BAR_COLOR = "NAV_BAR_COLOR";
        String TIME_LEFT = "TIME_LEFT";
        String TITLE = "TITLE";
        String URL = "URL";
    }

    /**
     * Static, so every instance shares it. It stays 0 until the tablet layout listener sets it, so
     * a down event at x >= 0 cannot dismiss the screen before then.
     */
    public static int dismissThreshold;

    /**
     * Set by injectComponent in onCreate; newFragment depends on it.
     */
    @Inject
    public FragmentManager fragmentManager;

    /**
     * Kept so onBackPressed can let the page navigate back first; null until newFragment runs.
     */
    public Words2UXWebviewFragment webviewFragment;
    // View is needed only for the tablet, to close the screen on a touch left of it
    public View webviewLayout = null;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Passed to the view hierarchy first, even for a tap that dismisses the screen; the result
        // of super is not used.
        super.dispatchTouchEvent(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Example: a 1200 px display with a 900 px web view gives a threshold of 300, so a
                // tap at x=120 closes the screen and a tap at x=600 does not.
                if (ev.getX() < dismissThreshold) {
                    setResult(RESULT_OK);
                    super.onBackPressed();

                    // Analytics is sent only when the "ztrack" extra equals 800; a missing extra
                    // reads as 0 and is skipped.
                    int ztrackFromIntent = getIntent().getIntExtra("ztrack", 0);
                    if (ztrackFromIntent == 800) {
                        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true,
                                "d_sc_help",
                                "clicked_back",
                                null);
                    }

                    // True marks the tap as consumed; every other event returns false.
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public int getActivityLayoutId()
    {
        // Only the tablet layout is searched for layout_webview in onCreate.
        return Words2Application.getInstance().isTablet()
                ? R.layout.activity_webview
                : R.layout.fragment_container_activity;
    }

    public void injectComponent()
    {
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public Words2UXBaseFragment newFragment()
    {
        String url = getIntent().getStringExtra(Words2UXWebviewActivity.IntentKey.URL);
        String title = getIntent().getStringExtra(Words2UXWebviewActivity.IntentKey.TITLE);
        // Uses the stock header color resource when the extra is absent.
        Integer navbarColor = getIntent().getIntExtra(Words2UXWebviewActivity.IntentKey.NAV_BAR_COLOR,
                getResources().getColor(R.color.header_color_stock));
        String timeLeft = getIntent().getStringExtra(Words2UXWebviewActivity.IntentKey.TIME_LEFT);
        boolean isMediaAutoplaying = getIntent().getBooleanExtra(Words2UXWebviewActivity.IntentKey.ENABLE_MEDIA_AUTO_PLAYBACK, false);
        boolean hideHeader = getIntent().getBooleanExtra(IntentKey.HIDE_HEADER, false);

        String authToken = getIntent().getStringExtra(Words2UXWebviewActivity.IntentKey.AUTH_TOKEN);
        String baseUrl = getIntent().getStringExtra(Words2UXWebviewActivity.IntentKey.BASE_URL);


        // Missing string extras are stored as null and missing booleans as false.
        Bundle args = new Bundle();
        args.putString(Words2UXWebviewActivity.IntentKey.URL, url);
        args.putString(Words2UXWebviewActivity.IntentKey.TITLE, title);
        args.putInt(Words2UXWebviewActivity.IntentKey.NAV_BAR_COLOR, navbarColor);
        args.putString(Words2UXWebviewActivity.IntentKey.TIME_LEFT, timeLeft);
        args.putBoolean(Words2UXWebviewActivity.IntentKey.ENABLE_MEDIA_AUTO_PLAYBACK, isMediaAutoplaying);
        args.putString(Words2UXWebviewActivity.IntentKey.AUTH_TOKEN, authToken);
        args.putString(Words2UXWebviewActivity.IntentKey.BASE_URL, baseUrl);
        args.putBoolean(IntentKey.HIDE_HEADER, hideHeader);

        // Needs the injected fragmentManager, so injection must happen before this method is
        // called.
        webviewFragment = fragmentManager.newWebviewFragment();
        webviewFragment.setArguments(args);

        return (Words2UXBaseFragment)webviewFragment;
    }

    @Override
    public void onBackPressed()
    {
        // If the page can go back, the activity stays open; with no fragment yet, the screen
        // closes normally.
        if (null != webviewFragment && webviewFragment.navigateBack()) {
            return;
        }
        // Same result code as the tap-to-dismiss path.
        setResult(RESULT_OK);
        super.onBackPressed();

        int ztrackFromIntent = getIntent().getIntExtra("ztrack", 0);
        if (ztrackFromIntent == 800) {
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true,
                    "d_sc_help",
                    "clicked_back",
                    null);
        }
    }

    @Override
    public void onUserDeauthorized()
    {
        // no-op
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayoutId());
        // Sets fragmentManager before loadInitialFragment runs.
        injectComponent();
        if (getIntent() != null) {
            // The extras are rewritten here, before the fragment is loaded, because newFragment
            // reads them.
            String data = getIntent().getDataString();
            String scheme = getString(R.string.open_in_webview_schema);
            if (data != null) {
                if (getIntent().getScheme().equals("words2tos")) {
                    data = data.replace("words2tos", "http");
                    getIntent().putExtra(Words2UXWebviewActivity.IntentKey.URL, data);
                    if (data.contains("privacy/policy")) {
                        getIntent().putExtra(Words2UXWebviewActivity.IntentKey.TITLE, getString(R.string.game_settings_privacy_policy));
                    } else if (data.contains("terms-of-service")) {
                        getIntent().putExtra(Words2UXWebviewActivity.IntentKey.TITLE, getString(R.string.game_settings_tos));
                    }
                } else if (getIntent().getScheme().equals(scheme)) {
                    // The scheme comes from a string resource and is replaced in the same way.
                    data = data.replace(scheme, "http");
                    getIntent().putExtra(Words2UXWebviewActivity.IntentKey.URL, data);
                } else {
                    if (data.contains("captcha")) {
                    }
                }
            }
        }

        loadInitialFragment();

        int ztrackFromIntent = getIntent().getIntExtra("ztrack", 0);
        if (ztrackFromIntent == 800) {
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true,
                    "d_sc_help",
                    "viewed",
                    null,
                    "d");
        }

        if (Words2Application.getInstance().isTablet()) {
            webviewLayout = findViewById(R.id.layout_webview);

            // Ensure webviewLayout was properly measured and inflated before
            // computing the dismiss threshold.
            webviewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
            {
                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout()
                {
                    // threshold = display width minus measured web view width, read after layout
                    // so the width is not 0.
                    dismissThreshold = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - webviewLayout.getWidth();
                    // Removed after the first call, so the threshold is computed once per
                    // onCreate.
                    UIUtils.removeOnGlobalLayoutListener(webviewLayout.getViewTreeObserver(), this);
                }
            });
        }
    }
}
