/*
 * Turns ad unit events into numeric event codes and hands each one, with merged parameters, to a
 * sender object. The constructor fixes the ad unit and the reporting level, picks the sender from
 * the ad unit, and fills one event-to-code table per supported ad unit. It then builds the
 * trackers and settings handler, each of which receives this reporter. Each sendEvent call looks
 * up the current ad unit's table and takes the mediation or provider side of the code pair
 * according to the level. It drops the event when that side is -1 or there is no entry. A
 * surviving event carries the params provider's values overlaid by the caller's params, packed
 * into a JSONObject together with a timestamp.
 */
package com.ironsource.mediationsdk.adunit.events;

import static com.ironsource.mediationsdk.IronSource.AD_UNIT.BANNER;
import static com.ironsource.mediationsdk.IronSource.AD_UNIT.INTERSTITIAL;
import static com.ironsource.mediationsdk.IronSource.AD_UNIT.NATIVE_AD;
import static com.ironsource.mediationsdk.IronSource.AD_UNIT.REWARDED_VIDEO;
import static com.ironsource.mediationsdk.adunit.events.AdUnitEvent.*;

import com.ironsource.mediationsdk.IronSource.AD_UNIT;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Internal manager class for reporting ad unit events
 */
public final class AdUnitEventReporter {
    /**
     * Selects which code table sendEvent reads. Only INTERSTITIAL, REWARDED_VIDEO, BANNER and
     * NATIVE_AD have a table, so for any other ad unit, OFFERWALL included, every event resolves
     * to -1 and is dropped.
     */
    public final AD_UNIT adUnit;
    /**
     * Fixed for the reporter's life; through EventCode.codeFor it decides whether the first or the
     * second number of each pair is reported.
     */
    public final EventLevel level;
    /**
     * Receives every event object that survives code resolution. It is set once in the constructor
     * according to the ad unit, but it is public and not final, so other code can replace it.
     */
    public com.ironsource.mediationsdk.events.b eventSender;
    /**
     * May be null; sendEvent then skips provider params and sends only the caller's params.
     */
    public AdUnitParamsProvider paramsProvider;

    /**
     * Each table maps an event to its pair of codes for one ad unit. A side holding -1 means the
     * event has no code at that level. An event missing from the table is treated the same way,
     * and sendEvent drops both.
     */
    public Map<AdUnitEvent, EventCode> nativeCodes;
    public Map<AdUnitEvent, EventCode> bannerCodes;
    public Map<AdUnitEvent, EventCode> interstitialCodes;
    public Map<AdUnitEvent, EventCode> rewardedCodes;

    /**
     * All four trackers exist on every reporter whatever its ad unit, and each is constructed with
     * this reporter.
     */
    public NativeTracker nativeTracker;
    public BannerTracker bannerTracker;
    public RewardedTracker rewardedTracker;
    public InterstitialTracker interstitialTracker;
    public AdUnitSettings settingsHandler;
    public LifecycleTracker lifecycleTracker;

    /**
     * Reporting event level (MEDIATION or PROVIDER)
     */
    public enum EventLevel {
        /**
         * MEDIATION selects EventCode.mediationCode. codeFor treats anything else, null included,
         * as PROVIDER and returns providerCode.
         */
        MEDIATION, PROVIDER
    }

