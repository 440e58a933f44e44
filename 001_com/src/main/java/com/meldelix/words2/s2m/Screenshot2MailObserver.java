/*
 * Listens for changes to the external image collection. On each change it reads the file path from
 * the last row of the changed URI and opens a chooser to send that image with the stored
 * recipients, subject and key/value body. setup must run before anything else: it stores the mail
 * parameters, creates and registers the ContentObserver, and subscribes to foreground and
 * background events. Before each send, the callback may deposit extra values through
 * setAdditionalContentValues, and these are merged into the common map. A SecurityException from
 * the query triggers a storage permission request, and a granted result replays the send for the
 * last changed URI.
 */
package com.meldelix.words2.s2m;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.permissions.domain.PermissionGrantResultEvent;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.AdditionalValuesCallback;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Watches the external image store for new screenshots and offers to mail them as bug reports.
 * The ContentObserver is unregistered while the app is in the background and registered again
 * when it returns to the foreground.
 */
public class Screenshot2MailObserver implements EventBus.IEventHandler {

    private ContentObserver contentObserver;
    /**
     * This holds the URI from the most recent onChange so that a send can be retried once the
     * permission is granted.
     */
    Uri lastChangedUri;

    private String[] recipients;
    private String subject;
    private LinkedHashMap<String, String> contentValues;
    /**
     * The callback fills this during a send, and sendScreenshot empties it after merging.
     */
    private LinkedHashMap<String, String> additionalContentValues;
    private AdditionalValuesCallback additionalValuesCallback;
    final Context context;
    /**
     * Registration state lets foreground and background events skip a second registration or an
     * unregister of an observer that is not registered.
     */
    private Boolean observerRegistered;

