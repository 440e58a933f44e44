/*
 * Plays a single video inside a WebView by loading an embed address built from the "videoId"
 * intent extra, with a header and two description texts around it. The WebChromeClient swaps the
 * inline page for the player's fullscreen view inside videoContainer and back again. customView
 * and customViewCallback record what is showing, and back presses and the header buttons go
 * through the same hide path. Heights are recomputed on creation, on configuration changes and on
 * every show or hide, so the player fills the screen in landscape and keeps a 16:9 box in
 * portrait.
 */
package com.meldelix.words2.videostream.ui;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf2.free.R;

public class Words2VideoStreamActivity extends Words2UXBaseActivity implements View.OnClickListener {
  /**
   * Base of the embed address; onCreate appends the video id and the query flags to it.
   */
  private static final String EMBED_URL = "http://www.youtube.com/embed/";

  private WebView webView;
  /**
   * Non-null only while the player's fullscreen view is attached to videoContainer; onBackPressed
   * uses it to decide whether to leave fullscreen or leave the screen.
   */
  private View customView;
  private String videoId;

  private HeaderWithBack headerWithBack;
  private TextView topTextView;
  private TextView bottomTextView;
  private Button youtubeButton;
  private FrameLayout videoContainer;
  private FrameLayout webViewContainer;

  private String embedUrl;
  /**
   * Paired with customView and must be told when that view is hidden, whether it is hidden by the
   * player or by a back press.
   */
  private WebChromeClient.CustomViewCallback customViewCallback;
  private WebChromeClient chromeClient;

  @Override
  @SuppressLint("SetJavaScriptEnabled")
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState, false);
    setContentView(R.layout.activity_videostream);

    this.headerWithBack = (HeaderWithBack) findViewById(R.id.videostream_header);
    headerWithBack.setCloseButtonVisible(View.VISIBLE);
    headerWithBack.setBackButtonVisible(View.GONE);
    headerWithBack.setOnClickListener(this);
    headerWithBack.setTitle(getResources().getString(R.string.wordie_games_title));

    this.topTextView = (TextView) findViewById(R.id.videostream_top_text);
    topTextView.setText(UIUtils.parseAndAddMarkersForWebLinks(Words2Config.getWordieGamesDescription()));

    this.bottomTextView = (TextView) findViewById(R.id.videostream_bottom_text);
    bottomTextView.setText(UIUtils.parseAndAddMarkersForWebLinks(Words2Config.getWordieGamesBottomDescription()));

    this.youtubeButton = (Button) findViewById(R.id.videostream_youtube_button);
    youtubeButton.setOnClickListener(this);

    this.videoContainer = (FrameLayout) findViewById(R.id.videostream_container);
    this.webViewContainer = (FrameLayout) findViewById(R.id.videostream_webview_container);
    this.webView = (WebView) findViewById(R.id.videostream_webview);
    webView.setWebChromeClient(chromeClient = new WebChromeClient() {
      @Override
      public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // A custom view is already showing, so dismiss the new one right away.
        if (customView != null) {
          callback.onCustomViewHidden();
          return;
        }

        // Add the custom view to the activity
        videoContainer.addView(view);
        customView = view;
        customView.setBackgroundColor(getResources().getColor(R.color.black));
        customViewCallback = callback;

        // Hide the webview container (fullscreen this thing)
        webViewContainer.setVisibility(View.GONE);
        // Recomputed here because the webview container has just been hidden.
        adjustLayoutHeights();
      }

      @Override
      public void onHideCustomView() {
        if (customView == null) {
          // Nothing is showing, so there is nothing to hide.
          return;
        }
        customView.setVisibility(View.GONE);

        videoContainer.removeView(customView);
        // customView is cleared before the callback is notified, so any further hide call finds
        // nothing showing and returns early.
        customView = null;
        customViewCallback.onCustomViewHidden();

        webViewContainer.setVisibility(View.VISIBLE);
        // The inline view is shown again and its current page is reloaded before the heights are
        // recomputed.
        webView.reload();
        adjustLayoutHeights();
      }
    });

    webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false keeps every link navigation inside this WebView instead of handing it to
        // another app.
        return false;
      }
    });

    webView.getSettings().setPluginState(WebSettings.PluginState.ON);
    // The embed page runs its player in JavaScript, so the page would not play without this
    // setting.
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setHorizontalScrollBarEnabled(false);
    webView.setScrollContainer(false);
    webView.setVerticalScrollBarEnabled(false);

    videoId = getIntent().getStringExtra("videoId");
    StringBuilder builder = new StringBuilder();
    builder.append(EMBED_URL).append(videoId).append("?showinfo=1&autoplay=1&modestbranding=1");

    if (Utils.isAnyVersionOfJellybean()) {
      // fs=0 asks the embedded player to hide its fullscreen button, and it is added only when
      // Utils reports a Jellybean version.
      builder.append("&fs=0");
    }

    embedUrl = builder.toString();
    webView.loadUrl(embedUrl);

    adjustLayoutHeights(); //check in case orientation changed from config status
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    adjustLayoutHeights();
  }

  @SuppressLint("InlinedApi")
  private void adjustLayoutHeights() {
    int orientation = UIUtils.getScreenOrientation(getWindowManager().getDefaultDisplay());
    // In landscape, a 1080-pixel display with a 150-pixel header and a 75-pixel status bar gives
    // both views a height of 1080 - 150 - 75 = 855. Orientations other than landscape and portrait
    // leave the heights as they are.
    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
      webView.getLayoutParams().height = UIUtils.getDisplayHeight(getWindowManager().getDefaultDisplay()) - headerWithBack.getHeight() -
          UIUtils.getStatusBarHeight();
      webViewContainer.getLayoutParams().height = UIUtils.getDisplayHeight(getWindowManager().getDefaultDisplay()) - headerWithBack.getHeight() -
          UIUtils.getStatusBarHeight();
    } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
      // 16:9
      webView.getLayoutParams().height = (int) (UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) * 0.5625F);
      webViewContainer.getLayoutParams().height = (int) (UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) * 0.5625F);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    //for video
    webView.onPause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    //must remove it before calling destroy on the webview.
    webViewContainer.removeView(webView);
    webView.removeAllViews();
    webView.destroy();
  }

  @Override
  public void onPause() {
    super.onPause();
    //for video
    webView.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    //for video
    webView.onResume();
  }

  /**
   * if the customView exists (meaning we are viewing a video) fullscreen is left.
   * otherwise, the activity is closed.
   */
  @Override
  public void onBackPressed() {
    if (customView != null) {
      chromeClient.onHideCustomView();
    } else {
      super.onBackPressed();

      overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_bottom);
    }
  }

  @Override
  public void onClick(View view) {
    int viewId = view.getId();
    // Both header buttons go through onBackPressed, so while a video is fullscreen they leave
    // fullscreen rather than close the screen.
    if (viewId == R.id.button_headerwithback_back || viewId == R.id.button_headerwithback_close) {
      onBackPressed();
    } else if (viewId == R.id.videostream_youtube_button) {
      /*
        Try to go direct to YouTube app
      */
      try {
          // The vnd.youtube scheme targets an installed app, and the catch below falls back to the
          // watch page for the same videoId.
          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId)));
      } catch (ActivityNotFoundException ex) {
        // No YouTube App, just open in browser.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + videoId)));
      }
    }
  }

  @Override
  public Words2UXBaseFragment newFragment() {
    // This screen builds its views directly in onCreate, so it supplies no fragment.
    return null;
  }

}