    /**
     * C'tor
     *
     * @param adUnit         Ad unit
     * @param level          Event level (MEDIATION or PROVIDER)
     * @param paramsProvider ad-unit-specific params provider
     */
    public AdUnitEventReporter(AD_UNIT adUnit, EventLevel level,
                               AdUnitParamsProvider paramsProvider) {
        this.adUnit = adUnit;
        this.level = level;
        this.paramsProvider = paramsProvider;
        // adUnit must not be null here, since equals is called on it. Rewarded video and offerwall
        // take their sender from one source; every other ad unit, interstitial, banner and native
        // included, takes it from the other.
        if (adUnit.equals(AD_UNIT.REWARDED_VIDEO) || adUnit.equals(AD_UNIT.OFFERWALL)) {
            this.eventSender = com.ironsource.mediationsdk.events.i.d();
        } else {
            this.eventSender = com.ironsource.mediationsdk.events.e.d();
        }

        // Tables for all four ad units are filled whatever adUnit is, but sendEvent reads only the
        // one matching adUnit. The brace block after each map is a plain statement block that only
        // groups the puts.
        interstitialCodes = new HashMap<>();
        {
            // ad unit events
            interstitialCodes.put(INIT_STARTED, new EventCode(82312, -1));
            interstitialCodes.put(INIT_ENDED, new EventCode(82313, -1));

            // capping events
            interstitialCodes.put(SESSION_CAPPED, new EventCode(-1, 2401));
            // SESSION_CAPPED has only a provider code and PLACEMENT_CAPPED only a mediation code.
            // A mediation-level reporter therefore reports only placement capping, and a
            // provider-level one only session capping.
            interstitialCodes.put(PLACEMENT_CAPPED, new EventCode(2400, -1));

            // auction events
            interstitialCodes.put(AUCTION_REQUEST, new EventCode(2000, -1));
            interstitialCodes.put(AUCTION_SUCCESS, new EventCode(2301, -1));
            interstitialCodes.put(AUCTION_FAILED, new EventCode(2300, -1));

            // waterfall events
            interstitialCodes.put(AUCTION_REQUEST_WATERFALL, new EventCode(2310, -1));
            interstitialCodes.put(AUCTION_RESULT_WATERFALL, new EventCode(2311, -1));

            // init events
            interstitialCodes.put(INIT_SUCCESS, new EventCode(-1, -1));
            // INIT_SUCCESS and INIT_FAILED have -1 on both sides, so the lookup finds an entry but
            // these events are dropped at either level.
            interstitialCodes.put(INIT_FAILED, new EventCode(-1, -1));

            // display events
            interstitialCodes.put(SHOW_AD_SUCCESS, new EventCode(-1, 2202));
            // Display events here are provider-only; a mediation-level interstitial reporter drops
            // every one of them.
            interstitialCodes.put(AD_OPENED, new EventCode(-1, 2005));
            interstitialCodes.put(AD_CLOSED, new EventCode(-1, 2204));
            interstitialCodes.put(AD_CLICKED, new EventCode(-1, 2006));

            // load/show events
            interstitialCodes.put(LOAD_AD, new EventCode(2001, 2002));
            // Load and show events carry a code on both sides. For example, LOAD_AD resolves to
            // 2001 at MEDIATION and to 2002 at PROVIDER.
            interstitialCodes.put(LOAD_AD_SUCCESS, new EventCode(2004, 2003));
            interstitialCodes.put(LOAD_AD_FAILED_WITH_REASON, new EventCode(2110, 2200));
            // LOAD_AD_NO_FILL exists only at provider level, while LOAD_AD_FAILED_WITH_REASON
            // reports at both.
            interstitialCodes.put(LOAD_AD_NO_FILL, new EventCode(-1, 2213));
            interstitialCodes.put(SHOW_AD, new EventCode(2100, 2201));
            interstitialCodes.put(SHOW_AD_FAILED, new EventCode(2111, 2203));

            // ad unit events
            interstitialCodes.put(AD_UNIT_CAPPED, new EventCode(2303, -1));

            // token events
            interstitialCodes.put(COLLECT_TOKEN, new EventCode(2320, -1));
            interstitialCodes.put(COLLECT_TOKENS_COMPLETED, new EventCode(2321, -1));
            interstitialCodes.put(COLLECT_TOKENS_FAILED, new EventCode(2322, -1));
            interstitialCodes.put(INSTANCE_COLLECT_TOKEN, new EventCode(2020, -1));
            interstitialCodes.put(INSTANCE_COLLECT_TOKEN_SUCCESS, new EventCode(2021, -1));
            interstitialCodes.put(INSTANCE_COLLECT_TOKEN_FAILED, new EventCode(2022, -1));
            interstitialCodes.put(INSTANCE_COLLECT_TOKEN_TIMED_OUT, new EventCode(2023, -1));

            // troubleshooting events
            interstitialCodes.put(TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventCode(82040, 82040));
            // Troubleshooting entries use the same number on both sides, so they report
            // identically at either level.
            interstitialCodes.put(TROUBLESHOOT_BIDDING_DATA_MISSING, new EventCode(82041, 82041));
            interstitialCodes.put(TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventCode(82050, 82050));
            interstitialCodes.put(TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventCode(82051, 82051));
            interstitialCodes.put(TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventCode(82060, 82060));
            interstitialCodes.put(TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventCode(82061, 82061));
            interstitialCodes.put(TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventCode(82070, 82070));
            interstitialCodes.put(TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventCode(82071, 82071));
            interstitialCodes.put(TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, new EventCode(82074, 82074));
            interstitialCodes.put(TROUBLESHOOT_UNEXPECTED_CLOSED, new EventCode(82075, 82075));
            interstitialCodes.put(TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCode(82073, 82073));
            interstitialCodes.put(TROUBLESHOOT_INTERNAL_ERROR, new EventCode(82072, 82072));
            // TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR has the same pair in all four tables,
            // so its code alone does not tell ad units apart.
            // TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR is likewise shared by every table
            // except the rewarded one.
            interstitialCodes.put(TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventCode(88001, 88001));
            interstitialCodes.put(TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, new EventCode(88002, 88002));
            // Unlike the other troubleshooting entries, TROUBLESHOOT_NOTIFICATION_ERROR has only a
            // mediation code.
            interstitialCodes.put(TROUBLESHOOT_NOTIFICATION_ERROR, new EventCode(82317, -1));
        }

        // The rewarded table holds events the interstitial one lacks, such as AD_VISIBLE,
        // AD_STARTED, AD_ENDED, AD_REWARDED, the availability changes, LOAD_AD_FAILED and
        // SHOW_AD_CHANCE. It in turn has no SHOW_AD_SUCCESS, so that event is dropped for rewarded
        // video.
        rewardedCodes = new HashMap<>();
        {
            // ad unit events
            rewardedCodes.put(INIT_STARTED, new EventCode(81312, -1));
            rewardedCodes.put(INIT_ENDED, new EventCode(81313, -1));

            // capping events
            rewardedCodes.put(SESSION_CAPPED, new EventCode(-1, 1401));
            rewardedCodes.put(PLACEMENT_CAPPED, new EventCode(1400, -1));

            // auction events
            rewardedCodes.put(AUCTION_REQUEST, new EventCode(1300, -1));
            rewardedCodes.put(AUCTION_SUCCESS, new EventCode(1302, -1));
            rewardedCodes.put(AUCTION_FAILED, new EventCode(1301, -1));

            // waterfall events
            rewardedCodes.put(AUCTION_REQUEST_WATERFALL, new EventCode(1310, -1));
            rewardedCodes.put(AUCTION_RESULT_WATERFALL, new EventCode(1311, -1));

            // init events
            rewardedCodes.put(INIT_SUCCESS, new EventCode(-1, -1));
            rewardedCodes.put(INIT_FAILED, new EventCode(-1, -1));

            // display events
            rewardedCodes.put(AD_VISIBLE, new EventCode(-1, 1206));
            rewardedCodes.put(AD_OPENED, new EventCode(-1, 1005));
            rewardedCodes.put(AD_CLOSED, new EventCode(-1, 1203));
            rewardedCodes.put(AD_STARTED, new EventCode(-1, 1204));
            rewardedCodes.put(AD_ENDED, new EventCode(-1, 1205));
            rewardedCodes.put(AD_CLICKED, new EventCode(-1, 1006));
            rewardedCodes.put(AD_REWARDED, new EventCode(-1, 1010));

            // availability change
            rewardedCodes.put(AD_AVAILABILITY_CHANGED_TRUE, new EventCode(1111, 1207));
            // Both availability directions report at either level, unlike the provider-only
            // display events above them.
            rewardedCodes.put(AD_AVAILABILITY_CHANGED_FALSE, new EventCode(1112, 1208));

            // load/show events
            rewardedCodes.put(LOAD_AD, new EventCode(1000, 1001));
            rewardedCodes.put(LOAD_AD_SUCCESS, new EventCode(1003, 1002));
            // LOAD_AD_FAILED, which has no code in the other tables, reports here only at provider
            // level.
            rewardedCodes.put(LOAD_AD_FAILED, new EventCode(-1, 1200));
            rewardedCodes.put(LOAD_AD_FAILED_WITH_REASON, new EventCode(1220, 1212));
            rewardedCodes.put(LOAD_AD_NO_FILL, new EventCode(-1, 1213));
            rewardedCodes.put(SHOW_AD, new EventCode(1100, 1201));
            rewardedCodes.put(SHOW_AD_CHANCE, new EventCode(-1, 1209));
            rewardedCodes.put(SHOW_AD_FAILED, new EventCode(1113, 1202));

            // ad unit events
            rewardedCodes.put(AD_UNIT_CAPPED, new EventCode(1303, -1));

            // token events
            rewardedCodes.put(COLLECT_TOKEN, new EventCode(1320, -1));
            rewardedCodes.put(COLLECT_TOKENS_COMPLETED, new EventCode(1321, -1));
            rewardedCodes.put(COLLECT_TOKENS_FAILED, new EventCode(1322, -1));
            rewardedCodes.put(INSTANCE_COLLECT_TOKEN, new EventCode(1020, -1));
            // Unlike the interstitial table, the per-instance token results here also carry
            // provider codes; only INSTANCE_COLLECT_TOKEN itself stays mediation-only.
            rewardedCodes.put(INSTANCE_COLLECT_TOKEN_SUCCESS, new EventCode(1021, 1021));
            rewardedCodes.put(INSTANCE_COLLECT_TOKEN_FAILED, new EventCode(1022, 1022));
            rewardedCodes.put(INSTANCE_COLLECT_TOKEN_TIMED_OUT, new EventCode(1023, 1023));

            // troubleshooting events
            rewardedCodes.put(TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventCode(81040, 81040));
            rewardedCodes.put(TROUBLESHOOT_BIDDING_DATA_MISSING, new EventCode(81041, 81041));
            rewardedCodes.put(TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventCode(81050, 81050));
            rewardedCodes.put(TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventCode(81051, 81051));
            rewardedCodes.put(TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventCode(81060, 81060));
            rewardedCodes.put(TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventCode(81061, 81061));
            rewardedCodes.put(TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventCode(81070, 81070));
            rewardedCodes.put(TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventCode(81071, 81071));
            rewardedCodes.put(TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, new EventCode(81074, 81074));
            rewardedCodes.put(TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCode(81073, 81073));
            rewardedCodes.put(TROUBLESHOOT_UNEXPECTED_CLOSED, new EventCode(81075, 81075));
            // TROUBLESHOOT_LOAD_FAILED, TROUBLESHOOTING_WATERFALL_OVERHEAD and
            // TROUBLESHOOT_AD_EXPIRED appear only in this table, so the other ad units drop them.
            rewardedCodes.put(TROUBLESHOOT_LOAD_FAILED, new EventCode(81001, 81001));
            rewardedCodes.put(TROUBLESHOOT_INTERNAL_ERROR, new EventCode(81072, 81072));
            rewardedCodes.put(TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventCode(88001, 88001));
            rewardedCodes.put(TROUBLESHOOTING_WATERFALL_OVERHEAD, new EventCode(81318, 81318));
            rewardedCodes.put(TROUBLESHOOT_NOTIFICATION_ERROR, new EventCode(81317, -1));
            rewardedCodes.put(TROUBLESHOOT_AD_EXPIRED, new EventCode(81323, 81323));
        }

        // Banner has no SESSION_CAPPED entry, so banners drop that event at both levels. Its
        // AD_OPENED and AD_CLICKED carry both codes, unlike the provider-only display events of
        // the interstitial and rewarded tables.
        bannerCodes = new HashMap<>();
        {
            // ad unit events
            bannerCodes.put(INIT_STARTED, new EventCode(83312, -1));
            bannerCodes.put(INIT_ENDED, new EventCode(83313, -1));

            // capping events
            bannerCodes.put(PLACEMENT_CAPPED, new EventCode(3400, -1));

            // auction events
            bannerCodes.put(AUCTION_REQUEST, new EventCode(3500, -1));
            bannerCodes.put(AUCTION_SUCCESS, new EventCode(3502, -1));
            bannerCodes.put(AUCTION_FAILED, new EventCode(3501, -1));

            // waterfall events
            bannerCodes.put(AUCTION_REQUEST_WATERFALL, new EventCode(3510, -1));
            bannerCodes.put(AUCTION_RESULT_WATERFALL, new EventCode(3511, -1));

            // init events
            bannerCodes.put(INIT_SUCCESS, new EventCode(-1, -1));
            bannerCodes.put(INIT_FAILED, new EventCode(-1, -1));

            // display events
            bannerCodes.put(AD_OPENED, new EventCode(3119, 3009));
            bannerCodes.put(AD_CLICKED, new EventCode(3112, 3008));

            // load/show events
            bannerCodes.put(LOAD_AD, new EventCode(3001, 3002));
            // RELOAD_* events mirror the LOAD_* ones with their own codes. Only this table has
            // them, so reload events sent by any other ad unit are dropped.
            bannerCodes.put(RELOAD_AD, new EventCode(3011, 3012));
            bannerCodes.put(LOAD_AD_SUCCESS, new EventCode(3110, 3005));
            bannerCodes.put(RELOAD_AD_SUCCESS, new EventCode(3116, 3015));
            bannerCodes.put(LOAD_AD_FAILED_WITH_REASON, new EventCode(3111, 3300));
            bannerCodes.put(RELOAD_AD_FAILED_WITH_REASON, new EventCode(3201, 3301));
            bannerCodes.put(LOAD_AD_NO_FILL, new EventCode(-1, 3306));
            bannerCodes.put(RELOAD_AD_NO_FILL, new EventCode(-1, 3307));

            // ad unit events
            bannerCodes.put(AD_UNIT_CAPPED, new EventCode(3506, -1));

            // token events
            bannerCodes.put(COLLECT_TOKEN, new EventCode(3520, -1));
            bannerCodes.put(COLLECT_TOKENS_COMPLETED, new EventCode(3521, -1));
            bannerCodes.put(COLLECT_TOKENS_FAILED, new EventCode(3522, -1));
            bannerCodes.put(INSTANCE_COLLECT_TOKEN, new EventCode(3020, -1));
            bannerCodes.put(INSTANCE_COLLECT_TOKEN_SUCCESS, new EventCode(3021, 3021));
            bannerCodes.put(INSTANCE_COLLECT_TOKEN_FAILED, new EventCode(3022, 3022));
            bannerCodes.put(INSTANCE_COLLECT_TOKEN_TIMED_OUT, new EventCode(3023, 3023));

            // other events
            bannerCodes.put(DESTROY_AD, new EventCode(3100, 3305));
            // SKIP_RELOAD_AD has only a mediation code; the other entries in this group report at
            // both levels.
            bannerCodes.put(SKIP_RELOAD_AD, new EventCode(3200, -1));
            bannerCodes.put(AD_LEFT_APPLICATION, new EventCode(3115, 3304));
            bannerCodes.put(AD_PRESENT_SCREEN, new EventCode(3113, 3302));
            bannerCodes.put(AD_DISMISS_SCREEN, new EventCode(3114, 3303));

            // troubleshooting events
            bannerCodes.put(TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventCode(83040, 83040));
            bannerCodes.put(TROUBLESHOOT_BIDDING_DATA_MISSING, new EventCode(83041, 83041));
            bannerCodes.put(TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventCode(83050, 83050));
            bannerCodes.put(TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventCode(83051, 83051));
            bannerCodes.put(TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventCode(83060, 83060));
            bannerCodes.put(TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventCode(83061, 83061));
            bannerCodes.put(TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventCode(83070, 83070));
            bannerCodes.put(TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventCode(83071, 83071));
            // The unexpected reload and unexpected opened troubleshooting entries have no
            // interstitial or rewarded counterpart.
            bannerCodes.put(TROUBLESHOOT_UNEXPECTED_RELOAD_SUCCESS, new EventCode(83074, 83074));
            bannerCodes.put(TROUBLESHOOT_UNEXPECTED_RELOAD_FAILED, new EventCode(83075, 83075));
            bannerCodes.put(TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCode(83073, 83073));
            bannerCodes.put(TROUBLESHOOT_UNEXPECTED_OPENED, new EventCode(83076, 83076));
            bannerCodes.put(TROUBLESHOOT_INTERNAL_ERROR, new EventCode(83072, 83072));
            bannerCodes.put(TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventCode(88001, 88001));
            bannerCodes.put(TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, new EventCode(88002, 88002));
            bannerCodes.put(TROUBLESHOOT_NOTIFICATION_ERROR, new EventCode(83317, -1));
        }

        // The native table follows the banner layout but has no reload, skip-reload, screen or
        // leave-application events; native reporters drop those.
        nativeCodes = new HashMap<>();
        {
            // ad unit events
            nativeCodes.put(INIT_STARTED, new EventCode(84312, -1));
            nativeCodes.put(INIT_ENDED, new EventCode(84313, -1));

            // capping events
            nativeCodes.put(PLACEMENT_CAPPED, new EventCode(4400, -1));

            // auction events
            nativeCodes.put(AUCTION_REQUEST, new EventCode(4500, -1));
            nativeCodes.put(AUCTION_SUCCESS, new EventCode(4502, -1));
            nativeCodes.put(AUCTION_FAILED, new EventCode(4501, -1));

            // waterfall events
            nativeCodes.put(AUCTION_REQUEST_WATERFALL, new EventCode(4510, -1));
            nativeCodes.put(AUCTION_RESULT_WATERFALL, new EventCode(4511, -1));

            // init events
            nativeCodes.put(INIT_SUCCESS, new EventCode(-1, -1));
            nativeCodes.put(INIT_FAILED, new EventCode(-1, -1));

            // display events
            nativeCodes.put(AD_OPENED, new EventCode(4119, 4009));
            nativeCodes.put(AD_CLICKED, new EventCode(4112, 4008));

            // load/show events
            nativeCodes.put(LOAD_AD, new EventCode(4001, 4002));
            nativeCodes.put(LOAD_AD_SUCCESS, new EventCode(4110, 4005));
            nativeCodes.put(LOAD_AD_FAILED_WITH_REASON, new EventCode(4111, 4300));
            nativeCodes.put(LOAD_AD_NO_FILL, new EventCode(-1, 4306));

            // ad unit events
            nativeCodes.put(AD_UNIT_CAPPED, new EventCode(4506, -1));

            // token events
            nativeCodes.put(COLLECT_TOKEN, new EventCode(4520, 4020));
            // Here COLLECT_TOKEN also has a provider code, unlike in the other three tables.
            nativeCodes.put(COLLECT_TOKENS_COMPLETED, new EventCode(4521, -1));
            nativeCodes.put(COLLECT_TOKENS_FAILED, new EventCode(4522, -1));
            nativeCodes.put(INSTANCE_COLLECT_TOKEN, new EventCode(4020, -1));
            nativeCodes.put(INSTANCE_COLLECT_TOKEN_SUCCESS, new EventCode(4021, 4021));
            nativeCodes.put(INSTANCE_COLLECT_TOKEN_FAILED, new EventCode(4022, 4022));
            nativeCodes.put(INSTANCE_COLLECT_TOKEN_TIMED_OUT, new EventCode(4023, 4023));

            // other events
            nativeCodes.put(DESTROY_AD, new EventCode(4100, 4305));

            // troubleshooting events
            nativeCodes.put(TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventCode(84040, 84040));
            nativeCodes.put(TROUBLESHOOT_BIDDING_DATA_MISSING, new EventCode(84041, 84041));
            nativeCodes.put(TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventCode(84050, 84050));
            nativeCodes.put(TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventCode(84051, 84051));
            nativeCodes.put(TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventCode(84060, 84060));
            nativeCodes.put(TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventCode(84061, 84061));
            nativeCodes.put(TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventCode(84070, 84070));
            nativeCodes.put(TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventCode(84071, 84071));
            nativeCodes.put(TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCode(84073, 84073));
            nativeCodes.put(TROUBLESHOOT_UNEXPECTED_OPENED, new EventCode(84076, 84076));
            nativeCodes.put(TROUBLESHOOT_INTERNAL_ERROR, new EventCode(84072, 84072));
            nativeCodes.put(TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventCode(88001, 88001));
            nativeCodes.put(TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, new EventCode(88002, 88002));
            nativeCodes.put(TROUBLESHOOT_NOTIFICATION_ERROR, new EventCode(84317, -1));
        }

        // init trackers
        nativeTracker = new NativeTracker(this);
        // Trackers, the settings handler and the lifecycle tracker are created last, after the
        // sender and every table are set, and each receives this reporter.
        bannerTracker = new BannerTracker(this);
        rewardedTracker = new RewardedTracker(this);
        interstitialTracker = new InterstitialTracker(this);

        settingsHandler = new AdUnitSettings(this);
        lifecycleTracker = new LifecycleTracker(this);
    }

