/*
 * A transparent, non-scrolling WebAdView for a congratulations screen, centred in its parent at a
 * size scaled from screen density. The constructor also sets an initial zoom so the HTML's design
 * width fits. loadData fills a raw HTML template with key/value pairs. A URL containing the
 * dismiss command is caught by the web view client and forwarded to the delegate.
 */
package com.meldelix.sdk.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.meldelix.sdk.mobileads.util.ZMobileAdUtils;

import java.util.Map;
import java.util.regex.Matcher;

public class IncentivizedCongratsView extends WebAdView {

    public interface Fields {
        String TYPE = "type";
        String VALUE = "value";
        /**
         * A regex pattern: String.format inserts the key, so key "value" matches the text {% value
         * %}. Keys are not quoted, so regex characters in a key act as regex.
         */
        String TEMPLATE_MODIFIER_FORMAT = "\\{%% %s %%\\}";
    }

    public interface KnownDimensions {
        // screen
        float W2E_CONGRATS_SCREEN_WIDTH = 400;
        float W2E_CONGRATS_SCREEN_HEIGHT = 320;
        //  html dimensions
        float W2E_CONGRATS_SCREEN_WIDTH_HTML = 500;
        float W2E_CONGRATS_SCREEN_HEIGHT_HTML = 400;
        // border
        float W2E_CONGRATS_SCREEN_BORDER = 16;
    }

    public interface COMMANDS {
        String W2E_DISMISS = "zapbridge://w2eCongratsDismiss";
    }

    public interface CongratsViewDelegate {
        void onViewDismissed();
    }

    private Context mContext;
    private CongratsViewDelegate mDelegate;

    public IncentivizedCongratsView(Context context, CongratsViewDelegate delegate) {
        super(context);

        mDelegate = delegate;
        mContext = context;

        setWebViewClient(new DefaultWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webViewInner, final String url) {

                // contains rather than equals, so a dismiss URL with extra text still matches.
                if (url.contains(COMMANDS.W2E_DISMISS)) {

                    if (mDelegate != null) {
                        mDelegate.onViewDismissed();
                    }

                    return true;
                }
                return super.shouldOverrideUrlLoading(webViewInner, url);
            }
        });




        // Calculate the scale
        float dpi = mContext.getResources().getDisplayMetrics().densityDpi;
        // 240 dpi is scale 1.0; at 480 dpi the scale is 2.0, giving 800 by 640 pixels before the
        // border.
        float densityDpi = dpi / 240.0f; // 240 is our 1.0 case

        // compute width and height
        float width = KnownDimensions.W2E_CONGRATS_SCREEN_WIDTH * densityDpi;
        float height = KnownDimensions.W2E_CONGRATS_SCREEN_HEIGHT * densityDpi;

        // border around the views
        float border_size = KnownDimensions.W2E_CONGRATS_SCREEN_BORDER;

        // now let's create a layout for it
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams((int) (width+border_size*2),
                (int) (height+border_size*2));
        // center view
        rlParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The 16-pixel border is added on each side without scaling; at 480 dpi the params are 832
        // by 672.
        setLayoutParams(rlParams);

        // scale webview to correct size
        setInitialScale((int) ((width + border_size * 2) * 100 / (KnownDimensions.W2E_CONGRATS_SCREEN_WIDTH_HTML + border_size * 2)));

        // load the page in overview mode
        getSettings().setLoadWithOverviewMode(true);
        // Transparent
        setBackgroundColor(Color.TRANSPARENT);
        // Disable scrollview scroll
        setScrollingEnabled(false);
    }

    /**
     * Null data loads the default template with no substitution. Otherwise each entry replaces its
     * placeholder, with quoteReplacement so $ and \ in values appear literally. Placeholders with
     * no matching key stay in the page.
     */
    public void loadData(Map<String, String> data) {
        String format = null;
        // Null data equals default html
        if (data == null) {
            format = ZMobileAdUtils.readRawTextFile(mContext,  AdResource.raw.w2e_congrats_default.id(mContext));
        } else {
            //using the right htmlFormat

            format  = ZMobileAdUtils.readRawTextFile(mContext, AdResource.raw.w2e_congrats.id(mContext));

            //Replace fields
            for (Map.Entry<String, String> entry: data.entrySet()) {
                format = format.replaceAll(String.format(Fields.TEMPLATE_MODIFIER_FORMAT, entry.getKey()), Matcher.quoteReplacement(entry.getValue()));
            }

        }
        loadHTMLData(null, format);
    }
}
