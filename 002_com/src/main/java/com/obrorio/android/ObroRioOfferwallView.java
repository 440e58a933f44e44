/*
 * Builds an offerwall screen: a header holding a Done button sits above a container, and a wall
 * WebView in that container loads a dispatch URL made from the constructor's values. Links the
 * wall follows are routed by their form: pages that carry the base-page marker stay in the wall,
 * other http links open in a second offer WebView laid over the wall, and any other scheme goes to
 * an ACTION_VIEW Intent. Done and Back close the open offer first and only then report closing to
 * the delegate. A non-null offerContainer marks an open offer, and both WebViews share the one
 * progressBar.
 */
package com.obrorio.android;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.util.Collections;
import java.util.Map;

public class ObroRioOfferwallView extends RelativeLayout {

    private static final String TAG = "Obrorio."
            + ObroRioOfferwallView.class.getSimpleName();

    private WebView offerwallContainer;
    private WebView offerContainer;
    private Button doneButton;
    private RelativeLayout header;
    private ProgressBar progressBar;
    private RelativeLayout containers;

    private ObroRioOfferwallViewDelegate mDelegate;
    /**
     * Lets onLoaded fire only once, after the wall's first finished page; offer pages never read
     * or clear it.
     */
    private boolean mFirstLoad = true;
    private String mSdkVer;
    private String mVic;
    private String mSid;
    private Context mContext;

    /**
     * The view does not remove itself: onLoaded follows the wall's first finished page, and
     * onClosed follows Done when no offer is open.
     */
    public interface ObroRioOfferwallViewDelegate {
        void onLoaded();
        void onClosed();
    }
    
    public ObroRioOfferwallView(String sdkVer, String vic, String sid, String appId,
            Context context, ObroRioOfferwallViewDelegate delegate) {
        super(context);

        mContext = context;
        mSdkVer = sdkVer;
        mVic = vic;
        mSid = sid;
        mDelegate = delegate;
        // createLayout assigns offerwallContainer, so it must run before the loadUrl call below,
        // and the fields above must be set before getUrl reads them.
        addView(createLayout(context));
        // appId is sent as game_id and is appended after the fixed query parameters.
        Map<String, String> additionalQueryParams = Collections.singletonMap("game_id", appId);
        offerwallContainer.loadUrl(getUrl(additionalQueryParams));
    }

    /**
     * Besides returning a vertical layout of header then containers, this assigns the header,
     * doneButton, progressBar and containers fields that the WebView callbacks later use.
     */
    protected View createLayout(Context context) {
        Log.d(TAG, "createLayout");
        
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        layout.setOrientation(LinearLayout.VERTICAL);

        header = new RelativeLayout(context);
        header.setLayoutParams(new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT));
        header.setPadding(3, 3, 3, 3);
        header.setGravity(Gravity.CENTER_HORIZONTAL);

