/*
 * Starts the Chartboost Helium SDK as one mediator and reports how its partner networks
 * initialized. initializeSdkIfNecessary reads appId and appSignature from the mediator context
 * JSON, aborting if either is missing, then fills the static set of disabled partner names,
 * applies GDPR consent and calls initializeSdk. On a successful start, the listener turns off
 * AppLovin location collection by reflection, subscribes to partner initialization results, passes
 * GDPR, CCPA and a user identifier to Helium, and notifies the delegate. The results observer
 * stores the data in initResults, which retrieveNetworksInitMetrics reads to build one
 * count-and-string summary per event type for the report service.
 */
package com.meldelix.sdk.mobileads;

import android.util.Log;

import com.chartboost.heliumsdk.HeliumInitializationOptions;
import com.chartboost.heliumsdk.HeliumSdk;
import com.chartboost.heliumsdk.PartnerInitializationResultsData;
import com.chartboost.heliumsdk.PartnerInitializationResultsObserver;
import com.chartboost.heliumsdk.controllers.PartnerController;
import com.chartboost.heliumsdk.domain.PartnerAdapter;
import com.meldelix.sdk.mobileads.mediator.BaseMediator;
import com.meldelix.sdk.mobileads.mediator.MediatorType;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HeliumMediator extends BaseMediator {
    private static final String LOG_TAG = HeliumMediator.class.getSimpleName();
    /**
     * Holds Helium partner names, not network ids; as a HashSet, repeated ids collapse to one
     * name. It is static and handed to HeliumInitializationOptions when the SDK starts.
     */
    private static final Set<String> networkDisableList = new HashSet<>();

    // Maps the network ids of the disable list to Helium partner names.
    public enum Partner {
        ADMOB("admob","admob"),
        APPLOVIN("applovin","applovin"),
        APS("aps","amazon_aps"),
        FYBER("fyber","fyber"),
        GOOGLE_BIDDING("google_bidding","google_googlebidding"),
        INMOBI("inmobi","inmobi"),
        IRONSOURCE("ironsource","ironsource"),
        META("meta","facebook"),
        UNITYADS("unityads","unity"),
        VUNGLE("vungle","vungle");

        private final String eosValue;
        private final String heliumPartnerName;

        Partner(String eosValue, String heliumPartnerName) {
            this.eosValue = eosValue;
            this.heliumPartnerName = heliumPartnerName;
        }

        /**
         * Matches ignoring case and returns null for an unknown id or null, which
         * setNetworkDisableList skips. For example, "meta" maps to the partner name "facebook".
         */
        public static Partner findByEosValue(String eosValue) {
            for (Partner adNetwork : values()) {
                if (adNetwork.eosValue.equalsIgnoreCase(eosValue)) {
                    return adNetwork;
                }
            }
            return null;
        }

        public String heliumPartnerName() {
            return this.heliumPartnerName;
        }
        public String eosValue() { return this.eosValue; }
    }

    private static final String HELIUM_ERROR_CODE_KEY = "helium_error_code";
    private static final String START_KEY = "start";
    private static final String END_KEY = "end";
    private static final String ERROR_MESSAGE_KEY = "error_message";
    private static final String DURATION_KEY = "duration";
    private static final String MILLISECOND = "ms";
    private static final String SEMI_COLON_DELIMITER = ";";
    private static final String PARTNER_KEY = "partner";
    private static final String APP_ID = "app_id";
    private static final String APP_SIGNATURE = "app_signature";
	
	private static final String COLON_DELIMITER = ":";
    private static final String HELIUM_SDK_CLASS_NAME = "com.chartboost.heliumsdk.HeliumSdk";
    private static final String HELIUM_APPLOVIN_ADAPTER_CLASS_NAME = "com.chartboost.mediation.applovinadapter.AppLovinAdapter";
    private static final String APPLOVIN = "applovin";
    private static final String APPLOVIN_SDK_CLASS_NAME = "com.applovin.sdk.AppLovinSdk";
    private static final String PARTNER_CONTROLLER = "partnerController";
    private static final String INSTANCE = "instance";
    private static final String APPLOVIN_SDK = "appLovinSdk";
    private static final String GET_SETTINGS = "getSettings";
    private static final String HELIUM_SESSION_ID_KEY = "session_id";

    /**
     * Set only by setFieldsForHeliumSDK; both must be non-null for initializeSdkIfNecessary to
     * reach initializeSdk.
     */
    private String appId = null;
    private String appSignature = null;
    /**
     * Set by the results observer and read by retrieveNetworksInitMetrics, so it must be assigned
     * before those calls. While it is null, reading from it throws NullPointerException, which the
     * observer catches.
     */
    private JSONObject initResults;

    /**
     * initStartTime comes from initializeSdkIfNecessary, so the reported initTime also covers
     * context parsing and runs until the partner results arrive, not just until didInitialize.
     */
    private void initializeSdk(final long initStartTime) {
        HeliumSdk.start(context,
                appId,
                appSignature,
                new HeliumInitializationOptions(networkDisableList),
                new HeliumSdk.HeliumSdkListener() {
                    @Override public void didInitialize(Error error) {

                        // On error the listener stops after logging. No results subscription,
                        // consent forwarding or delegate notification happens.
                        if (error != null) {
                            AdLog.e(LOG_TAG, "Helium SDK failed to initialize. Error:" + error.getMessage());
                        } else {
                            AdLog.d(LOG_TAG, "Helium SDK Initialized.");

                            //Turn off the Location collection for Applovin if this mediator is initialized
                            disableApplovinLocationCollection();

                            // Registered only after a successful start. The consent and delegate
                            // code below is not held back by this observer, and the delegate is
                            // notified without waiting for partner results.
                            HeliumSdk.subscribeInitializationResults(new PartnerInitializationResultsObserver() {
                                @Override
                                public void onPartnerInitializationResultsReady(PartnerInitializationResultsData partnerInitializationResultsData) {

                                    initResults = partnerInitializationResultsData.getData();

                                    try {
                                        // The session id is read first; if it is missing, the
                                        // resulting JSONException skips every report for this
                                        // result set.
                                        String sessionID = initResults.getString(HELIUM_SESSION_ID_KEY);
                                        List<Object> successResults = retrieveNetworksInitMetrics(InitEventType.SUCCESS);
                                        List<Object> failureResults = retrieveNetworksInitMetrics(InitEventType.FAILURE);
                                        List<Object> skippedResults = retrieveNetworksInitMetrics(InitEventType.SKIPPED);
                                        List<Object> incompleteResults = retrieveNetworksInitMetrics(InitEventType.IN_PROGRESS);

                                        // A list of size 2 means a count at index 0 and a names
                                        // string at index 1. A null result (no partners) or a list
                                        // missing the string is not reported.
                                        if (successResults != null && successResults.size() == 2) {
                                            Map<String, Object> networkMetaData = new HashMap<>();
                                            final long initTime = System.currentTimeMillis() - initStartTime;

                                            networkMetaData.put("networksInfo", (String) successResults.get(1));
                                            // MeldelixTimeNetworksData receives a copy, so the map
                                            // passed to the report service is a separate object.
                                            MeldelixTimeNetworksData.setTimeAndNetworks(new HashMap<>(networkMetaData), initTime);
                                            reportService.reportNetworksInitialized(networkMetaData, initTime, MediatorType.HELIUM, sessionID);
                                        }
                                        if (failureResults != null && failureResults.size() == 2) {
                                            reportService.reportNetworksFailed((String) failureResults.get(1), (Integer) failureResults.get(0), MediatorType.HELIUM, sessionID);
                                        }
                                        if (skippedResults != null && skippedResults.size() == 2) {
                                            reportService.reportNetworksSkipped((String) skippedResults.get(1), (Integer) skippedResults.get(0), MediatorType.HELIUM, sessionID);
                                        }
                                        if (incompleteResults != null && incompleteResults.size() == 2) {
                                            reportService.reportNetworksIncomplete((String) incompleteResults.get(1), (Integer) incompleteResults.get(0), MediatorType.HELIUM, sessionID);
                                        }

                                    } catch (JSONException e) {
                                        Log.w(LOG_TAG, "Failed to get the session id from the Helium initialization results data: " + e.getLocalizedMessage());
                                    } catch (NullPointerException e) {
                                        // Catches a null initResults, which happens when the
                                        // result data itself is null.
                                        Log.w(LOG_TAG, "Failed to get the network init result. Error: " + e.getLocalizedMessage());
                                    }
                                }
                            });

                            //Pass the GDPR and CCPA consents on to Helium
                            boolean isSubjectToGDPR = MeldelixMediationSettingsManager.getInstance().isSubjectToGDPR();
                            // setUserHasGivenConsent is called only when the user is subject to
                            // GDPR; CCPA consent and the user identifier are passed in every
                            // successful start.
                            HeliumSdk.setSubjectToGDPR(isSubjectToGDPR);
                            AdLog.d(LOG_TAG, "setSubjectToGDPR: " + isSubjectToGDPR);
                            if (isSubjectToGDPR) {
                                boolean gdprValueFromPrivacyConsent = MeldelixMediationSettingsManager.getInstance().getGDPRValueFromPrivacyConsent();
                                HeliumSdk.setUserHasGivenConsent(gdprValueFromPrivacyConsent);
                                AdLog.d(LOG_TAG, "setUserHasGivenConsent: " + gdprValueFromPrivacyConsent);
                            }

                            HeliumSdk.setCCPAConsent(PrivacyConsent.getInstance().isPlayerCCPAConsent());
                            AdLog.d(LOG_TAG, "setCCPAConsent: " + PrivacyConsent.getInstance().isPlayerCCPAConsent());

                            String alternateId = MeldelixAdsManager.getInstance().getAlternatePlayerId();
                            HeliumSdk.setUserIdentifier(alternateId);
                            AdLog.d(LOG_TAG, "setUserIdentifier: " + alternateId);

                            if (adsDelegate != null) {
                                adsDelegate.mediatorSdkInitializationFinished(MediatorType.HELIUM.toString(), "Mediator initialized.");
                            }
                        }
                    }
                });
    }

    /**
     * Each eventType string is the key of a JSON array in initResults.
     */
    public enum InitEventType {
        SUCCESS("success"),
        FAILURE("failure"),
        IN_PROGRESS("in_progress"),
        SKIPPED("skipped");

        private final String eventType;
        InitEventType(String eventType) {
            this.eventType = eventType;
        }
    }

    /**
     * Loop through all the partners of the given event type to retrieve the details of the partner initializations.
     *
     * @param initEventType Type of the initialization event, success or failure or skipped or in progress
     * @return A list holding the number of partners of the event type and a string with their names,
     *         plus durations for successes and error details for failures; null if there are no such partners.
     */
    private List<Object> retrieveNetworksInitMetrics(InitEventType initEventType) {
        // Each partner contributes fields ending in ";", and then its last ";" becomes ":". For
        // example, success entries {partner:vungle, duration:120} and {partner:meta, start:100,
        // end:250} build "vungle;120ms:meta;150ms:", and the final trim gives
        // "vungle;120ms:meta;150ms" with a count of 2.
        String partNames = "";
        ArrayList<Object> result = new ArrayList<>();

        try {
            // A missing key throws JSONException, which skips the loop and leaves result empty, so
            // callers get a list of size 0 and report nothing.
            JSONArray partnerData = initResults.getJSONArray(initEventType.eventType);

            // An empty array returns null rather than an empty list; callers treat both as nothing
            // to report.
            if (partnerData.length() == 0) {
                return null;
            }

            // The count is stored as an Integer at index 0, which callers cast back. It is the
            // array length even if some partners add no text.
            result.add(partnerData.length());

            for (int i = 0; i < partnerData.length(); i++) {
                // Skipped entries are plain partner-name strings; for example, ["admob","fyber"]
                // gives "admob:fyber:". The other types hold JSON objects.
                if (initEventType == InitEventType.SKIPPED) {
                    partNames += partnerData.getString(i) + COLON_DELIMITER;
                } else {
                    JSONObject partner = partnerData.getJSONObject(i);
                    partNames += retrieveValueFromNetworkInitMetrics(partner, PARTNER_KEY);

                    switch (initEventType) {
                        case SUCCESS :
                            partNames += retrieveDurationFromNetworkInitMetrics(partner);
                            break;
                        case FAILURE:
                            partNames += retrieveValueFromNetworkInitMetrics(partner, HELIUM_ERROR_CODE_KEY)
                                            + retrieveValueFromNetworkInitMetrics(partner, ERROR_MESSAGE_KEY)
                                            + retrieveDurationFromNetworkInitMetrics(partner);
                            break;
                        // In-progress partners contribute only their partner name.
                        case IN_PROGRESS:
                            // Do nothing;
                            break;
                    }

                    // Replaces the trailing ";" of this partner's fields with ":". If no field was
                    // found, there is no trailing ";" and the partner adds nothing.
                    if (partNames.endsWith(SEMI_COLON_DELIMITER)) {
                        partNames = partNames.substring(0, partNames.length() - 1) + COLON_DELIMITER;
                    }
                }
            }
        } catch (JSONException e) {
            AdLog.w(LOG_TAG, "Failed to retrieve the network info for " + initEventType.eventType + ": " + e);
        }

        // Drops the final ":" left by the last contributing partner. When no text was built,
        // result keeps only the count and callers do not report it.
        if (partNames != null && !partNames.isEmpty()) {
            result.add(partNames.substring(0, partNames.length() - 1));
        }

        return result;
    }

    /**
     * Returns the value with a trailing ";", or an empty string when the key is absent, so a
     * missing field is simply left out of the joined string.
     */
    private String retrieveValueFromNetworkInitMetrics(JSONObject partner, String keyName) {
        String value = "";

        try {
            value = partner.getString(keyName) + SEMI_COLON_DELIMITER;
        } catch (JSONException e) {
            AdLog.w(LOG_TAG, String.format("Failed to retrieve `%s` from the network JSON object.", keyName));
        }

        return value;
    }

    /**
     * Prefers an explicit duration and otherwise uses end minus start; for example, start 1000 and
     * end 1250 give "250ms;". With neither key, or with a value that cannot be read, it returns an
     * empty string.
     */
    private String retrieveDurationFromNetworkInitMetrics(JSONObject partner) {
        String duration = "";

        try {
            if (partner.has(DURATION_KEY)) {
                duration = partner.getString(DURATION_KEY) + MILLISECOND + SEMI_COLON_DELIMITER;
            } else if (partner.has(START_KEY) && partner.has(END_KEY)) {
                final long startTime = partner.getLong(START_KEY);
                final long endTime = partner.getLong(END_KEY);
                duration = (endTime - startTime) + MILLISECOND + SEMI_COLON_DELIMITER;
            }
        } catch (JSONException e) {
            AdLog.w(LOG_TAG, "Failed to retrieve the duration, start or end from the network JSON object: " + e);
        }

        return duration;
    }

    private void setFieldsForHeliumSDK() {
        // The context JSON is an object keyed by mediator type name. The Helium value is read as a
        // string and parsed again to get app_id and app_signature.
        String contextJson = mediatorContext.getContextJsonString();

        // A null or "{}" context returns without setting any fields, so the validity check then
        // aborts initialization.
        if (contextJson == null || contextJson.equalsIgnoreCase("{}")) {
            AdLog.e(LOG_TAG, "Empty Helium context json string");
            return;
        }

        try {
            JSONObject mappedContext = new JSONObject(contextJson);
            String heliumContext = mappedContext.getString(MediatorType.HELIUM.toString());
            if (heliumContext != null && !heliumContext.equalsIgnoreCase("{}")) {
                JSONObject heliumContextJson = new JSONObject(heliumContext);
                // If app_id is read but app_signature is missing, appId is set while appSignature
                // stays null, and initialization still aborts.
                this.appId = heliumContextJson.getString(APP_ID);
                this.appSignature = heliumContextJson.getString(APP_SIGNATURE);
            }
        } catch (JSONException e) {
            AdLog.e(LOG_TAG,"Helium context json parsing error: " + e.getLocalizedMessage(),e);
        }
    }

    private boolean areFieldsForHeliumSDKValid() {
        return (this.appId != null && this.appSignature!= null);
    }

    /**
     * Clears before refilling, so a null or empty input leaves no partner disabled. Ids without a
     * Partner entry are ignored.
     */
    private static void setNetworkDisableList(List<String> networkDisableList) {
        HeliumMediator.networkDisableList.clear();
        if (networkDisableList != null && !networkDisableList.isEmpty()) {
            for (String eosValue : networkDisableList) {
                Partner partner = Partner.findByEosValue(eosValue);
                if (partner != null) {
                    HeliumMediator.networkDisableList.add(partner.heliumPartnerName());
                }
            }
        }
    }

    /**
     * Walks private fields by reflection: the static instance of HeliumSdk, then its
     * partnerController, then the applovin adapter from that controller's map, then the adapter's
     * appLovinSdk field, and finally calls getSettings on that object. A missing class or field,
     * or a null along the way, throws and ends in the warning below, leaving location collection
     * unchanged.
     */
    private void disableApplovinLocationCollection()
    {
        try
        {
            // Holds the HeliumSdk class. The same Field variable is reused for both of its fields.
            Class<?> gamAppLovinMediationAdapterClass = Class.forName(HELIUM_SDK_CLASS_NAME);

            Field partnerControllersField =  makeFieldAccessible(gamAppLovinMediationAdapterClass, INSTANCE);
            HeliumSdk heliumSdk = (com.chartboost.heliumsdk.HeliumSdk) partnerControllersField.get(null);

            partnerControllersField = makeFieldAccessible(gamAppLovinMediationAdapterClass, PARTNER_CONTROLLER);
            PartnerController partnerController = (PartnerController) partnerControllersField.get(heliumSdk);
            // The adapter map is keyed by partner name. A missing applovin entry yields null, and
            // reading the instance field appLovinSdk from null then throws.
            PartnerAdapter adapter = partnerController.getAdapters().get(APPLOVIN);

            Class<?> heliumApplivinAdapterClass = Class.forName(HELIUM_APPLOVIN_ADAPTER_CLASS_NAME);
            Field appLovinSDKField =  makeFieldAccessible(heliumApplivinAdapterClass, APPLOVIN_SDK);

            Object appLovinSdkInstance = appLovinSDKField.get(adapter);
            Class<?> applovinSdkClass = Class.forName(APPLOVIN_SDK_CLASS_NAME);

            final Method getSdkSettingsMethod = applovinSdkClass.getDeclaredMethod(GET_SETTINGS);

            final Object applovinSettingsObject = getSdkSettingsMethod.invoke(appLovinSdkInstance);
            MeldelixMediationSettingsManager.setApplovinSetLocationCollectionToFalse(applovinSettingsObject);
        }
        catch(Exception e)
        {
            AdLog.w(LOG_TAG,"Failed to turn off location collection for AppLovin SDK with helium Mediator: " + e.getMessage());
        }
    }

    /**
     * setAccessible lets private fields be read. getDeclaredField throws NoSuchFieldException when
     * the name is absent, and the caller's catch handles it.
     */
    private Field makeFieldAccessible(Class<?> classTarget, String fieldName) throws NoSuchFieldException {
        Field field = classTarget.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field;
    }

    @Override
    public void initializeSdkIfNecessary() {
        // Get the start time
        final long initializationStartTime = System.currentTimeMillis();

        // Must run first, because the validity check and HeliumSdk.start depend on appId and
        // appSignature.
        setFieldsForHeliumSDK();
        if (!areFieldsForHeliumSDKValid()) {
            AdLog.e(LOG_TAG, "Invalid appId or appSignature.");
            return;
        }

        try {
            // Filled before initializeSdk, which builds HeliumInitializationOptions from this set.
            setNetworkDisableList(MeldelixAdsManager.INSTANCE.getNetworkDisableList());

            MeldelixMediationSettingsManager meldelixMediationSettingsManager = MeldelixMediationSettingsManager.getInstance();
            meldelixMediationSettingsManager.setGDPRConsent(context.getApplicationContext());

            initializeSdk(initializationStartTime);
        } catch (Exception e) {
            // Only exceptions thrown synchronously during setup and the start call reach this
            // handler; the listener callbacks run outside it.
            AdLog.e(LOG_TAG, "Helium SDK failed to initialize. Reason:" + e.getMessage(), e);
        }
    }
}
