/*
 * Turns a screenshot into a bug-report mail. onScreenShotAction builds an ACTION_SEND intent
 * carrying the image and a plain-text report, wraps it in a chooser and starts it from the
 * application context. collectDebugInfo gathers app, build, device, server, user and
 * last-fullscreen-ad details into an insertion-ordered map, and formatReport renders that map as
 * one "key: value" line per entry. currentDate supplies the same dd/MMM/yyyy stamp to both the
 * subject and the report. The permission hooks make the manager request storage access itself and
 * otherwise do nothing.
 */
package com.meldelix.words2.screenshot.domain;
import com.meldelix.wwf3.screenshot.domain.ScreenshotListener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meldelix.sdk.mobileads.AdImpressionDetails;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Opens a mail chooser that sends the screenshot together with debug info
 * to the configured screenshot mail recipient.
 */
public class Screenshot2DebugMailListener implements ScreenshotListener {
    private static final String logTag = "Screenshot2DebugMailListener";

    private ConfigManager configManager;
    /**
     * Passed to the ads manager lookup, and onScreenShotAction starts the chooser through its
     * getApplicationContext().
     */
    private Context context;
    private Words2UserCenter userCenter;

    /**
     * Reported verbatim as the GameServerUrl entry of the report.
     */
    private String baseUrl;
    private ReactNativeEOSConfig reactNativeEOSConfig;

    /**
     * Only stores the injected collaborators; nothing is read from them until a screenshot is
     * handled, so config and user values reflect the moment of the report rather than construction
     * time.
     */
    @Inject public Screenshot2DebugMailListener(@Named("application_context") Context context,
                                                           @Named("base_url") String baseUrl,
                                                           ConfigManager configManager,
                                                           Words2UserCenter userCenter,
                                                           ReactNativeEOSConfig reactNativeEOSConfig) {
        this.context = context;
        this.configManager = configManager;
        this.baseUrl = baseUrl;
        this.userCenter = userCenter;
        this.reactNativeEOSConfig = reactNativeEOSConfig;
    }

    @Override
    public boolean shouldListenToScreenshotAction() {
        // Always true, so the manager passes every image it resolves on to onScreenShotAction.
        return true;
    }

    /**
     * Does nothing, although the manager calls it on every media change before handling the image.
     */
    @Override
    public void trackScreenshotAction() {
    }

