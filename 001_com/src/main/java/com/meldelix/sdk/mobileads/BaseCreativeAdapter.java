/*
 * Base adapter that wraps one line item with the content chosen from it, a report service, an
 * optional delegate and an optional configuration, and gives each CreativeAdapter method a default
 * that subclasses can override. The constructors chain down to the five-argument one, which picks
 * content itself when none is passed. Clicks, close requests and close-button changes go through
 * the delegate, which destroyAd clears; after that those calls skip the delegate, but click
 * reporting still runs. Getters turn a missing line item or configuration into 0 or an empty
 * string, and createCustomData packs those values into Base64-encoded JSON for rewarded reporting.
 */
package com.meldelix.sdk.mobileads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.annotation.Nullable;

import com.meldelix.sdk.mobileads.model.AdContent;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseCreativeAdapter implements CreativeAdapter {
    private static final String LOG_TAG = BaseCreativeAdapter.class.getSimpleName();

    private static final String PUBLISHER_DEFINED = "publisher_defined";
    private static final String AD_NETWORK_TYPE_MELDELIX = "Meldelix";
    private static final String AD_NETWORK_TYPE_MELDELIX_BANNER = "MeldelixBanner";
    private static final String AD_NETWORK_TYPE_MELDELIX_INTERSTITIAL = "MeldelixInterstitial";
    private static final String AD_NETWORK_TYPE_MELDELIX_REWARDED = "MeldelixRewarded";
    private static final String AD_NETWORK_TYPE_MELDELIX_PRESTITIAL = "MeldelixPrestitial";

    /**
     * Result values for provider ad requests.
     */
    public interface ProviderRequestResult {
        String SUCCESS = "success";
        String INVALID_RESPONSE = "invalid_response";
        String COMMUNICATION_ERROR = "communication_error";
        String UNAVAILABLE_INVENTORY = "unavailable_inventory";
    }

    /**
     * Standard keys for createCustomData().
     */
    public static final String APP_ID = "appId";
    public static final String CLIENT_ID = "clientId";
    public static final String PLAYER_ID = "playerId";
    public static final String SN_ID = "snid";
    public static final String ZID = "zid";
    public static final String AD_SLOT_NAME = "adSlotName";
    public static final String LINE_ITEM_ID = "lineItemId";
    public static final String IMPRESSION_ID = "impressionId";
    public static final String CREATIVE_ID = "creativeId";
    public static final String AD_UNIT_ID = "adUnitId";
    public static final String SURFACE_NAME = "surfaceName";
    public static final String RWD_ADSLOT_REPORTING = ":RWD";
    public static final String BAN_ADSLOT_REPORTING = ":BAN";
    public static final String I12_ADSLOT_REPORTING = ":I12";
    public static final String EMPTY_STRING = "";
    public static final String SN_ID_DIVIDER = ":";

    /**
     * Line item being shown; it is not final, and only some getters guard against it being null,
     * while others such as getRequestId and getAdSlotType call it directly.
     */
    public LineItem mAd;
    /**
     * Fixed at construction, either as passed in or as picked by selectAdContent; it may be null,
     * which validateAd reports as an error.
     */
    public final AdContent mContent;
    public final AdReportService mReportService;
    /**
     * Cleared by destroyAd; each call on it in this class is guarded by a null check.
     */
    @Nullable
    public CreativeAdapterDelegate mDelegate;

    /**
     * Never assigned in this class; onCloseAllowedChanged does nothing while it is null.
     */
    public AdContainer mContainer;
    /**
     * Null when the shorter constructors are used, in which case the configuration getters return
     * 0 or an empty string.
     */
    public final AdConfiguration mAdConfgiuration;

    public BaseCreativeAdapter(LineItem ad,
                               CreativeAdapterDelegate delegate,
                               AdReportService reportService) {
        this(ad, delegate, reportService, null);
    }

    public BaseCreativeAdapter(LineItem ad,
                               CreativeAdapterDelegate delegate,
                               AdReportService reportService,
                               AdContent content) {
        this(ad, delegate, reportService, content, null);
    }

    public BaseCreativeAdapter(LineItem ad,
                               CreativeAdapterDelegate delegate,
                               AdReportService reportService,
                               AdContent content,
                               AdConfiguration adConfiguration
    ) {
        this.mDelegate = delegate;
        // mAd must be set before the content check below, because selectAdContent reads its
        // content list.
        this.mAd = ad;

        if (content == null) {
            // selectAdContent is called during construction, so a subclass override of it runs
            // before that subclass's own fields are initialized.
            mContent = selectAdContent();
        } else {
            mContent = content;
        }

        this.mReportService = reportService;
        this.mAdConfgiuration = adConfiguration;
    }

    @Override
    public void destroyAd() {
        // Only the delegate is dropped; the line item, content and report service stay, so doClick
        // still reports a click after this.
        mDelegate = null;
    }

    public CreativeAdapterDelegate getDelegate() {
        return mDelegate;
    }

    public void doClick() {
        String url = mAd.getRedirectURL();

        // When the delegate opens the ad fullscreen itself, no URL is opened; otherwise the
        // redirect URL is opened only if it is non-empty, and onClickedAd runs in both cases.
        if (mDelegate != null) {
            if (!mDelegate.openFullscreenAd() && !TextUtils.isEmpty(url)) {
                mDelegate.openURL(url);
            }
            mDelegate.onClickedAd(this);
        }

        // Reported even without a delegate, with the URL as read, which may be null or empty.
        mReportService.reportClick(mAd, url);
    }

    @Override
    public AdValidation validateAd() {
        AdValidation validation = new AdValidation();
        // Only missing content is checked; otherwise the validation comes back with no error
        // message.
        if (mContent == null) {
            validation.errorMessage = "ad response had no content";
        }

        return validation;
    }

    @Override
    public void onCloseAllowedChanged() {
        // Both the container and the delegate are needed; if either is missing, the close button
        // is left as it is.
        if (mContainer != null && mDelegate != null) {
            if (mDelegate.isCloseAllowed()) {
                mContainer.showCloseButton();
            } else {
                mContainer.hideCloseButton();
            }
        }
    }

    @Override
    public void requestClose() {
        if (mDelegate != null)
            mDelegate.onCreativeAdapterRequestClose(this);
    }

    public String getRequestId() {
        return mAd.getRequestId();
    }

    public long getLineItemId() {
        return mAd == null
                ? 0
                : mAd.getLineItemId();
    }

    public LineItem.AdSlotType getAdSlotType() {
        return mAd.getAdSlotType();
    }

    public String getAppId() {
        // Each configuration getter falls back to an empty string or 0 when no configuration was
        // given, and strings pass through sanitizeString so a null value becomes empty.
        return mAdConfgiuration == null ? EMPTY_STRING : sanitizeString(mAdConfgiuration.getAppId());
    }

    public int getClientId() {
        return mAdConfgiuration == null ? 0 : mAdConfgiuration.getClientId();
    }

    public String getPlayerId() {
        return mAdConfgiuration == null ? EMPTY_STRING : sanitizeString(mAdConfgiuration.getPlayerId());
    }

    public int getSnid() {
        return mAdConfgiuration == null ? 0 : mAdConfgiuration.getSnid();
    }

    public String getZid() {
        return mAdConfgiuration == null ? EMPTY_STRING : sanitizeString(mAdConfgiuration.getZid());
    }

    /**
     * Full name of the ad slot.
     *
     * @return the ad slot name, or an empty string when there is none
     */
    public String getAdSlotName() {
        return mAd == null ? EMPTY_STRING : sanitizeString(mAd.getAdSlotName());
    }

    public int getHeight() {
        return mContent.getHeight();
    }

    public int getWidth() {
        return mContent.getWidth();
    }

    public String getVic() {
        return mContent.getVic();
    }

    public String getImpressionId() {
        return mAd == null ? EMPTY_STRING : sanitizeString(mAd.getImpressionId());
    }



    // BEGIN other interface methods
    public boolean isDirect() {
        return false;
    }

    public boolean isAdTranslucent() {
        return false;
    }

    public boolean isSafeToRotate() {
        return true;
    } // default, subclasses override for special behaviors

    public boolean isSafeToReuse() {
        return false;
    }

    @Override
    public View getContent() {
        return null;
    }

    @Override
    public AdContent getAdContent() {
        return mContent;
    }

    // END other interface methods

    // mediation methods
    public String getNetworkType() {
        // Slot types not listed here fall back to the plain "Meldelix" network type.
        switch (mAd.getAdSlotType()) {
            // For example, a Rewarded slot gives "MeldelixRewarded".
            case Prestitial:
                return AD_NETWORK_TYPE_MELDELIX_PRESTITIAL;
            case Rewarded:
                return AD_NETWORK_TYPE_MELDELIX_REWARDED;
            case Interstitial:
                return AD_NETWORK_TYPE_MELDELIX_INTERSTITIAL;
            case Banner:
                return AD_NETWORK_TYPE_MELDELIX_BANNER;
        }
        return AD_NETWORK_TYPE_MELDELIX;
    }

    public String getNetworkName() {
        return "Meldelix";
    }

    public String getCreativeId() {
        // Null both without a line item and when the id is 0 or negative; for example 42 becomes
        // "42" and 0 becomes null.
        return mAd == null
                || mAd.getCreativeId() <= 0

                ? null
                : String.valueOf(mAd.getCreativeId());
    }

    public String getNetworkLineItemId() {
        // The mediation line item id and request id both reuse the creative id, so they share its
        // null cases.
        return getCreativeId();
    }

    public String getNetworkRequestID() {
        return getCreativeId();
    }

    public String getAdGroupId() {
        return Long.toString(mAd.getLineItemId());
    }

    public String getAdGroupName() {
        return mAd.getAdSlotName();
    }

    public String getAdUnitFormat() {
        // Banner and any other unlisted slot type give null; Prestitial is reported with the same
        // format as Interstitial.
        switch (mAd.getAdSlotType()) {
            case Rewarded:
                return "Rewarded Video";

            case Interstitial:
            case Prestitial:
                return "Interstitial";
        }

        return null;
    }

    public String getCountry() {
        // Country of the device's default locale, which is an empty string when the locale has no
        // country.
        return Locale.getDefault().getCountry();
    }

    public void onReusedAd(LineItem ad) {
    }

    public String getPrecision() {
        return PUBLISHER_DEFINED;
    }

    public Double getRevenue() {
        // CPM is the price per thousand impressions, so dividing by 1000 gives revenue per
        // impression; a CPM of 2.5 yields 0.0025.
        return mAd.getCPM() / 1000d;
    }

    public Double getPublisherRevenue() {
        return getRevenue();
    }

    public Long getBannerAdSize() {
        return null;
    }

    public void clearRevenueData() {

    }

    @Override
    public void showDirectAd(String url) {
    }

    @Override
    public void showToast(String message, int duration) {
    }

    public void onCallerActivityResume() {
    }

    public void onCallerActivityPause() {
    }

    public AdContent selectAdContent() {
        // Returns the first content in list order whose class is CONTENT or THIRDPARTY, skipping
        // all others, and null when none match; calling equals on the constant keeps a null
        // content class from throwing.
        for (AdContent content : mAd.getAdContents()) {

            AdContent.ContentClass contentClass = content.getContentClass();
            if (AdContent.ContentClass.CONTENT.equals(contentClass) || AdContent.ContentClass.THIRDPARTY.equals(contentClass)) {
                return content;
            }
        }
        return null;
    }

    public static AlertDialog getConfirmDismissDialog(Context context, LineItem ad, DialogInterface.OnClickListener stopListener, DialogInterface.OnClickListener resumeListener) {
        // Each text comes from the localization map when its key is present with a non-null value,
        // and otherwise falls back to a built-in English string, including when the map itself is
        // null.
        Map<String, String> localizationMap = ad.getWatchToEarnLocalizationMap();
        String message = localizationMap != null && localizationMap.containsKey("confirmDismissMessage") ? localizationMap.get("confirmDismissMessage") : null;
        if (message == null) {
            message = "Are you sure you want to exit? You won't get the reward.";
        }

        String stopTextButton = localizationMap != null && localizationMap.containsKey("confirmDismissStopButton") ? localizationMap.get("confirmDismissStopButton") : null;
        if (stopTextButton == null) {
            stopTextButton = "Yes";
        }

        String resumeTextButton = localizationMap != null && localizationMap.containsKey("confirmDismissResumeButton") ? localizationMap.get("confirmDismissResumeButton") : null;
        if (resumeTextButton == null) {
            resumeTextButton = "No";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        // The positive button carries the stop text and listener, and the negative button carries
        // the resume ones.
        builder.setPositiveButton(stopTextButton, stopListener);
        builder.setNegativeButton(resumeTextButton, resumeListener);
        return builder.create();
    }

    /**
     * Builds the custom data for rewarded ads; subclasses can add fields by overriding
     * addCreativeId() and addAdUnitId().
     * @param surfaceName name of the surface, stored as an empty string when null
     * @return A Base64-encoded String representing a serialized JSON String with the following data,
     * or null if it could not be built :
     * {
     *   "appId"          : String,
     *   "clientId"       : int,
     *   "snid"           : int,
     *   "zid"            : String,
     *   "adSlotName"     : String,
     *   "lineItemId"     : long,
     *   "creativeId"     : long,
     *   "impressionId"   : String,
     *   "surfaceName"    : String,
     *   "adUnitId"       : String, //As applicable
     * }
     */
    public String createCustomData(String surfaceName) {
        JSONObject customDataJsonObj;

        try {
            // Keys are written in a fixed order, with the two hooks adding the creative and ad
            // unit ids; any exception, including one thrown by an override, lands in the catch and
            // gives a null result.
            customDataJsonObj = new JSONObject();
            customDataJsonObj.put(APP_ID, getAppId());
            customDataJsonObj.put(CLIENT_ID, getClientId());
            customDataJsonObj.put(SN_ID, getSnid());
            customDataJsonObj.put(ZID, getZid());
            customDataJsonObj.put(AD_SLOT_NAME, getAdSlotName());
            customDataJsonObj.put(LINE_ITEM_ID, getLineItemId());
            addCreativeId(customDataJsonObj);
            customDataJsonObj.put(IMPRESSION_ID, getImpressionId());
            customDataJsonObj.put(SURFACE_NAME, sanitizeString(surfaceName));

            addAdUnitId(customDataJsonObj);

            // The UTF-8 bytes of the JSON text are encoded with NO_WRAP, so the result has no line
            // breaks.
            return Base64.encodeToString(customDataJsonObj.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        } catch (Exception e) {
            AdLog.e(LOG_TAG, "Failed to build custom data for Rewarded Ads " + getVic(), e);
            return null;
        }
    }

    public void addCreativeId(JSONObject jsonObject) throws Exception {
        // Unlike getCreativeId, which returns null for a missing or non-positive id, this always
        // writes a number, 0 when there is no line item.
        jsonObject.put(CREATIVE_ID,  (mAd == null ? 0 : mAd.getCreativeId()));
    }

    /**
     * No-op hook where subclasses can put AD_UNIT_ID; an exception thrown from an override makes
     * createCustomData return null.
     */
    public void addAdUnitId(JSONObject jsonObject) throws Exception {
        // Method to be implemented by the adapter
    }

    public String sanitizeString(String str) {
        // Maps null to the empty string and returns any other value unchanged.
        return str == null ? EMPTY_STRING : str;
    }


}