    /**
     * Sends an ad unit event
     *
     * @param event  event type
     * @param params event params
     */
    public final void sendEvent(AdUnitEvent event, Map<String, Object> params) {
        // Stamps the event with the current wall-clock time in milliseconds since the epoch, taken
        // at the moment of reporting.
        sendEvent(event, params, System.currentTimeMillis());
    }

    /**
     * Sends an ad unit event
     *
     * @param event     event type
     * @param params    event params
     * @param timestamp timestamp
     */
    public final void sendEvent(AdUnitEvent event, Map<String, Object> params, long timestamp) {
        // resolve code
        int code = -1;

        // Only the current ad unit's table is consulted. containsKey guards each get, so an absent
        // event leaves code at -1 instead of calling codeFor on null. For example, an INTERSTITIAL
        // reporter at PROVIDER level sending SHOW_AD_FAILED finds EventCode(2111, 2203) and gets
        // 2203.
        try {
            if (INTERSTITIAL.equals(adUnit) && interstitialCodes.containsKey(event)) {
                code = interstitialCodes.get(event).codeFor(level);
            } else if (REWARDED_VIDEO.equals(adUnit) && rewardedCodes.containsKey(event)) {
                code = rewardedCodes.get(event).codeFor(level);
            } else if (BANNER.equals(adUnit) && bannerCodes.containsKey(event)) {
                code = bannerCodes.get(event).codeFor(level);
            } else if (NATIVE_AD.equals(adUnit) && nativeCodes.containsKey(event)) {
                code = nativeCodes.get(event).codeFor(level);
            }
        } catch (Exception e) {
            // Any exception during lookup is printed and swallowed. If it is thrown before the
            // assignment, code keeps -1 and the event is dropped below.
            e.printStackTrace();
        }

        // ignore event without code
        if (-1 == code) {
            // An unresolved event returns silently: no params are gathered and nothing reaches the
            // sender. For example, a MEDIATION reporter sending AD_CLICKED for INTERSTITIAL gets
            // -1 from EventCode(-1, 2006) and stops here.
            return;
        }

        // add params
        Map<String, Object> allParams = new HashMap<>();

        // A fresh map is filled on each call, so neither the provider's map nor the caller's is
        // changed. Provider params go in first so that caller params written afterwards win on
        // equal keys.
        if (paramsProvider != null) {
            allParams.putAll(paramsProvider.getParams(event));
        }

        // A null or empty params map adds nothing; the event still goes out with the provider's
        // params, or with an empty object if there is no provider.
        if (params != null && !params.isEmpty()) {
            // The merged map then becomes a JSONObject that is wrapped with the resolved code and
            // the timestamp, and the resulting object is passed to eventSender.b.
            allParams.putAll(params);
        }

        // create event
        com.ironsource.environment.c.a eventObject = new com.ironsource.environment.c.a(code, timestamp, new JSONObject(allParams));

        // send event
        eventSender.b(eventObject);
    }

    /**
     * Contains mediation and provider codes for a given event
     */
    public static final class EventCode {
        /**
         * Code used at MEDIATION level; -1 means the event has no mediation-level code.
         */
        public final int mediationCode;
        /**
         * Code used at PROVIDER level; -1 means the event has no provider-level code.
         */
        public final int providerCode;

        public EventCode(int mediationCode, int providerCode) {
            this.mediationCode = mediationCode;
            this.providerCode = providerCode;
        }

        /**
         * For example, EventCode(1003, 1002) returns 1003 for MEDIATION and 1002 for PROVIDER. A
         * -1 result makes sendEvent drop the event.
         */
        public final int codeFor(EventLevel level) {
            return EventLevel.MEDIATION.equals(level) ? mediationCode : providerCode;
        }
    }
}
