/*
 * Connects AppLovin banner ads to MoPub's custom-event banner contract. loadBanner sets the
 * consent flag, checks the context, picks an AppLovin size from the requested height, gets an SDK
 * instance and wires up the view listeners. It then requests an ad by bid markup, zone id or size,
 * in that order of preference. Load results come back on an AppLovin listener and are moved to the
 * main thread through runOnUiThread. There the view is rendered and passed to the MoPub listener.
 * The last rendered ad is kept so getNetworkCreativeId can report its id.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.mopub.common.MoPub;
import com.mopub.common.logging.MoPubLog;

import java.util.Map;

import static com.mopub.common.logging.MoPubLog.AdapterLogEvent.CLICKED;
import static com.mopub.common.logging.MoPubLog.AdapterLogEvent.CUSTOM;
import static com.mopub.common.logging.MoPubLog.AdapterLogEvent.CUSTOM_WITH_THROWABLE;
import static com.mopub.common.logging.MoPubLog.AdapterLogEvent.LOAD_ATTEMPTED;
import static com.mopub.common.logging.MoPubLog.AdapterLogEvent.LOAD_FAILED;
import static com.mopub.common.logging.MoPubLog.AdapterLogEvent.LOAD_SUCCESS;
import static com.mopub.common.logging.MoPubLog.AdapterLogEvent.SHOW_ATTEMPTED;
import static com.mopub.common.logging.MoPubLog.AdapterLogEvent.SHOW_SUCCESS;

public class AppLovinBannerAdapter
        extends CustomEventBanner {
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whichever thread
     * posts them.
     */
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());
    private static final String ADAPTER_NAME = AppLovinBannerAdapter.class.getSimpleName();

    private static final int BANNER_STANDARD_HEIGHT = 50;
    private static final int LEADER_STANDARD_HEIGHT = 90;

    /**
     * Tolerances are inclusive: heights 40 to 60 count as a banner (within 10 of 50), and heights
     * 74 to 106 count as a leader (within 16 of 90).
     */
    private static final int BANNER_HEIGHT_OFFSET_TOLERANCE = 10;
    private static final int LEADER_HEIGHT_OFFSET_TOLERANCE = 16;

    private static final String ZONE_ID_SERVER_EXTRAS_KEY = "zone_id";
    private static final String AD_WIDTH_KEY = "com_mopub_ad_width";
    private static final String AD_HEIGHT_KEY = "com_mopub_ad_height";

    /**
     * Written on the main thread just before renderAd when an ad arrives. It stays null until the
     * first successful load.
     */
    @Nullable
    private AppLovinAd lastReceived;

    @NonNull
    private AppLovinAdapterConfiguration mAppLovinAdapterConfiguration = new AppLovinAdapterConfiguration();

    /**
     * Returns the numeric id of the most recently received ad as a string, or a fixed placeholder
     * if no ad has arrived yet.
     */
    @Nullable
    @Override
    protected String getNetworkCreativeId() {
        if (lastReceived != null) {
            return String.valueOf(lastReceived.getAdIdNumber());
        }
        return "networkCreativeId_missing";
    }

    @Override
    protected void onInvalidate() {

    }

    @Override
    protected void loadBanner(@NonNull final Context context,
                              @Nullable final CustomEventBannerListener customEventBannerListener,
                              @NonNull final Map<String, Object> localExtras,
                              @NonNull final Map<String, String> serverExtras) {

        // Consent is pushed to AppLovin on every load, before any SDK instance is retrieved or ad
        // requested, so each request carries the current MoPub consent state.
        final boolean canCollectPersonalInfo = MoPub.canCollectPersonalInformation();
        AppLovinPrivacySettings.setHasUserConsent(canCollectPersonalInfo, context);

        // Older SDK versions require an Activity context for banners
        final boolean contextIsActivity = (AppLovinSdk.VERSION_CODE >= 710) || (context instanceof Activity);
        // The check passes whenever the SDK version code is at least 710, whatever the context
        // type. Only below that version must the context be an Activity.
        if (!contextIsActivity) {
            MoPubLog.log(CUSTOM, ADAPTER_NAME, "Unable to request AppLovin banner. Invalid context provided");
            MoPubLog.log(LOAD_FAILED, ADAPTER_NAME, MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR.getIntCode(), MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            if (customEventBannerListener != null) {
                customEventBannerListener.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            }
            return;
        }

        // A null size covers missing, non-positive, non-Integer or too-tall dimensions. All of
        // these fail fast with a configuration error before the SDK is touched.
        final AppLovinAdSize size = appLovinAdSizeFromLocalExtras(localExtras);
        if (size == null) {
            MoPubLog.log(CUSTOM, ADAPTER_NAME, "Unable to request AppLovin banner");
            MoPubLog.log(LOAD_FAILED, ADAPTER_NAME, MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR.getIntCode(), MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            if (customEventBannerListener != null) {
                customEventBannerListener.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            }
            return;
        }

        // Non-empty markup under the adm key marks a bidding response and takes priority over zone
        // or size loading below.
        final String bidResponse = serverExtras.get("adm");
        final boolean hasAdMarkup = !TextUtils.isEmpty(bidResponse);

        MoPubLog.log(CUSTOM, ADAPTER_NAME, "Requesting AppLovin banner with serverExtras: " + serverExtras + ", localExtras: " + localExtras + " and has ad markup: " + hasAdMarkup);

        final AppLovinSdk sdk = retrieveSdk(serverExtras, context);
        // The mediation provider and plugin version are set on the instance before the view is
        // created and any ad is requested.
        sdk.setMediationProvider("mopub");
        sdk.setPluginVersion("MoPub-9.7.1");
        mAppLovinAdapterConfiguration.setCachedInitializationParameters(context, serverExtras);

        // The view is built before the request so the load callbacks can capture it and render
        // into it.
        final AppLovinAdView adView = new AppLovinAdView(sdk, size, context);
        // Display, hide and leave-application events are only logged. Click, full-screen open and
        // full-screen close go to the MoPub listener as clicked, expanded and collapsed, each
        // guarded because the listener may be null.
        adView.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(final AppLovinAd ad) {
                MoPubLog.log(CUSTOM, ADAPTER_NAME, "Banner displayed");
            }

            @Override
            public void adHidden(final AppLovinAd ad) {
                MoPubLog.log(CUSTOM, ADAPTER_NAME, "Banner dismissed");
            }
        });
        adView.setAdClickListener(new AppLovinAdClickListener() {
            @Override
            public void adClicked(final AppLovinAd ad) {
                MoPubLog.log(CLICKED, ADAPTER_NAME);
                if (customEventBannerListener != null) {
                    customEventBannerListener.onBannerClicked();
                }
            }
        });
        adView.setAdViewEventListener(new AppLovinAdViewEventListener() {
            @Override
            public void adOpenedFullscreen(final AppLovinAd ad, final AppLovinAdView adView) {
                MoPubLog.log(CUSTOM, ADAPTER_NAME, "Banner opened fullscreen");
                if (customEventBannerListener != null) {
                    customEventBannerListener.onBannerExpanded();
                }
            }

            @Override
            public void adClosedFullscreen(final AppLovinAd ad, final AppLovinAdView adView) {
                MoPubLog.log(CUSTOM, ADAPTER_NAME, "Banner closed fullscreen");
                if (customEventBannerListener != null) {
                    customEventBannerListener.onBannerCollapsed();
                }
            }

            @Override
            public void adFailedToDisplay(final AppLovinAd ad, final AppLovinAdView adView, final AppLovinAdViewDisplayErrorCode errorCode) {
                // No-op
            }

            @Override
            public void adLeftApplication(final AppLovinAd ad, final AppLovinAdView adView) {
                MoPubLog.log(CUSTOM, ADAPTER_NAME, "Banner left application");
            }
        });

        final AppLovinAdLoadListener adLoadListener = new AppLovinAdLoadListener() {
            @Override
            public void adReceived(final AppLovinAd ad) {
                // Work is moved to the main thread so that lastReceived is written and renderAd
                // runs there, whatever thread delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MoPubLog.log(LOAD_SUCCESS, ADAPTER_NAME);
                        MoPubLog.log(SHOW_ATTEMPTED, ADAPTER_NAME);

                        lastReceived = ad;
                        adView.renderAd(ad);

                        MoPubLog.log(SHOW_SUCCESS, ADAPTER_NAME);
                        // An exception thrown by the listener is caught and logged, so it does not
                        // escape the runnable.
                        try {
                            if (customEventBannerListener != null) {
                                customEventBannerListener.onBannerLoaded(adView);
                            }
                        } catch (Throwable thr) {
                            MoPubLog.log(CUSTOM_WITH_THROWABLE, "Unable to notify listener of successful ad load.", thr);
                        }
                    }
                });
            }

            @Override
            public void failedToReceiveAd(final int errorCode) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MoPubLog.log(CUSTOM, ADAPTER_NAME, "Failed to load banner ad with code: ", errorCode);
                        // The AppLovin code is translated by toMoPubErrorCode for both the log and
                        // the listener; for example, 204 becomes NETWORK_NO_FILL.
                        MoPubLog.log(LOAD_FAILED, ADAPTER_NAME, toMoPubErrorCode(errorCode).getIntCode(), toMoPubErrorCode(errorCode));

                        try {
                            if (customEventBannerListener != null) {
                                customEventBannerListener.onBannerFailed(toMoPubErrorCode(errorCode));
                            }
                        } catch (Throwable thr) {
                            MoPubLog.log(CUSTOM_WITH_THROWABLE, "Unable to notify listener of failure to receive ad.", thr);
                        }
                    }
                });
            }
        };

        // Markup wins. Otherwise a non-empty zone id selects a zone request, and a null or empty
        // one falls back to a request by the resolved size alone.
        if (hasAdMarkup) {
            sdk.getAdService().loadNextAdForAdToken(bidResponse, adLoadListener);
            MoPubLog.log(LOAD_ATTEMPTED, ADAPTER_NAME);
        } else {
            final String zoneId = serverExtras.get(ZONE_ID_SERVER_EXTRAS_KEY);

            if (TextUtils.isEmpty(zoneId)) {
                sdk.getAdService().loadNextAd(size, adLoadListener);
                MoPubLog.log(zoneId, LOAD_ATTEMPTED, ADAPTER_NAME);
            } else {
                sdk.getAdService().loadNextAdForZoneId(zoneId, adLoadListener);
                MoPubLog.log(zoneId, LOAD_ATTEMPTED, ADAPTER_NAME);
            }
        }
    }

    // region Utility Methods

    @Nullable
    private AppLovinAdSize appLovinAdSizeFromLocalExtras(@NonNull final Map<String, Object> localExtras) {
        // Null or empty extras return null at once, which loadBanner turns into a configuration
        // error.
        if (localExtras == null || localExtras.isEmpty()) {
            MoPubLog.log(CUSTOM, ADAPTER_NAME, "No serverExtras provided");
            return null;
        }

        // A missing key gives a null Integer, whose unboxing in the comparison throws. That, like
        // a value that fails the cast, is caught below and ends in null.
        try {
            final Integer width = (Integer) localExtras.get(AD_WIDTH_KEY);
            final Integer height = (Integer) localExtras.get(AD_HEIGHT_KEY);

            if (width > 0 && height > 0) {
                MoPubLog.log(CUSTOM, ADAPTER_NAME, "Valid width (" + width + ") and height (" + height + ") provided");

                // Width only has to be positive; the size depends on height alone. Banner is
                // tested first: height 50 gives offset 0 and BANNER. Height 80 gives banner offset
                // 30 and leader offset 10, so LEADER. Height 250 misses both tolerances and
                // becomes MREC only if it does not exceed the MREC height.
                final int bannerHeightOffset = Math.abs(BANNER_STANDARD_HEIGHT - height);
                final int leaderHeightOffset = Math.abs(LEADER_STANDARD_HEIGHT - height);

                if (bannerHeightOffset <= BANNER_HEIGHT_OFFSET_TOLERANCE) {
                    return AppLovinAdSize.BANNER;
                } else if (leaderHeightOffset <= LEADER_HEIGHT_OFFSET_TOLERANCE) {
                    return AppLovinAdSize.LEADER;
                } else if (height <= AppLovinAdSize.MREC.getHeight()) {
                    return AppLovinAdSize.MREC;
                } else {
                    MoPubLog.log(CUSTOM, ADAPTER_NAME, "Provided dimensions does not meet the dimensions required of banner or mrec ads");
                }

            } else {
                MoPubLog.log(CUSTOM, ADAPTER_NAME, "Invalid width (" + width + ") and height (" + height + ") provided");
            }
        } catch (Throwable thr) {
            MoPubLog.log(CUSTOM_WITH_THROWABLE, "Encountered error while parsing width and height from serverExtras", thr);
        }

        return null;
    }

    /**
     * Four codes are matched explicitly. -1 and every unlisted code both map to UNSPECIFIED.
     */
    private static MoPubErrorCode toMoPubErrorCode(final int appLovinErrorCode) {
        if (appLovinErrorCode == 204) {
            return MoPubErrorCode.NETWORK_NO_FILL;
        } else if (appLovinErrorCode == -1) {
            return MoPubErrorCode.UNSPECIFIED;
        } else if (appLovinErrorCode == -103) {
            return MoPubErrorCode.NO_CONNECTION;
        } else if (appLovinErrorCode == -102) {
            return MoPubErrorCode.NETWORK_TIMEOUT;
        } else {
            return MoPubErrorCode.UNSPECIFIED;
        }
    }

    /**
     * A non-empty sdk_key in serverExtras selects a keyed instance built with new default
     * settings; otherwise the default instance for the context is used.
     */
    private static AppLovinSdk retrieveSdk(@NonNull final Map<String, String> serverExtras, final Context context) {
        final String sdkKey = (serverExtras != null) ? serverExtras.get("sdk_key") : null;

        if (!TextUtils.isEmpty(sdkKey)) {
            return AppLovinSdk.getInstance(sdkKey, new AppLovinSdkSettings(), context);
        } else {
            return AppLovinSdk.getInstance(context);
        }
    }

    /**
     * Runs the runnable immediately when already on the main thread. From any other thread it is
     * queued on UI_HANDLER and runs later.
     */
    private static void runOnUiThread(final Runnable runnable) {
        final Looper mainLooper = Looper.getMainLooper();
        final Thread currentThread = Thread.currentThread();

        if (currentThread == mainLooper.getThread()) {
            runnable.run();
        } else {
            UI_HANDLER.post(runnable);
        }
    }
    // endregion
}
