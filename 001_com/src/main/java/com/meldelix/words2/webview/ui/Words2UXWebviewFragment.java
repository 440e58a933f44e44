/*
 * Hosts a JavaScript-enabled web page inside a fragment that has a back-button header and a
 * progress indicator. It loads the URL, optional authorization header, title and header color
 * given in the fragment arguments. The shared web view client shows the progress bar while a page
 * loads, fills an empty header title from the page title, and intercepts links: the close URL and
 * consumed deep links finish the activity, links the app handles start an activity, and other
 * pages load in place. The captcha bridge named Android is added only for pages whose scheme and
 * host match the game's server, removed before links leave for other hosts, and added again when
 * going back to a server page.
 */
package com.meldelix.words2.webview.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.CallSuper;

import butterknife.ButterKnife;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.words2.auth.ui.CaptchaJavaScriptObject;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.deeplink.domain.Words2DeepLinkUtils;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.Words2Application;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@SuppressLint("SetJavaScriptEnabled")
public class Words2UXWebviewFragment extends Words2UXBaseFragment implements View.OnClickListener {
    protected WebView webView;

    @Inject protected Words2UXActivityNavigatorFactory activityNavigatorFactory;
    @Inject protected W2DeepLinkManager deepLinkManager;

    protected HeaderWithBack header;

    private View progressBar;
    private View backButton;

    /**
     * Its callbacks use progressBar, header and webView, so those fields must be assigned before
     * this client is installed and any page starts loading.
     */
    protected WebViewClient webViewClient = new WebViewClient() {
        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
            // An explicit title from the arguments wins; the page title is used only while the
            // header is still empty.
            if (header.getTitle().isEmpty()) {
                header.setTitle(webView.getTitle());
            }

            Words2UXWebviewFragment.this.onPageFinished(url);
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A page can close the screen by navigating to this fixed URL, which is never loaded.
            if ("app:close".equals(url)) {
                closeWebview();
                return true;
            }

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Deep links are checked first; when the manager consumes one, the web view screen is
            // closed and the URL is not loaded.
            boolean handledDeepLink = deepLinkManager.handleDeepLink(intent);
            if (handledDeepLink) {
                closeWebview();
                return true;
            } else if (Words2DeepLinkUtils.isIntentHandledByUs(intent)) {
                try {
                    startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    // A page off the game's server loads in this web view without the captcha bridge
                    if (!isServerUrl(url)) {
                        view.removeJavascriptInterface("Android");
                    }
                    // Returning the default result lets the web view load the URL itself.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            } else {
                // A page off the game's server loads in this web view without the captcha bridge
                if (!isServerUrl(url)) {
                    view.removeJavascriptInterface("Android");
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_webview, container, false);
        ButterKnife.bind(this, contentView);

        // Injection must happen before the client is installed, because link handling reads
        // deepLinkManager.
        buildObjectGraph();

        backButton = contentView.findViewById(R.id.button_headerwithback_back);
        backButton.setOnClickListener(this);

        header = (HeaderWithBack) contentView.findViewById(R.id.webview_header);
        configureHeader();

        progressBar = contentView.findViewById(R.id.progress_bar_webview);

        webView = (WebView) contentView.findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Runs before the first load below, so the bridge decision is based on the argument URL.
        updateClientAndInterfaces();

        Bundle bundle = getArguments();
        if (bundle != null) {
            Map<String, String> extraHeaders = new HashMap<>();

            String oauthHeader = bundle.getString("AUTH_TOKEN");

            if (!TextUtils.isEmpty(oauthHeader)) {
                extraHeaders.put("Authorization", oauthHeader);
            }

            // Without a token the load goes through setUrlToLoad, which subclasses can override;
            // with one, the header map is passed straight to the web view.
            if (extraHeaders.isEmpty()) {
                setUrlToLoad(bundle.getString("URL"));
            } else {
                webView.loadUrl(bundle.getString("URL"), extraHeaders);
            }

            String titleString = bundle.getString("TITLE");
            String timeLost = bundle.getString("TIME_LEFT");

            SpannableString spannableTitle = null;

            // A countdown replaces the plain title. For example, a label of 7 characters plus
            // "\n3h" gives 10 characters, and the span from 7 to 10 shrinks the newline and the
            // time to 70% size.
            if (!TextUtils.isEmpty(timeLost)) {
                String eventEndsIn = getContext().getString(R.string.event_nav_ends_in);
                spannableTitle = new SpannableString(eventEndsIn + "\n" + timeLost);
                int eventEndsInSize = eventEndsIn.length();
                int allTextSize = spannableTitle.length();
                RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.7f);
                spannableTitle.setSpan(relativeSizeSpan, eventEndsInSize, allTextSize, 0);
            } else if (!TextUtils.isEmpty(titleString)) {
                spannableTitle = new SpannableString(titleString);
            }

            setTitle(spannableTitle);

            // Set background color of the header
            int headerColor = bundle.getInt("NAV_BAR_COLOR");
            // A missing color key makes getInt return 0, which is then applied as the background
            // color.
            header.setHeaderBackgroundColorInt(headerColor);

            if (bundle.getBoolean("ENABLE_MEDIA_AUTO_PLAYBACK", false)) {
                webSettings.setMediaPlaybackRequiresUserGesture(false);
            }

            if (bundle.getBoolean("HIDE_HEADER", false)) {
                header.setVisibility(View.GONE);
            }
        }

        return contentView;
    }

    protected void buildObjectGraph() {
        W2ComponentProvider.get().inject(this);
    }

    /**
     * Empty hook that runs after the header view is found and before the arguments set its title
     * and color.
     */
    protected void configureHeader() {
    }

    /**
     * Hook called after each page finishes loading and after the header title has been filled in.
     */
    protected void onPageFinished(String url) {
        // ignore
    }

    /**
     * Subclasses that override this must call it so that the client, the chrome client and the
     * bridge check stay in place.
     */
    @CallSuper
    protected void updateClientAndInterfaces() {
        // Override the webViewClient, and set a default chrome client.
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient());
        // The captcha bridge is given only to a page of the game's server (same scheme and host)
        Bundle bundle = getArguments();
        if (bundle != null && isServerUrl(bundle.getString("URL"))) {
            webView.addJavascriptInterface(new CaptchaJavaScriptObject(getActivity()), "Android");
        }
    }

