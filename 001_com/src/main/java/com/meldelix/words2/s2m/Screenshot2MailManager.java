/*
 * Builds the fixed diagnostic key/value set and mail subject for screenshot bug reports, then
 * hands them to a new Screenshot2MailObserver together with a callback. The constructor calls
 * setup immediately, so watching starts as soon as the manager exists. The date, build and user
 * values are captured once at that moment, not again for each screenshot. Ad impression details
 * are gathered later by the callback, which the observer runs before each report, and are passed
 * back through setAdditionalContentValues.
 */
package com.meldelix.words2.s2m;

import android.content.Context;

import com.meldelix.sdk.mobileads.AdImpressionDetails;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.AdditionalValuesCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;

public class Screenshot2MailManager {
    Screenshot2MailObserver observer;
    final Context appContext;
    private final ConfigManager configManager;

    public Screenshot2MailManager(Context context, ConfigManager configManager) {
        // The application context is kept so that neither the manager nor the observer holds on to
        // an activity.
        this.appContext = context.getApplicationContext();
        this.configManager = configManager;
        // setup runs from the constructor, so configManager has to be assigned before this call.
        setup();
    }

    public void setup() {
        // Common info
        LinkedHashMap<String, String> commonInfo = new LinkedHashMap<>();
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MMM/yyyy");
        // The pattern gives a day, an abbreviated month name and a four-digit year in the default
        // locale. The same string is reused in the subject so the body and the subject agree.
        String DATE_OF_BUG = simpleDateFormat.format(calendar.getTime());
        commonInfo.put("Date", DATE_OF_BUG);
        commonInfo.put("AppName", WFApplication.getInstance().getApplicationName());
        commonInfo.put("AppVersion", String.valueOf(this.configManager.getSoftwareCode()));
        commonInfo.put("AppSku", WFApplication.getInstance().getAppSku().getAppSkuQualifierString());
        // This value is fetched once and reused for both the BuildNumber entry and the subject.
        String buildInformation = Words2Application.getInstance().getBuildInformation();
        commonInfo.put("BuildNumber", buildInformation);
        commonInfo.put("BuildVersion", this.configManager.getSoftwareVersion());
        commonInfo.put("OSVersion", CurrentDevice.getOSVersion());
        commonInfo.put("Device", CurrentDevice.getManufacturerAndModel());
        commonInfo.put("InternalDeviceName", CurrentDevice.getInternalDeviceName());
        commonInfo.put("GameServerUrl", "https://game-server.example");
        commonInfo.put("MeldelixAppId", "YOUR_APP_ID");
        // If the user lookup throws, the report still goes ahead, only without the three user ids.
        try {
            User self = Words2Application.getInstance().getUserCenter().getUser();
            if(self != null) {
                commonInfo.put("GWF UserId", String.valueOf(self.getUserId()));
                commonInfo.put("FB UserId", String.valueOf(self.getFacebookId()));
                commonInfo.put("Meldelix UserId", String.valueOf(self.getZid()));
            }
        } catch (UserNotFoundException e) {
            e.printStackTrace();
        }
        final String emailRecipient = WFApplication.getInstance().getScreenshot2MailRecipient();
        final String EMAIL_RECIPIENT = emailRecipient;
        // The recipient is wrapped in a one-element array because the observer passes it as the
        // EXTRA_EMAIL array.
        String EMAIL_ADDRESSES[] = { EMAIL_RECIPIENT };
        String EMAIL_SUBJECT = "Words Android - Bug Report - " + DATE_OF_BUG + " Build: " + buildInformation;

        this.observer = new Screenshot2MailObserver(appContext);
        this.observer.setup(EMAIL_ADDRESSES, EMAIL_SUBJECT, commonInfo, new AdditionalValuesCallback() {
            @Override
            public void addAdditionalValues() {
                if (appContext != null) {
                    // When no fullscreen impression is recorded, info is null, nothing is added,
                    // and the report carries only the common values.
                    AdImpressionDetails info = MeldelixAdsManager.getLastFullscreenImpressionDetails(appContext);
                    if (info != null) {
                        try {
                            LinkedHashMap<String, String> additionalValues = new LinkedHashMap<String, String>();
                            additionalValues.put("Ad Network", info.getNetwork());
                            additionalValues.put("Ad Network Creative Id", String.valueOf(info.getNetworkCreativeId()));
                            additionalValues.put("Ad Slot Name", info.getSlotName());
                            additionalValues.put("Ad Creative Type", info.getCreativeType());
                            additionalValues.put("Ad Provider Id", info.getProviderId());
                            additionalValues.put("Ad Line Item", String.valueOf(info.getLineItemId()));
                            additionalValues.put("Ad Creative Id", String.valueOf(info.getCreativeId()));

                            // The observer merges these values into the common map and then clears
                            // this map.
                            observer.setAdditionalContentValues(additionalValues);
                        } catch (NullPointerException e) {}
                    }
                }
            }
        });
    }
}
