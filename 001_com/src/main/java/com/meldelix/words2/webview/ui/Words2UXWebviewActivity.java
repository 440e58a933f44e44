/*
 * Shows a web page in a fragment, full screen on phones and in a narrower layout on tablets.
 * onCreate turns deep-link URIs into URL and TITLE extras. newFragment then copies the extras into
 * the fragment's arguments and lets the WORDS_LIVE flag choose the fragment type. A back press is
 * offered to the page first. On tablets, a touch-down left of the measured layout also closes the
 * screen with RESULT_OK.
 */
package com.meldelix.words2.webview.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.meldelix.words2.FragmentManager;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.widget.IFragmentListener;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class Words2UXWebviewActivity extends Words2UXBaseActivity implements IFragmentListener {

  public interface IntentKey {

  }

  private View webviewLayout;
  /**
   * This is static, so a width measured by one instance is seen by all of them. It stays at its
   * default 0 unless the tablet layout listener sets it.
   */
  private static int leftEdgeOffset;
  /**
   * Set in newFragment and kept so that back presses can be offered to the page first.
   */
  private Words2UXWebviewFragment webviewFragment;
  @Inject
  FragmentManager fragmentManager;

  @Override
  public int getActivityLayoutId() {
    return Words2Application.getInstance().isTablet() ? R.layout.activity_webview : R.layout.fragment_container_activity;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getActivityLayoutId());
    // Injection must come before anything uses fragmentManager, which newFragment relies on.
    injectComponent();

    if (getIntent() != null) {
      // Map a deep-link scheme to the http version of the URL.
      String urlString = getIntent().getDataString();
            String schemeResource = getString(R.string.open_in_webview_schema);
      if (urlString != null) {

        if (getIntent().getScheme().equals("words2tos")) {
          // replace a deeplinked schem with a proper http version of the url
          urlString = urlString.replace("words2tos", "http");
          getIntent().putExtra("URL", urlString);
          if (urlString.contains("privacy/policy")) {
            getIntent().putExtra("TITLE", getString(R.string.game_settings_privacy_policy));
          } else if (urlString.contains("terms-of-service")) {
            getIntent().putExtra("TITLE", getString(R.string.game_settings_tos));
          }
        } else if (getIntent().getScheme().equals(schemeResource)) {
          // replace a deeplinked scheme with a proper http version of the url
          urlString = urlString.replace(schemeResource, "http");
          // The rewritten URL overwrites any URL extra the caller passed. No TITLE is added in
          // this branch, so the caller's title, if there is one, is kept.
          getIntent().putExtra("URL", urlString);
        } else if (urlString.contains("captcha")) {
        }
      }
    }

    loadInitialFragment();
    // The extra defaults to 0, so only intents that set it to exactly 800 are counted.
    if (getIntent().getIntExtra("ztrack", 0) == 800) {
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "d_sc_help", "viewed", null, "d");
    }

    if(Words2Application.getInstance().isTablet()){
      webviewLayout = findViewById(R.id.layout_webview);
      // The layout width is known only after layout. It is read in the first global layout pass,
      // and the listener then removes itself so it runs once.
      webviewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
          // Example: with a 1280-pixel display and an 800-pixel layout, leftEdgeOffset is 480, and
          // any touch-down left of x=480 closes the screen.
          leftEdgeOffset = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - webviewLayout.getWidth();
          UIUtils.removeOnGlobalLayoutListener(webviewLayout.getViewTreeObserver(), this);
        }
      });
    }
  }

  @Override
  public void onBackPressed() {
    // Let the webview handle back navigation first.
    if (webviewFragment == null || !webviewFragment.navigateBack()) {

      // provide an ok result for the requester
      setResult(Activity.RESULT_OK);

      super.onBackPressed();

      if (getIntent().getIntExtra("ztrack", 0) == 800) {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "d_sc_help", "clicked_back", null);
      }
    }
  }

  @Override
  public Words2UXBaseFragment newFragment() {
    String url = getIntent().getStringExtra("URL");
    String title = getIntent().getStringExtra("TITLE");
    // If the caller sent no color, the stock header color resource is used.
    Integer navBarColor = getIntent().getIntExtra("NAV_BAR_COLOR", getResources().getColor(R.color.header_color_stock));
    String timeLeft = getIntent().getStringExtra("TIME_LEFT");
    boolean enableMediaAutoPlayback = getIntent().getBooleanExtra("ENABLE_MEDIA_AUTO_PLAYBACK", false);
    boolean hideHeader = getIntent().getBooleanExtra("HIDE_HEADER", false);
    boolean wordsLive = getIntent().getBooleanExtra("WORDS_LIVE", false);
    String authToken = getIntent().getStringExtra("AUTH_TOKEN");
    String baseURL = getIntent().getStringExtra("BASE_URL");

    // Next load the bundle with the appropriate data
    Bundle bundle = new Bundle();
    bundle.putString("URL", url);
    bundle.putString("TITLE", title);
    bundle.putInt("NAV_BAR_COLOR", navBarColor);
    bundle.putString("TIME_LEFT", timeLeft);
    bundle.putBoolean("ENABLE_MEDIA_AUTO_PLAYBACK", enableMediaAutoPlayback);
    bundle.putString("AUTH_TOKEN", authToken);
    bundle.putString("BASE_URL", baseURL);
    // WORDS_LIVE is not put in the arguments; it only picks which fragment the fragment manager
    // creates.
    bundle.putBoolean("HIDE_HEADER", hideHeader);

    webviewFragment = fragmentManager.newWebviewFragment(wordsLive);
    webviewFragment.setArguments(bundle);
    return webviewFragment;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // The event is always handed on first. A touch-down left of leftEdgeOffset then finishes with
    // RESULT_OK, the same as a back press the page did not handle.
    super.dispatchTouchEvent(ev);
    if (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getX() < leftEdgeOffset) {
      setResult(Activity.RESULT_OK);
      super.onBackPressed();
      if (getIntent().getIntExtra("ztrack", 0) == 800) {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "d_sc_help", "clicked_back", null);
      }
      return true;
    }
    return false;
  }

  protected void injectComponent() {
    W2ComponentProvider.get().inject(this);
  }

  @Override
  public void onUserDeauthorized() {
  }
}
