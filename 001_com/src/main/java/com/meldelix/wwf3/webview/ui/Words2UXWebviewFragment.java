/*
 * Hosts a WebView that loads a URL from the fragment arguments, optionally with an Authorization
 * header, and sets the header title, color and visibility from those arguments. The WebViewClient
 * sends "app:close" and deep-link URLs out of the page, shows a progress view while each page
 * loads, and closes the host activity if the renderer dies. A CaptchaJavaScriptObject named
 * "Android" is attached only for pages whose scheme and host match the game server URL. It is
 * added at setup and when going back to such a page, and removed when navigating elsewhere.
 * onCreateView assigns every view field, so it must run before any other method touches them.
 */
package com.meldelix.wwf3.webview.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.ButterKnife;

import com.bugsnag.android.Bugsnag;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.auth.ui.CaptchaJavaScriptObject;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.wwf3.deeplink.domain.W2DeepLinkManager;
import com.meldelix.wwf3.deeplink.domain.Words2DeepLinkUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@SuppressLint("SetJavaScriptEnabled")
public class Words2UXWebviewFragment extends Words2UXBaseFragment implements View.OnClickListener
{

    @Inject
    public W2DeepLinkManager deepLinkManager;

    /**
     * These view fields stay null until onCreateView assigns them.
     */
    public HeaderWithBack header;
    public View progressBar;
    public WebView webView;
    public View backButton;