    public Screenshot2MailObserver(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * @param commonInfo
     * This is the first common information to be included in all emails. Request a bug report and it will include those values.
     */
    public void setup(@NonNull final String[] recipients, @NonNull final String subject, @NonNull final LinkedHashMap<String, String> commonInfo, AdditionalValuesCallback callback) {
        this.recipients = recipients;
        this.subject = subject;
        this.contentValues = commonInfo;
        this.additionalValuesCallback = callback;

        // Handler() binds to the calling thread's looper, so onChange is delivered on that thread.
        this.contentObserver = new ContentObserver(new Handler()) {
            @Override
            public boolean deliverSelfNotifications() {
                // Returning false means changes made by this observer itself are not reported.
                return false;
            }

            @Override
            public void onChange(boolean selfChange, Uri uri) {
                super.onChange(selfChange, uri);
                lastChangedUri = uri;
                // The closure passes the setup arguments, which are the same objects stored in the
                // fields used by the permission retry.
                sendScreenshot(recipients, subject, commonInfo, callback, uri);
            }
        };

        registerObserver(this.contentObserver);

        EventBus.getInstance().registerEvent(new Event.Type[]{Event.Type.APP_FOREGROUNDED, Event.Type.APP_BACKGROUNDED}, this);
    }

    final void sendScreenshot(@NonNull String[] recipients, @NonNull String subject, @NonNull LinkedHashMap<String, String> commonInfo, AdditionalValuesCallback callback, Uri uri) {
        Cursor cursor = null;
        try
        {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                // Only the last row of the result is used, and an empty result sends nothing.
                if( cursor.moveToLast()) {
                    String imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                    Uri imageUri  = Uri.fromFile(new File(imagePath));

                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_EMAIL, recipients);
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);

                    if(callback != null) {
                        callback.addAdditionalValues();

                        // putAll changes commonInfo in place, and that is the manager's own map.
                        // Merged ad values therefore stay for later reports, and a later value
                        // with the same key replaces the earlier one. Clearing afterwards stops
                        // the same extras from being merged twice.
                        if (additionalContentValues != null && additionalContentValues.size() > 0) {
                            commonInfo.putAll(additionalContentValues);
                            additionalContentValues.clear();
                        }
                    }

                    String newLine = System.getProperty("line.separator");
                    // Two leading line separators leave two empty lines above the listed values.
                    final String emailBody = newLine + newLine + buildBodyText(commonInfo);
                    intent.putExtra(Intent.EXTRA_TEXT,      emailBody);
                    // The same text is supplied as both the plain text extra and the HTML extra.
                    intent.putExtra(Intent.EXTRA_HTML_TEXT, emailBody);
                    intent.putExtra(Intent.EXTRA_STREAM,    imageUri);
                    intent.setType("image/png");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // FLAG_ACTIVITY_NEW_TASK is needed on the chooser because it is started from
                    // the application context, not from an activity.
                    Intent chooser = Intent.createChooser(intent, "Report Bug");
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    chooser.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    chooser.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.getApplicationContext().startActivity(chooser);
                }
            }
        } catch (IllegalStateException ise) {
            // When a query or cursor call throws this exception, the user sees a toast and no mail
            // is sent.
            Toast.makeText(context, "Issue getting screenshot", Toast.LENGTH_LONG).show();
        } catch (SecurityException se) {
            // The handler subscribes to the grant result before making the request, and
            // onEventDispatched removes the subscription once a READ_EXTERNAL_STORAGE result
            // arrives. The request code is 1.
            EventBus.getInstance().registerEvent(Event.Type.PERMISSION_GRANT_RESULT, this);
            ActivityCompat.requestPermissions(Words2Application.getInstance().getCurrentActivity(), new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 1);
        }
        finally {
            // The cursor is closed on every path, including the two caught exceptions.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Only the reference is stored, so the clear done in sendScreenshot empties the caller's map.
     */
    public void setAdditionalContentValues(LinkedHashMap<String, String> values) {
        this.additionalContentValues = values;
    }

    private void registerObserver(@NonNull ContentObserver observer) {
        // Watches the image collection URI; on Android O and above also its descendants, which
        // carry the per-image URI.
        this.context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O, observer);
        // This flag is set right after registration so that the next background event unregisters
        // the observer.
        observerRegistered = true;
    }

    /**
     * Writes one "key: value" line per entry, in map order, and skips entries whose key or value
     * is null. For example, the map {Date=x, Device=null} yields only "Date: x" followed by a line
     * separator, and an empty map yields an empty string.
     */
    private static String buildBodyText(@NonNull LinkedHashMap<String, String> commonInfo) {
        Set<Map.Entry<String, String>> set = commonInfo.entrySet();
        Iterator<Map.Entry<String, String>> i = set.iterator();
        StringBuilder sb = new StringBuilder();
        while(i.hasNext()) {
            Map.Entry<String, String> me = i.next();
            Object key = me.getKey();
            Object value = me.getValue();
            if (key != null && value != null) {
                String stringKey = key.toString();
                String stringValue = value.toString();
                sb.append(stringKey + ": " + stringValue + System.getProperty("line.separator"));
            }
        }
        return sb.toString();
    }

    @Override
    public void onEventDispatched(Event event) {
        switch(event.getEventType()) {
            case APP_FOREGROUNDED:
                // This re-registers the observer only when setup has created it and it is
                // currently unregistered.
                if (this.contentObserver != null && !observerRegistered) {
                    registerObserver(this.contentObserver);
                }
            break;
            case APP_BACKGROUNDED:
                if (this.contentObserver != null && observerRegistered) {
                    this.context.getContentResolver().unregisterContentObserver(this.contentObserver);
                    observerRegistered = false;
                }
            break;
            case PERMISSION_GRANT_RESULT:
                if (event instanceof PermissionGrantResultEvent) {
                    PermissionGrantResultEvent grantResultEvent = (PermissionGrantResultEvent) event;
                    String[] permissions = grantResultEvent.getPermissions();
                    // Only a single-permission result for READ_EXTERNAL_STORAGE is handled. Any
                    // other result leaves the subscription in place.
                    if ((permissions.length == 1) && (Manifest.permission.READ_EXTERNAL_STORAGE.equalsIgnoreCase(permissions[0]))) {
                        boolean isGranted = (grantResultEvent.getGrantResults()[0] == PackageManager.PERMISSION_GRANTED);
                        if (isGranted) {
                            // The send is retried with the stored parameters and the URI from the
                            // last change.
                            sendScreenshot(this.recipients, this.subject, this.contentValues, this.additionalValuesCallback, this.lastChangedUri);
                        }
                        // The subscription is removed whether the permission was granted or
                        // denied, so a later storage result does not trigger another send.
                        EventBus.getInstance().deregisterEvent(Event.Type.PERMISSION_GRANT_RESULT, this);
                    }
                }
                break;
            default:
                break;
        }
    }
}