    @Override
    public void onScreenShotAction(Uri imageUri) {
        // Single-element array, because EXTRA_EMAIL takes a String array of addresses.
        String [] TO = {WFApplication.getInstance().getScreenshot2MailRecipient()};

        String subject = "Words Android - Bug Report - " + currentDate() + " Build: " + Words2Application.getInstance().getBuildInformation();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, TO);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        Map<String, String> debugInfo = collectDebugInfo();
        String lineEnd = System.getProperty("line.separator");
        // Two line separators open the body, leaving blank lines before the report; the same plain
        // text goes into both the text and HTML extras, so the HTML variant carries no markup.
        String bodyText = lineEnd + lineEnd + formatReport(debugInfo);
        intent.putExtra(Intent.EXTRA_TEXT, bodyText);
        intent.putExtra(Intent.EXTRA_HTML_TEXT, bodyText);
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // The MIME type describes the attached PNG stream rather than the text, so the chooser
        // offers any app that accepts an image/png send, not only mail apps.
        intent.setType("image/png");
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an activity; the grant flags let the chosen app open the image URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // createChooser wraps the intent, so the same flags are repeated on the chooser, which is
        // the intent actually started.
        Intent chooser = Intent.createChooser(intent, "Report Bug");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        chooser.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        chooser.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.getApplicationContext().startActivity(chooser);
    }

    /**
     * Walks the map in its iteration order and emits one "key: value" line per entry, each ending
     * in the platform line separator, dropping entries whose key or value is null; e.g.
     * {AppName=Words, Ad Network=null} yields only "AppName: Words" plus a line break, and an
     * empty map yields "".
     */
    private static String formatReport(@NonNull Map<String, String> keysAndValues) {
        Iterator<Map.Entry<String, String>> iterator = keysAndValues.entrySet().iterator();
        StringBuilder sb = new StringBuilder();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (key != null && value != null) {
                sb.append(key.toString() + ": " + value.toString() + System.getProperty("line.separator"));
            }
        }
        return sb.toString();
    }

    /**
     * LinkedHashMap keeps insertion order, so the report lists the base app and device fields
     * first, then the optional SafeDkId, user and ad sections. Values wrapped in String.valueOf
     * are never null and are always printed, while direct getters returning null are dropped later
     * by formatReport.
     */
    private Map<String, String> collectDebugInfo() {
        LinkedHashMap<String, String> keysAndValues = new LinkedHashMap<>();
        keysAndValues.put("Date", currentDate());
        keysAndValues.put("AppName", WFApplication.getInstance().getApplicationName());
        keysAndValues.put("AppVersion", String.valueOf(configManager.getSoftwareCode()));
        keysAndValues.put("AppSku", WFApplication.getInstance().getAppSku().getAppSkuQualifierString());
        keysAndValues.put("BuildNumber", Words2Application.getInstance().getBuildInformation());
        keysAndValues.put("BuildVersion", configManager.getSoftwareVersion());
        keysAndValues.put("OSVersion", CurrentDevice.getOSVersion());
        keysAndValues.put("Device", CurrentDevice.getManufacturerAndModel());
        keysAndValues.put("InternalDeviceName", CurrentDevice.getInternalDeviceName());
        keysAndValues.put("GameServerUrl", baseUrl);
        keysAndValues.put("MeldelixAppId", "YOUR_MELDELIX_APP_ID");

        // Added only when the stored preference is non-empty; both null and "" skip it.
        String safeDKID = userCenter.getUserPreferences().getSafeDkId();
        if (!TextUtils.isEmpty(safeDKID)) {
            keysAndValues.put("SafeDkId", safeDKID);
        }

        // If the user's logged in, include:
        try {
            // getUser may throw UserNotFoundException, which is caught and printed, so a missing
            // user only leaves out the three id entries and the mail is still built.
            User user = Words2Application.getInstance().getUserCenter().getUser();
            if (user != null) {
                keysAndValues.put("GWF UserId", String.valueOf(user.getUserId()));
                keysAndValues.put("FB UserId", String.valueOf(user.getFacebookId()));
                keysAndValues.put("Meldelix UserId", String.valueOf(user.getZid()));
            }
        } catch (UserNotFoundException e) {
            e.printStackTrace();
        }

        // If an ad has been shown, include:
        final AdImpressionDetails lastFullscreenImpressionDetails = MeldelixAdsManager.getLastFullscreenImpressionDetails(context);
        // Null when no fullscreen ad has been recorded, which leaves out every Ad entry.
        if (lastFullscreenImpressionDetails != null) {
            // A NullPointerException from any getter ends the ad section at that point; entries
            // already put stay in the report.
            try {
                keysAndValues.put("Ad Network", lastFullscreenImpressionDetails.getNetwork());
                keysAndValues.put("Ad Network Creative Id", String.valueOf(lastFullscreenImpressionDetails.getNetworkCreativeId()));
                keysAndValues.put("Ad Slot Name", lastFullscreenImpressionDetails.getSlotName());
                keysAndValues.put("Ad Creative Type", lastFullscreenImpressionDetails.getCreativeType());
                keysAndValues.put("Ad Provider Id", lastFullscreenImpressionDetails.getProviderId());
                keysAndValues.put("Ad Line Item", String.valueOf(lastFullscreenImpressionDetails.getLineItemId()));
                keysAndValues.put("Ad Creative Id", String.valueOf(lastFullscreenImpressionDetails.getCreativeId()));
            } catch (NullPointerException e) {

            }
        }
        return keysAndValues;
    }

    /**
     * Formats the current moment in the default time zone and locale as day/abbreviated
     * month/four-digit year; a fresh formatter is built on each call, so no SimpleDateFormat
     * instance is shared between threads.
     */
    private static String currentDate() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd/MMM/yyyy");
        return df.format(c.getTime());
    }

    /**
     * True makes the manager launch the storage-permission request itself on a SecurityException,
     * so handlePermissionRequest is not reached for this listener.
     */
    @Override
    public boolean requestPermissionImmediately() {
        return true;
    }

    @Override
    public void handlePermissionRequest() {

    }

    /**
     * A declined permission leaves nothing to do here; the screenshot is simply not mailed.
     */
    @Override
    public void onPermissionDenied() {

    }
}