        RelativeLayout headerContent = new RelativeLayout(context);
        header.setLayoutParams(new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT));
        header.setPadding(3, 3, 3, 3);
        header.setGravity(Gravity.LEFT);
        
        doneButton = createDoneButton(context);

        headerContent.addView(doneButton);
        header.addView(headerContent);
        // The progress bar is not attached here; page-start callbacks add it to the header and
        // page-finish callbacks remove it.
        progressBar = new ProgressBar(context);
        progressBar.setLayoutParams(new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT));

        layout.addView(header);

        // A RelativeLayout draws later children above earlier ones, so an offer WebView added
        // later covers the wall.
        containers = new RelativeLayout(context);
        containers.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT));

        // Wall.
        offerwallContainer = createOfferwallContainer(context);
        offerwallContainer.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

        containers.addView(offerwallContainer);

        layout.addView(containers);

        return layout;
    }

    private Button createDoneButton(Context context) {

        doneButton = new Button(context);
        doneButton.setLayoutParams(new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        doneButton.setText("Done");
        // Each click closes one level: an open offer is removed, and otherwise the delegate is
        // told to close.
        doneButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (offerContainer != null) {
                    unloadOfferContainer();
                } else {
                    closeOfferwall();
                }

            }
        });

        return doneButton;
    }

    private WebView createOfferwallContainer(final Context context) {
        final WebView webView = createWebView(context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                    String urlString) {
                // The initial URL carries tp_base_page=1 (see getUrl), so wall pages that keep it
                // reload in place, while other http links open the offer view. Returning true
                // below means the WebView never navigates by itself on any branch.
                if (urlString.contains("tp_base_page=1")) {
                    view.loadUrl(urlString);
                } else if (urlString.startsWith("http")) {
                    loadOfferContainer(context, urlString);
                } else {
                    if (urlString.startsWith("tpbow")) {
                        urlString = urlString.substring(5);
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
                    // If no app handles the scheme, the failure is only logged and nothing loads.
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.w(TAG, "No activity to handle url: " + urlString, e);
                    }
                }

                return true;
            }

            public void onPageStarted(WebView view, String url, Bitmap icon) {
                // A View can have only one parent, and the bar may still be in the header from a
                // load in either WebView, so it is detached before being added again.
                if (progressBar.getParent() != null) {
                    ((ViewGroup) progressBar.getParent())
                            .removeView(progressBar);
                }
                header.addView(progressBar);
                super.onPageStarted(view, url, icon);
            }

            public void onPageFinished(WebView view, String url) {
                header.removeView(progressBar);
                // Later navigations inside the wall and all offer pages never trigger onLoaded
                // again.
                if (mFirstLoad && mDelegate != null) {
                    mDelegate.onLoaded();
                }
                mFirstLoad = false;
                super.onPageFinished(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
        });
        webView.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back steps through the wall's history; at its first page it returns false so the
                // key reaches the host.
                if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
                return false;
            }
        });

        return webView;
    }

    protected void loadOfferContainer(final Context context, String urlString) {
        // Each call makes a new WebView and stores it in offerContainer, which Done and
        // unloadOfferContainer use as the "offer open" flag.
        offerContainer = createWebView(context);
        offerContainer.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                    String urlString) {
                // Inside an offer every http link stays in the offer view; there is no base-page
                // check, so no link leads back to the wall.
                if (urlString.startsWith("http")) {
                    view.loadUrl(urlString);
                } else {
                    if (urlString.startsWith("tpbow")) {
                        urlString = urlString.substring(5);
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.w(TAG, "No activity to handle url: " + urlString, e);
                    }
                }

                return true;
            }

            public void onPageStarted(WebView view, String url, Bitmap icon) {
                if (progressBar.getParent() != null) {
                    ((ViewGroup) progressBar.getParent())
                            .removeView(progressBar);
                }
                header.addView(progressBar);
                super.onPageStarted(view, url, icon);
            }

            public void onPageFinished(WebView view, String url) {
                // Finishing an offer page only hides the progress bar and leaves mFirstLoad alone.
                header.removeView(progressBar);
                super.onPageFinished(view, url);
            }
        });

        offerContainer.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is always consumed while an offer is shown: it steps back through the
                // offer's history and, at the first page, closes the offer rather than leaving the
                // host.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (offerContainer.canGoBack()) {
                        offerContainer.goBack();
                    } else {
                        unloadOfferContainer();
                    }
                    return true;
                }
                return false;
            }
        });

        containers.addView(offerContainer);
        // A null URL leaves an empty offer view shown over the wall.
        if (urlString != null) {
            offerContainer.loadUrl(urlString);
        }
    }

    protected void unloadOfferContainer() {
        // Clearing the field makes the next Done click close the whole wall.
        containers.removeView(offerContainer);
        offerContainer = null;
    }

    private void closeOfferwall() {

        // Only notifies; removing or hiding this view is left to the delegate.
        if (mDelegate != null) {
            mDelegate.onClosed();
        }
    }

    /**
     * Shared setup for both WebViews: JavaScript on, and wide viewport with overview mode so pages
     * are scaled to fit the width.
     */
    protected WebView createWebView(Context context) {
        WebView webView = new WebView(context);
        webView.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebChromeClient(new WebChromeClient() {
        });

        return webView;
    }

    /**
     * The path is the base URL plus the mVic segment, then fixed parameters, then the caller's
     * extras. With {"game_id": "7"} the query ends "...&tp_base_page=1&game_id=7".
     */
    private String getUrl(Map<String, String> queryParams) {
        Uri.Builder uriBuilder = Uri.parse("https://www.obrorio.com/dispatch/").buildUpon();
        uriBuilder
          .appendPath(mVic)
          .appendQueryParameter("sid", mSid)
          .appendQueryParameter("appver", mSdkVer + "_" + Utils.getAppVer(mContext))
          .appendQueryParameter("androidid", Utils.getAndroidId(mContext))
          .appendQueryParameter("mac", Utils.getMacAddress(mContext))
          .appendQueryParameter("imei", Utils.getDeviceId(mContext))
          .appendQueryParameter("sdkver", mSdkVer)
          .appendQueryParameter("tp_base_page", "1");

        // A null or empty map adds nothing beyond the fixed parameters.
        if (queryParams != null && queryParams.size() != 0) {
            for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }

        String url = uriBuilder.toString();
        // The whole URL is logged at verbose level, including every parameter appended above.
        Log.v(TAG, "obroRio url: " + url);
        return url;
    }
}