    /**
     * Compares only scheme and host, ignoring case, port and path. A null URL parses as empty and
     * has no scheme, so the result is false. For example, with an https server, any https URL on
     * the same host matches, while an http URL to that host does not.
     */
    protected boolean isServerUrl(String url) {
        Uri uri = Uri.parse(url == null ? "" : url);
        Uri serverUri = Uri.parse(Words2Application.getInstance().getGWFServerUrl());
        return uri.getScheme() != null && uri.getScheme().equalsIgnoreCase(serverUri.getScheme())
                && uri.getHost() != null && uri.getHost().equalsIgnoreCase(serverUri.getHost());
    }

    @Override
    public void onClick(View view) {
        // Only the header back button is handled; clicks on other views are ignored.
        if (view.getId() == R.id.button_headerwithback_back) {
            // Try to navigate back, then finish if that doesn't work!
            if (!navigateBack()) {
                getActivity().onBackPressed();
            }
        }
    }

    /**
     * Returns false when there is no history, so the caller can close the screen instead.
     */
    public boolean navigateBack() {
        if (webView.canGoBack()) {
            // Going back to a page of the game's server gives it the captcha bridge again
            WebBackForwardList history = webView.copyBackForwardList();
            // The entry before the current one is where goBack lands; canGoBack guarantees the
            // current index is at least 1, so this index is never negative.
            if (isServerUrl(history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl())) {
                webView.addJavascriptInterface(new CaptchaJavaScriptObject(getActivity()), "Android");
            }
            webView.goBack();
            return true;
        }

        return false;
    }

    public void setTitle(SpannableString title) {
        // Null or empty titles are skipped, which leaves the header empty so onPageFinished can
        // fill it from the page.
        if (!TextUtils.isEmpty(title)) {
            header.setTitleSpan(title);
        }
    }

    protected void setUrlToLoad(String url) {
        webView.loadUrl(url);
    }

    public void closeWebview() {
        Activity activity = getActivity();

        // Does nothing when the fragment is detached or the activity is already finishing, so
        // repeated close requests finish the activity only once.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        activity.finish();
    }
}
