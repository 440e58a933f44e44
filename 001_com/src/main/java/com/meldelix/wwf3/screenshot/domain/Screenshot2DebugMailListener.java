/*
 * When a screenshot is taken, builds a bug-report email. The subject carries the date and build,
 * the body lists device, app, user and last-ad details, and the screenshot is attached. It then
 * launches a share chooser from the application context. All permission and tracking hooks do
 * nothing, and the listener always asks to be notified and to request permission at once.
 */
package com.meldelix.wwf3.screenshot.domain;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.sdk.mobileads.AdImpressionDetails;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.utils.CurrentDevice;
import com.meldelix.wwf3.config.domain.ConfigManager;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.domain.Words2UserCenter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class Screenshot2DebugMailListener implements ScreenshotListener {
  public Context context;
  public ConfigManager configManager;
  public String baseUrl;

  /**
   * The Words2UserCenter argument is not stored; the user is fetched later through the application
   * singleton.
   */
  @Inject
  public Screenshot2DebugMailListener(@Named("application_context") Context context,
                                      @Named("base_url") String baseUrl,
                                      ConfigManager configManager,
                                      Words2UserCenter user) {
    this.context = context;
    this.configManager = configManager;
    this.baseUrl = baseUrl;
  }

  @Override
  public boolean shouldListenToScreenshotAction() {
    return true;
  }

  @Override
  public boolean requestPermissionImmediately() {
    return true;
  }

  @Override
  public void onPermissionDenied() {

  }

  @Override
  public void handlePermissionRequest() {

  }

  @Override
  public void trackScreenshotAction() {

  }

  @Override
  public void onScreenShotAction(Uri uri) {
    // The report goes to one recipient supplied by the application.
    String emailRecipient = WFApplication.getInstance().getScreenshot2MailRecipient();
    String[] emailRecipients = new String[]{emailRecipient};

    StringBuilder subject = CommonUtils.newBuilderWith("Words Android - Bug Report - ");
    Calendar calendar = Calendar.getInstance();
    // The pattern "dd/MMM/yyyy" uses the default locale for the month abbreviation.
    String dateFormatted = (new SimpleDateFormat("dd/MMM/yyyy")).format(calendar.getTime());
    subject.append(dateFormatted);
    subject.append(" Build: ");
    subject.append(Words2Application.getInstance().getBuildInformation());

    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.putExtra(Intent.EXTRA_EMAIL, emailRecipients);
    intent.putExtra(Intent.EXTRA_SUBJECT, subject.toString());

    // A LinkedHashMap keeps insertion order, so body lines appear in the order of the put calls
    // below.
    Map<String, Object> hashMap = new LinkedHashMap<>();

    // Report Details for bugs in App
    Calendar cal = Calendar.getInstance();
    String formattedDate = (new SimpleDateFormat("dd/MMM/yyyy")).format(cal.getTime());
    hashMap.put("Date", formattedDate);
    hashMap.put("AppName", WFApplication.getInstance().getApplicationName());
    hashMap.put("AppVersion", String.valueOf(configManager.getSoftwareCode()));
    hashMap.put("AppSku", WFApplication.getInstance().getAppSku().getAppSkuQualifierString());
    hashMap.put("BuildNumber", Words2Application.getInstance().getBuildInformation());
    hashMap.put("BuildVersion", configManager.getSoftwareVersion());
    hashMap.put("OSVersion", CurrentDevice.getOSVersion());
    hashMap.put("Device", CurrentDevice.getManufacturerAndModel());
    hashMap.put("InternalDeviceName", CurrentDevice.getInternalDeviceName());
    hashMap.put("GameServerUrl", baseUrl);
    hashMap.put("MeldelixAppId", String.valueOf(5003741));
    try {
      User appUser = Words2Application.getInstance().getUserCenter().getUser();

      // User lines are added only when a user is found; a UserNotFoundException just leaves them
      // out of the report.
      if (appUser != null) {
        hashMap.put("GWF UserId", String.valueOf(appUser.getUserId()));
        hashMap.put("FB UserId", String.valueOf(appUser.getFacebookId()));
        hashMap.put("Meldelix UserId", String.valueOf(appUser.getZid()));
      }
    } catch (UserNotFoundException e) {
      e.printStackTrace();
    }

    // With no recorded full-screen ad impression, the whole ad section is omitted.
    AdImpressionDetails details = MeldelixAdsManager.getLastFullScreenImpressionDetails(context);
    if (details != null) {
      // If a NullPointerException is thrown partway through, the ad lines put before it stay in
      // the report.
      try {
        hashMap.put("Ad Network",           details.getNetwork());
        hashMap.put("Ad Slot Name",         details.getSlotName());
        hashMap.put("Ad Creative Type",     details.getCreativeType());
        hashMap.put("Ad Provider Id",       details.getProviderId());
        hashMap.put("Ad Line Item",         String.valueOf(details.getLineItemId()));
        hashMap.put("Ad Creative Id",       String.valueOf(details.getCreativeId()));
      } catch (NullPointerException e) {
        // set no data to log
      }
    }

    String newline1 = System.getProperty("line.separator");
    String newline2 = System.getProperty("line.separator");

    // The two line separators form the blank lines that open the body, before the key/value list.
    StringBuilder intro = CommonUtils.concatBuilder(newline1, newline2);

    Iterator iterator1 = hashMap.entrySet().iterator();
    StringBuilder b2 = new StringBuilder();
    while (iterator1.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator1.next();
      Object key = entry.getKey();
      Object val = entry.getValue();

      // Null values are skipped, so, for example, a null ad network produces no "Ad Network" line.
      if (key != null && val != null) {
        b2.append(key.toString() + ": " + val.toString() + System.getProperty("line.separator"));
      }
    }

    String body = intro.append(b2.toString()).toString();

    // The same plain text is sent as both plain and HTML extras, so line breaks are not converted
    // to HTML markup.
    intent.putExtra(Intent.EXTRA_TEXT, body);
    intent.putExtra(Intent.EXTRA_HTML_TEXT, body);
    intent.putExtra(Intent.EXTRA_STREAM, uri);

    // The MIME type matches the attached screenshot URI, which lets the chooser offer apps that
    // accept images.
    intent.setType("image/png");

    // Since we are launching the activity from the application context, the activity
    // needs to be explicitly flagged as a NEW_TASK.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // These grants let the receiving app open the screenshot URI.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

    Intent chooser = Intent.createChooser(intent, "Report Bug");
    // The chooser itself is what gets started from the application context, so it needs the same
    // NEW_TASK and URI-grant flags as the inner intent.
    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    chooser.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    chooser.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

    context.getApplicationContext().startActivity(chooser);
  }
}
