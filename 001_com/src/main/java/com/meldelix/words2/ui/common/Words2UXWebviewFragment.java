/*
 * Shows a web page in a WebView, loading the URL and header title passed in the fragment
 * arguments, with JavaScript and DOM storage turned on. When the arguments ask for it, the user's
 * session cookie is set for the base URL, but only if that URL's scheme and host match the
 * block-users site. Every link the page follows goes through the WebView client: "app:close"
 * finishes the activity, deep links are dispatched, and other links load in the WebView. The
 * header back button steps back through web history before falling back to the activity's back
 * handling.
 */
package com.meldelix.words2.ui.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.deeplink.Words2DeepLinkUtils;
import com.meldelix.wwf2.free.R;

@SuppressLint("SetJavaScriptEnabled")
public class Words2UXWebviewFragment extends Words2UXBaseFragment implements View.OnClickListener {
    WebView webView;
    View progressBar;
    protected HeaderWithBack header;
    private View backButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate layout where a Webview will be placed
        View rootView = inflater.inflate(R.layout.fragment_webview, container, false);

        backButton = rootView.findViewById(R.id.button_headerwithback_back);
        backButton.setOnClickListener(this);

        // Hook up the header
        header = (HeaderWithBack) rootView.findViewById(R.id.webview_header);
        // This runs before the arguments are read, so when arguments exist any title set here is
        // replaced by setTitle below.
        configureHeader();

        progressBar = rootView.findViewById(R.id.progress_bar_webview);
        webView = (WebView) rootView.findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        // Let webview load the page so we have navigation inside the webview.
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient());

        // Without arguments no URL is loaded and no cookie is set, so the page stays blank.
        if (getArguments() != null) {
            // Load the URL into the Webview
            String url = getArguments().getString("URL");
            webView.loadUrl(url);

            // Set the title in the header
            String title = getArguments().getString("TITLE");
            header.setTitle(title);

            // Set the cookie into the WebView
            boolean needsCookie = getArguments().getBoolean("SEND_COOKIE", false);
            if (needsCookie) {
                // Setup the cookie for url
                String baseUrl = getArguments().getString("BASE_URL");
                // The session cookie goes only to the app's block list site (same scheme and host)
                Uri baseUri = Uri.parse(baseUrl == null ? "" : baseUrl);
                Uri siteUri = Uri.parse(Words2Application.getInstance().getManageBlockUsersBaseUrl());

                if (webView != null && baseUri.getScheme() != null && baseUri.getScheme().equalsIgnoreCase(siteUri.getScheme())
                        && baseUri.getHost() != null && baseUri.getHost().equalsIgnoreCase(siteUri.getHost())) {
                    try {
                        // getUser throws UserNotFoundException when there is no user, and the
                        // catch below then skips the cookie.
                        String cookie = Words2Application.getInstance().getUserCenter().getUser().getGWFCookie();

                        if (cookie != null) {
                            CookieSyncManager syncManager = CookieSyncManager.createInstance(webView.getContext());
                            CookieManager cookieManager = CookieManager.getInstance();
                            cookieManager.setAcceptCookie(true);
                            // Session cookies are cleared first, so only the current user's cookie
                            // is set for baseUrl before sync writes it out.
                            cookieManager.removeSessionCookie();
                            cookieManager.setCookie(baseUrl, cookie);
                            syncManager.sync();
                        }
                    } catch (UserNotFoundException e) {
                        // We want to fail quietly here. Nothing to do here.
                    }
                }
            }
        }
        return rootView;
    }

    // Can be overridden by subclasses to configure the header.
    protected void configureHeader() {
        // Place holder
    }

    /**
     * Returning true means the app took the URL and the WebView must not load it; returning the
     * super result lets the WebView load it itself.
     */
    protected WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            final String APP_CLOSE_URL = "app:close";
            if (APP_CLOSE_URL.equals(url)) {
                // Close the hosting activity
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                    activity.overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
                }
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // The deep-link handler gets the first chance; only if it declines is an activity
                // started for URLs the app claims.
                boolean baseHandled = Words2DeepLinkUtils.handleDeepLink(intent, getActivity(), true);
                if (!baseHandled) {
                    if (Words2DeepLinkUtils.isIntentHandledByUs(intent)) {
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // When no activity resolves the intent, the URL falls back to the
                            // WebView.
                            return super.shouldOverrideUrlLoading(view, url);
                        }
                        return true;
                    } else {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                } else {
                    return true;
                }
            }
            // After "app:close" this returns true even with no activity, so the pseudo-URL is
            // never loaded.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Show the loading indicator
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            progressBar.setVisibility(View.GONE);

            // When neither the arguments nor configureHeader gave a title, the header takes the
            // loaded page's title.
            if (header.getTitle().isEmpty()) {
                header.setTitle(webView.getTitle());
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_headerwithback_back) {
            // navigateBack returns false when the WebView has no history, and only then does the
            // activity handle the back press.
            if (!navigateBack()) {
                this.getActivity().onBackPressed();
            }
        }
    }

    /**
     * Returns true when it moved the WebView one page back, so a caller knows the back step was
     * consumed.
     */
    public boolean navigateBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return false;
    }
}
