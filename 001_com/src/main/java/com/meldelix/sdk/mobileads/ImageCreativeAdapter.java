/*
 * Shows an image ad by filling an HTML asset template with the image URL, a bridge redirect URL, a
 * vertical alignment and a background colour, and loading the result into a WebAdView. The
 * placement type chooses the alignment and the colour. loadAd creates the view, hands it to the
 * delegate and starts the load. The inner web view client reports only the first page finish or
 * error to the delegate, and turns navigations to the bridge scheme into clicks. showAd and
 * getContent pass on the view that loadAd created, the visibility callbacks pause and resume it,
 * and destroyAd detaches and destroys it.
 */
package com.meldelix.sdk.mobileads;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.ZMobileAdUtils;

/**
 * A Creative Adapter for an Image (a banner or an interstitial).
 * The Image is loaded in a WebView so that the content scales properly and provides hooks for
 * 'redirect' (clicks).
 */
public class ImageCreativeAdapter extends BaseCreativeAdapter {

    /**
     * Banner gets top alignment on black, Interstitial gets centre on black, and
     * DynamicAdPlacement gets centre on transparent, with the view background also made
     * transparent.
     */
    public enum PlacementType {
        Banner,
        Interstitial,
        DynamicAdPlacement
    }

    /**
     * The page signals back by navigating to this scheme, and the adapter matches the command
     * against the URI host.
     */
    public interface Bridge {
        String SCHEME = "zyngaads";

        enum Command {
            REDIRECT("redirect"),
            ;

            public final String mCommand;
            public final String mCommandUrl;

            Command(final String command) {
                mCommand = command;
                // REDIRECT's URL is the scheme followed by "://redirect", which is substituted
                // into the template as the redirect target.
                mCommandUrl = SCHEME + "://" + command;
            }

            public boolean matches(final String command) {
                return mCommand.equals(command);
            }
        }
    }

    private final String TOP = "top";
    private final String CENTER = "center";
    private final String BLACK = "black";
    private final String TRANSPARENT = "transparent";

    private final PlacementType mPlacementType;

    /**
     * Stays true until the first page finish or error, so the delegate hears about loading once.
     */
    private boolean mFirstLoad = true;
    private WebAdView mWebView;

    public ImageCreativeAdapter(final LineItem content, final PlacementType placementType, final CreativeAdapterDelegate delegate, final AdReportService adReportService) {
        super(content, delegate, adReportService);

        mPlacementType = placementType;
    }

    /**
     * Reads format.html from assets on each call and replaces the four %%...%% placeholders with
     * the values chosen below.
     */
    private String getHTMLData(final Context c) {
        // grab the template
        String htmlFormat = ZMobileAdUtils.readAssetTextFile(c, "format.html");

        // adjust background color based on the placement type
        final String backgroundColor;
        if(mPlacementType == PlacementType.DynamicAdPlacement){
            backgroundColor = TRANSPARENT;
        } else {
            backgroundColor = BLACK;
        }

        // adjust vertical alignment based on the placement type
        final String verticalAlignment;
        // Interstitial and DynamicAdPlacement give "center"; Banner gives "top".
        if (mPlacementType == PlacementType.Interstitial || (mPlacementType == PlacementType.DynamicAdPlacement)) {
            verticalAlignment = CENTER;
        } else {
            verticalAlignment = TOP;
        }

        // fill in the template
        String finalResult = TextUtils.replace(htmlFormat,
                new String[]
                        { "%%IMAGE_URL%%",
                                "%%REDIRECT_URL%%",
                                "%%VERTICAL_POSITION%%",
                                "%%BACKGROUND_COLOR%%"
                        },
                new String[]
                        { mContent.getPayload(),
                                Bridge.Command.REDIRECT.mCommandUrl,
                                verticalAlignment,
                                backgroundColor
                        }).toString();

        return finalResult;
    }

    @Override
    public void destroyAd() {
        if(mWebView != null) {
            // The view leaves its container before destruction so no parent keeps drawing a
            // destroyed WebView; clearing the field makes later calls skip it.
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if(parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        super.destroyAd();
    }

    @Override
    public void doExplicitClick() {
        // drill-through (as opposed to onClick()) to doClick()
        doClick();
    }

    @Override
    public View getContent() {
        return mWebView;
    }

    @Override
    public void loadAd(final Context context) {
        mWebView = new WebAdView(context);

        // The delegate receives the view before any content loads, so it can be placed while
        // loading.
        mDelegate.onCreatedView(mWebView, this);

        //handle Dynamic ad placement case
        if(mPlacementType == PlacementType.DynamicAdPlacement){
            mWebView.setBackgroundColor(Color.TRANSPARENT);
        }
        mWebView.setScrollingEnabled(false);
        mWebView.setWebViewClient(new ImageCreativeAdapterWebViewClient());
        // The payload base URL is the base for relative references in the generated page.
        mWebView.loadHTMLData(mContent.getPayloadBaseUrl(), getHTMLData(context));
    }

    @TargetApi(11)
    @Override
    public void onAdHidden() {
        if(mWebView != null) {
            // Pauses the WebView while the ad is off screen; onAdVisible resumes it.
            mWebView.onPause();
        }
    }

    @TargetApi(11)
    @Override
    public void onAdVisible() {
        if(mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    public void showAd(final AdContainer container) {
        // Stores the container in the inherited field before the view is handed over.
        mContainer = container;
        container.showAd(mWebView);
    }

    @Override
    public AdValidation validateAd() {
        // Base checks run first, and an invalid result returns unchanged; only then is the payload
        // checked as a URL.
        AdValidation adValidation = super.validateAd();
        if (!adValidation.isValid()) {
            return adValidation;
        }

        if (! URLUtil.isValidUrl(mContent.getPayload())) {
            adValidation.errorMessage = "IMAGE payload is not a valid URL";
        }

        return adValidation;
    }

    public class ImageCreativeAdapterWebViewClient extends DefaultWebViewClient {

        private ImageCreativeAdapterWebViewClient() {}

        @Override
        public void onPageFinished(WebView webView, String url) {
            // Later page finishes, for example after in-page navigation, do not report a load
            // again.
            if (mFirstLoad) {
                if (mDelegate != null) {
                    mDelegate.onLoadedAd(ImageCreativeAdapter.this);
                }
            }
            mFirstLoad = false;
        }

        @Override
        public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            // An error before the first finish reports failure, and clearing the flag stops a
            // later finish from also reporting success.
            if (mFirstLoad) {
                if (mDelegate != null) {
                    mDelegate.onFailedToLoadAd(ImageCreativeAdapter.this, description);
                }
            }
            mFirstLoad = false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Non-bridge URLs return false so the WebView loads them itself.
            if (url == null || !url.startsWith(Bridge.SCHEME)) {
                return false;
            }

            Uri uri = Uri.parse(url);

            if (Bridge.Command.REDIRECT.matches(uri.getHost())) {
                doClick();
            }

            // Any URL starting with the scheme is consumed, even when its host matches no command.
            return true;
        }
    }
}
