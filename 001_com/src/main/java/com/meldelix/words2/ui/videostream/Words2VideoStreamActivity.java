/*
 * Plays the YouTube embed for the "videoId" intent extra in a WebView, with header text and
 * description texts from Words2Config, and offers a button that opens the same video outside the
 * app. The WebChromeClient moves the player's fullscreen view into fullscreenContainer and hides
 * the web view container; leaving fullscreen, whether from the player or through Back, reverses
 * this and reloads the page. isWatch2EarnAdsEnabled re-sizes the player after creation, after each
 * fullscreen change and after each configuration change. The lifecycle methods pause, resume and
 * finally destroy the WebView.
 */
package com.meldelix.words2.ui.videostream;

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

import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.ui.common.HeaderWithBack;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

public class Words2VideoStreamActivity extends Words2UXBaseActivity implements View.OnClickListener {

	private HeaderWithBack header;

	private TextView topText;
	private TextView bottomText;
	private Button youtubeButton;
	
	FrameLayout fullscreenContainer;
	FrameLayout webViewContainer;
	
	WebView webView;
	View fullscreenView;
	WebChromeClient.CustomViewCallback customViewCallback;
	private WebChromeClient chromeClient;
	
	private String videoId;
	private String embedUrl;
	

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, false);
		setContentView(R.layout.activity_videostream);
		
		header = (HeaderWithBack)findViewById(R.id.videostream_header);
		header.setCloseButtonVisible(View.VISIBLE);
		header.setBackButtonVisible(View.GONE);
		header.setOnClickListener(this);
		
		header.setTitle(getResources().getString(R.string.wordie_games_title));
		
		topText = (TextView) findViewById(R.id.videostream_top_text);
		topText.setText(UIUtils.parseAndAddMarkersForWebLinks(Words2Config.getWordieGamesDescription()));
		
		bottomText = (TextView) findViewById(R.id.videostream_bottom_text);
		bottomText.setText(UIUtils.parseAndAddMarkersForWebLinks(Words2Config.getWordieGamesBottomDescription()));
		
		youtubeButton = (Button) findViewById(R.id.videostream_youtube_button);
		youtubeButton.setOnClickListener(this);
		
		fullscreenContainer = (FrameLayout) findViewById(R.id.videostream_container);
		webViewContainer = (FrameLayout) findViewById(R.id.videostream_webview_container);
		webView = (WebView) findViewById(R.id.videostream_webview);
		
		
		webView.setWebChromeClient(chromeClient = new WebChromeClient() {

			@SuppressLint("InlinedApi")
			@Override
			public void onShowCustomView(View view, CustomViewCallback callback) {
				// Only one fullscreen view is allowed. A second request is refused at once by
				// telling its callback the view was hidden.
				if (fullscreenView != null) {
					callback.onCustomViewHidden();
				} else {
					fullscreenContainer.addView(view);
					fullscreenView = view;
					fullscreenView.setBackgroundColor(getResources().getColor(R.color.black));
					// Kept so onHideCustomView can tell the WebView that fullscreen has ended.
					customViewCallback = callback;
					webViewContainer.setVisibility(View.GONE);

					isWatch2EarnAdsEnabled();
				}
			}
			
			@SuppressLint("InlinedApi")
			@Override
			public void onHideCustomView() {
				// The null check turns repeated hide calls into no-ops; onBackPressed also calls
				// this directly.
				if (fullscreenView != null) {
					fullscreenView.setVisibility(View.GONE);
					fullscreenContainer.removeView(fullscreenView);
					fullscreenView = null;
					customViewCallback.onCustomViewHidden();
					webViewContainer.setVisibility(View.VISIBLE);
					// Reloads the page after the player returns from fullscreen.
					webView.reload();

					isWatch2EarnAdsEnabled();
				}
			}
		});
		
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView webView, String url) {
				// Returning false lets the WebView load every navigated link itself instead of
				// handing it to another app.
				return false;
			}
		});
		
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setJavaScriptEnabled(true);
		
		webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollContainer(false);
        webView.setVerticalScrollBarEnabled(false);
		
		/*
		 * Request the youtube embedded player
		 */
		
		videoId = getIntent().getStringExtra("videoId");
		
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("http://www.youtube.com/embed/").append(videoId).append("?showinfo=1&autoplay=1&modestbranding=1");
		if (Utils.isAnyVersionOfJellybean()) {
			// fs=0 asks the YouTube player to hide its fullscreen button, added only on Jellybean
			// versions.
			stringBuilder.append("&fs=0");
		}
		
		embedUrl = stringBuilder.toString();
		
		webView.loadUrl(embedUrl);

		isWatch2EarnAdsEnabled();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		isWatch2EarnAdsEnabled();
	}
	
	// sizes the web view and its container to the current orientation
	@SuppressLint("InlinedApi")
	final void isWatch2EarnAdsEnabled() {
		// In landscape the player fills the display height minus the header and status bar; for
		// example, 1080 − 150 − 60 gives 870. Portrait uses width × 0.5625, so 1080 gives 607
		// after the int cast truncates 607.5. Any other orientation leaves both heights unchanged.
		if (UIUtils.getScreenOrientation(getWindowManager().getDefaultDisplay()) == Configuration.ORIENTATION_LANDSCAPE) {			
			webView.getLayoutParams().height = UIUtils.getDisplayHeight(getWindowManager().getDefaultDisplay()) - header.getHeight() - UIUtils.getStatusBarHeight();
			webViewContainer.getLayoutParams().height = UIUtils.getDisplayHeight(getWindowManager().getDefaultDisplay()) - header.getHeight() - UIUtils.getStatusBarHeight();
		}
		else if (UIUtils.getScreenOrientation(getWindowManager().getDefaultDisplay()) == Configuration.ORIENTATION_PORTRAIT) {
			/*
			 * 16:9 aspect ratio
			 */
			webView.getLayoutParams().height = (int) (UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) * 0.5625f);
			webViewContainer.getLayoutParams().height = (int) (UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) * 0.5625f);
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// The WebView is paused in onStop as well as in onPause.
		webView.onPause();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The WebView is detached from its container and emptied before destroy() is called.
		webViewContainer.removeView(webView);
		webView.removeAllViews();
		webView.destroy();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		webView.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		webView.onResume();
	}

	@Override
	protected Words2UXBaseFragment newFragment() {
		return null;
	}
	
	@Override
	public void onBackPressed() {
		// While fullscreen, Back leaves fullscreen instead of closing the
		// activity.
		if (fullscreenView != null) {
			// Back while fullscreen goes through the same hide path as the player's own exit.
			chromeClient.onHideCustomView();
		}
		else {
			super.onBackPressed();
			// The closing animation applies only when the activity is actually leaving.
			overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_bottom);
		}
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.button_headerwithback_back || id == R.id.button_headerwithback_close) {
			onBackPressed();
		}
		else if (id == R.id.videostream_youtube_button) {
			try {
				// Tries the vnd.youtube: scheme first. If no activity can handle it,
				// ActivityNotFoundException falls back to the web watch URL for the same id.
				startActivity(new Intent("android.intent.action.VIEW", Uri.parse("vnd.youtube:" + videoId)));
			} catch (ActivityNotFoundException ex) {
				startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://www.youtube.com/watch?v=" + videoId)));
			}
		}
	}
}
