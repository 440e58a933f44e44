/*
 * Watches the external images collection and passes new images to one chosen listener. initialize
 * picks the sharing or debug-mail listener from the feature flag and the EOS sharing config, then
 * registers a ContentObserver and subscribes to app foreground/background events; with no listener
 * chosen nothing is registered. Each media change stores the URI, lets the listener track it,
 * resolves the file path through a MediaStore query and hands a file URI to the listener. The
 * observer is detached while the app is backgrounded and reattached on return, and a
 * SecurityException during the query leads to a READ_EXTERNAL_STORAGE request whose grant retries
 * the last URI.
 */
package com.meldelix.words2.screenshot.domain;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.permissions.ui.PermissionRequestNavigatorData;
import com.meldelix.words2.permissions.ui.RequestPermissionNavigator;
import com.meldelix.words2.permissions.ui.RequestPermissionNavigatorFactory;

import java.io.File;
import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * This screenshot manager class:
 * Registers ContentObservers of new URIs in the system's external images folder
 * Hands each new image to either the debug mail listener or the sharing listener
 */
@Singleton
public class ScreenshotManager implements EventBus.IEventHandler, RequestPermissionNavigator.Listener {
    private final String logTag = ScreenshotManager.class.getSimpleName();

    private Context context;
    private Words2Application application;

    /**
     * Null until initialize selects a handler, and stays null when neither selection condition
     * holds.
     */
    private ScreenshotListener listener;
    private IFeatureManager featureManager;

    /**
     * Last changed URI, kept so onPermissionGranted can retry the query that failed for lack of
     * permission.
     */
    private Uri lastScreenshotUri;
    private ScreenshotSharingEOSConfig sharingEOSConfig;

    /**
     * Boxed flag, null until the first registration; onEventDispatched reads it only when
     * contentObserver is non-null, which means registerObserver has already set it.
     */
    private Boolean observerRegistered;
    private ContentObserver contentObserver;
    private Screenshot2DebugMailListener mailListener;
    private ScreenshotSharingListener sharingListener;
    private RequestPermissionNavigatorFactory permissionNavigatorFactory;
    /**
     * Holds the navigator from the latest request and is replaced on each requestReadPermission
     * call.
     */
    private RequestPermissionNavigator permissionNavigator;
    private ExceptionLogger exceptionLogger;

    @Inject public ScreenshotManager(@Named("application_context") Context context,
                                     IFeatureManager featureManager,
                                     Screenshot2DebugMailListener mailListener,
                                     ScreenshotSharingListener sharingListener,
                                     ScreenshotSharingEOSConfig sharingEOSConfig,
                                     RequestPermissionNavigatorFactory permissionNavigatorFactory,
                                     Words2Application application,
                                     ExceptionLogger exceptionLogger) {
        super();
        this.featureManager = featureManager;
        this.context = context;
        this.application = application;
        this.mailListener = mailListener;
        this.sharingListener = sharingListener;
        this.sharingEOSConfig = sharingEOSConfig;
        this.permissionNavigatorFactory = permissionNavigatorFactory;
        this.exceptionLogger = exceptionLogger;
    }

    /**
     * Sharing is chosen when the master is forced or screenshot2mail is off, but only if the
     * master is ON or FORCED and the version check passes; otherwise mail is chosen. E.g. flag on
     * with master ON gives the mail listener, flag on with master FORCED gives sharing, flag off
     * with master OFF gives none and nothing is registered. Calling initialize again creates and
     * registers another observer and event subscription.
     */
    public void initialize() {
        boolean screenshot2MailOn = featureManager.isActive("wf_screenshot2mail");

        if(sharingEOSConfig.isMasterForced() || !screenshot2MailOn) {
            if (sharingEOSConfig.isMasterOn() && Utils.isVersionGreaterThanLollipop()) {
                listener = sharingListener;
            }
        } else if(screenshot2MailOn) {
            listener = mailListener;
        }

        if (listener != null) {
            // Listen for new images in external storage
            contentObserver = new ContentObserver(new Handler()) {
                @Override
                public boolean deliverSelfNotifications() {
                    return false;
                }

                @Override
                public void onChange(boolean b, Uri uri) {
                    super.onChange(b, uri);
                    lastScreenshotUri = uri;
                    listener.trackScreenshotAction();
                    // Tracking runs before handling and regardless of
                    // shouldListenToScreenshotAction.
                    handleScreenshot(lastScreenshotUri);
                }
            };
            registerObserver(contentObserver);

            // These two events drive the unregister/register toggle in onEventDispatched.
            EventBus.getInstance().registerEvent(new Event.Type[]{Event.Type.APP_FOREGROUNDED, Event.Type.APP_BACKGROUNDED}, this);
        }
    }