    /**
     * Does nothing if the fragment is detached or the activity is already finishing, so a second
     * call (for example renderer loss after "app:close") is harmless.
     */
    public void closeWebview()
    {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Subclass hook, called right after the header is found and before the argument title is
     * applied; a non-empty argument title overrides whatever this sets.
     */
    public void configureHeader()
    {
        // do nothing
    }

    /**
     * Subclass hook, called from the client's onPageFinished after the progress view is hidden and
     * the title is filled.
     */
    public void onPageFinished(String url)
    {
        // do nothing
    }

    /**
     * Returns true when the back press was consumed by WebView history, false when the caller must
     * handle it.
     */
    public boolean navigateBack()
    {
        // Go back in the webview history if there is any
        if (webView.canGoBack()) {
            // Going back to a page of the game's server gives it the captcha bridge again
            WebBackForwardList history = webView.copyBackForwardList();
            // canGoBack guarantees the current index is at least 1, so index current-1 is the
            // entry goBack is about to load; the bridge is attached before that load so the server
            // page gets it.
            if (isServerUrl(history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl())) {
                webView.addJavascriptInterface(new CaptchaJavaScriptObject(getActivity()), "Android");
            }
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        switch (id) {
            case R.id.button_headerwithback_back:
                if (!navigateBack()) {
                    // With no WebView history left, the back press falls through to the activity.
                    getActivity().onBackPressed();
                }
                break;
            default:
                break;
        }
    }

    public void buildObjectGraph()
    {
        // Fills deepLinkManager, which the WebViewClient needs before any URL is intercepted.
        W2ComponentProvider.get().inject(this);
    }

    public WebViewClient webViewClient = new WebViewClient()
    {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Sentinel URL a page can navigate to in order to close the screen.
            if ("app:close".equals(url)) {
                closeWebview();
                return true;
            }

            // Wraps the URL in a VIEW intent so both the deep-link manager and the app's own
            // intent check can inspect it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // First check if this is something we need to handle via deep link (navigate to a pane,
            // for instance).  The deep link manager will handle that and return true.
            if (deepLinkManager.handleDeepLink(intent)) {
                // A handled deep link leaves this screen, so the web view is closed.
                closeWebview();
                return true;
                //if our app can handle this intent
            } else if (Words2DeepLinkUtils.isIntentHandledByUs(intent)) {
                // If launching fails, control drops to the bridge check and the URL loads inside
                // the WebView instead.
                try {
                    startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    // No activity handles this url; fall back to the default handling below.
                }
            }
            // A page off the game's server loads in this web view without the captcha bridge
            if (!isServerUrl(url)) {
                // Removing the interface keeps non-server pages loaded here from reaching the
                // captcha object.
                view.removeJavascriptInterface("Android");
            }
            // The default returns false, so the WebView loads the URL itself.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
            // A title from the arguments wins; the page's own title is used only when the header
            // is still empty.
            if (header.getTitle().isEmpty()) {
                header.setTitle(webView.getTitle());
            }

            // Qualified with the outer class because this client method shadows the fragment's
            // onPageFinished hook.
            Words2UXWebviewFragment.this.onPageFinished(url);
        }

        // Returning true tells the system the crash was handled, so the app process is kept alive.
        // The dead WebView cannot be reused, hence it is destroyed and the activity finished.
        @Override
        @RequiresApi(api = Build.VERSION_CODES.O)
        public boolean onRenderProcessGone(@Nullable WebView view, @Nullable RenderProcessGoneDetail detail)
        {
            // Notify bugsnag before destroying the view
            Bugsnag.notify(new Throwable("[WFLogError][Words2UXWebviewFragment] onRenderProcessGone"));

            if (view != null) {
                view.destroy();
            }
            closeWebview();
            return true;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        ButterKnife.bind(this, view);
        // Injection must precede updateClientAndInterfaces, since the installed client calls
        // deepLinkManager.
        buildObjectGraph();
        backButton = view.findViewById(R.id.button_headerwithback_back);
        backButton.setOnClickListener(this);
        header = (HeaderWithBack) view.findViewById(R.id.webview_header);
        configureHeader();

        progressBar = view.findViewById(R.id.progress_bar_webview);

        webView = (WebView) view.findViewById(R.id.webview);

        WebSettings webViewSettings = webView.getSettings();
        webViewSettings.setJavaScriptEnabled(true);
        webViewSettings.setDomStorageEnabled(true);

        // Client and bridge are installed before any loadUrl so the first page already has them.
        updateClientAndInterfaces();

        Bundle bundle = this.getArguments();

        if (bundle != null) {
            /*
                Getting the data:
            */

            Map<String, String> extraHeaderMap = new HashMap<>();
            String authToken = bundle.getString(Words2UXWebviewActivity.IntentKey.AUTH_TOKEN);
            if (!TextUtils.isEmpty(authToken)) {
                extraHeaderMap.put("Authorization", authToken);
            }

            String urlToLoad = bundle.getString(Words2UXWebviewActivity.IntentKey.URL);
            // Without a token, the overridable setUrlToLoad is used; with one, loadUrl is called
            // directly with the header map.
            if (extraHeaderMap.isEmpty()) {
                setUrlToLoad(urlToLoad);
            } else {
                webView.loadUrl(urlToLoad, extraHeaderMap);
            }

            String title = bundle.getString(Words2UXWebviewActivity.IntentKey.TITLE);


            // if event has a limited time, assign a custom title with the time left
            String timeLeft = bundle.getString(Words2UXWebviewActivity.IntentKey.TIME_LEFT);

            SpannableString customTitle = null;
            //override the title as we have the time left coming in!
            if (!TextUtils.isEmpty(timeLeft)) {
                // Example: ends "Ends in" and timeLeft "2h 5m" give "Ends in\n2h 5m"; the span
                // starts at ends.length(), so the newline and "2h 5m" render at 70% size.
                String ends = getContext().getString(R.string.event_nav_ends_in);
                customTitle = new SpannableString(ends + "\n" + timeLeft);
                customTitle.setSpan(new RelativeSizeSpan(0.7f), ends.length(), customTitle.length(), 0); // set size
            } else if (!TextUtils.isEmpty(title)) {
                customTitle = new SpannableString(title);
            }

            // Passing null (no time left and no title) leaves the header title untouched.
            setTitle(customTitle);

            // A missing key gives 0, which is passed to the header unchanged.
            int navBarColor = bundle.getInt(Words2UXWebviewActivity.IntentKey.NAV_BAR_COLOR);
            header.setHeaderBackgroundColorInt(navBarColor);

            boolean isMediaAutoPlaying = bundle.getBoolean(Words2UXWebviewActivity.IntentKey.ENABLE_MEDIA_AUTO_PLAYBACK, false);
            if (isMediaAutoPlaying) {
                // Reached only when the flag is true, so this sets the requirement to false and
                // media may start without a user gesture.
                webView.getSettings().setMediaPlaybackRequiresUserGesture(!isMediaAutoPlaying);
            }

            boolean hideHeader = bundle.getBoolean(Words2UXWebviewActivity.IntentKey.HIDE_HEADER, false);
            if (hideHeader) {
                header.setVisibility(View.GONE);
            }
        }

        return view;
    }

    /**
     * Overrides must call this so the client and bridge are still installed.
     */
    @CallSuper
    public void updateClientAndInterfaces()
    {
        webView.setWebViewClient(webViewClient);

        webView.setWebChromeClient(new WebChromeClient());

        // The captcha bridge is given only to a page of the game's server (same scheme and host)
        Bundle bundle = getArguments();
        // The bridge is decided from the initial argument URL; later pages are handled in
        // shouldOverrideUrlLoading and navigateBack.
        if (bundle != null && isServerUrl(bundle.getString(Words2UXWebviewActivity.IntentKey.URL))) {
            webView.addJavascriptInterface(new CaptchaJavaScriptObject(getActivity()),
                    "Android");
        }
    }

    public boolean isServerUrl(String url)
    {
        Uri uri = Uri.parse(url == null ? "" : url);
        Uri serverUri = Uri.parse(Words2Application.getInstance().getGWFServerUrl());
        return uri.getScheme() != null && uri.getScheme().equalsIgnoreCase(serverUri.getScheme())
                && uri.getHost() != null && uri.getHost().equalsIgnoreCase(serverUri.getHost());
    }

    /**
     * Subclasses can override this to change how argument URLs without an auth token are loaded.
     */
    public void setUrlToLoad(String url)
    {
        webView.loadUrl(url);
    }

    public void setTitle(SpannableString title)
    {
        // Null or empty titles are skipped so the existing header title stays.
        if (!TextUtils.isEmpty(title)) {
            header.setTitleSpan(title);
        }
    }
}