    private void registerObserver(@NonNull final ContentObserver observer) {
        final ContentResolver contentResolver = context.getContentResolver();
        // Descendant registration on Android O and above: changes to individual image URIs are
        // reported as well as changes to the images collection URI.
        contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O, observer);
        // Recorded so background and foreground events neither unregister an absent observer nor
        // register it twice.
        observerRegistered = true;
    }

    /**
     * Queries only the DATA column and takes the last row of the result, which for a single-image
     * URI is that image; a null cursor or an empty result ends silently.
     */
    private void handleScreenshot(Uri uri) {
        if (listener.shouldListenToScreenshotAction()) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, new String[]{ MediaStore.Images.Media.DATA }, null, null, null);
                if (cursor != null && cursor.moveToLast()) {
                    // DATA holds the file system path, which is wrapped into a file URI for the
                    // listener.
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    Uri imageUri = Uri.fromFile(new File(path));
                    if (imageUri != null) {
                        listener.onScreenShotAction(imageUri);
                    }
                }
            } catch (IllegalStateException e) {
                exceptionLogger.caughtException(logTag, e);
            } catch (SecurityException securityException) {
                // Reading the image needs the storage permission
                if(listener.requestPermissionImmediately()) {
                    requestReadPermission();
                } else {
                    // Listeners returning false run their own permission flow instead.
                    listener.handlePermissionRequest();
                }
            } finally {
                // Closed on every path, including after a caught exception.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Needs a live activity to show the system prompt; with none current, or one finishing, the
     * request is skipped silently and the screenshot is not retried.
     */
    public void requestReadPermission() {
        Words2UXBaseActivity activity = application.getCurrentActivity();
        if (activity != null && activity.isFinishing()) {
            activity = null;
        }
        if (activity == null) {
            return;
        }

        // Passes -1 for both dialog texts, null taxonomy values and no pre-prompt check; this
        // manager is given only as a WeakReference, so the navigator does not keep it alive.
        final PermissionRequestNavigatorData data = PermissionRequestNavigatorData.builder()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .permissionDialogTitle(-1)
                .permissionDialogMessage(-1)
                .taxonomyKingdom(null)
                .taxonomyPhylum(null)
                .listener(new WeakReference<>((RequestPermissionNavigator.Listener) this))
                .checkForPrePrompt(false)
                .build();

        permissionNavigator = this.permissionNavigatorFactory.create(activity);
        permissionNavigator.execute(data);
    }

    @Override
    public void onEventDispatched(Event event) {
        // While backgrounded the observer is unregistered, so images saved then are never
        // reported; after foregrounding only later changes trigger it.
        switch (event.getEventType()) {
            case APP_BACKGROUNDED:
                if (contentObserver != null && observerRegistered) {
                    final ContentObserver contentObserverLocal = contentObserver;
                    final ContentResolver contentResolver = this.context.getContentResolver();
                    contentResolver.unregisterContentObserver(contentObserverLocal);
                    observerRegistered = false;
                }
                break;
            case APP_FOREGROUNDED:
                if (contentObserver != null && !observerRegistered) {
                    registerObserver(contentObserver);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Forwarded to the listener; lastScreenshotUri is left unchanged.
     */
    @Override
    public void onPermissionDeclined() {
        this.listener.onPermissionDenied();
    }

    /**
     * Retries the URI whose query raised the SecurityException; if another change arrived
     * meanwhile, the newer URI is used instead.
     */
    @Override
    public void onPermissionGranted() {
        handleScreenshot(lastScreenshotUri);
    }
}
