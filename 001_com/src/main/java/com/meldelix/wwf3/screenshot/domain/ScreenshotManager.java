package com.meldelix.wwf3.screenshot.domain;
import com.meldelix.words2.screenshot.domain.Screenshot2DebugMailListener;
import com.meldelix.words2.screenshot.domain.ScreenshotSharingEOSConfig;

import android.Manifest;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import com.chartboost.heliumsdk.impl.ScreenshotObserver;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.features.domain.IFeatureManager;
import com.meldelix.words2.permissions.ui.PermissionRequestNavigatorData;
import com.meldelix.words2.permissions.ui.RequestPermissionNavigator;
import com.meldelix.wwf3.permissions.ui.RequestPermissionNavigatorFactory;
import com.meldelix.words2.reactnative.RNObservable;
import com.meldelix.wwf3.reactnative.RNObservableBoolean;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * This class manages observing user screenshot action and calling the Screenshot listener to handle
 * feature behavior.
 * <p>
 * Note the Screenshot manager is responsible for registering and de-registering itself for
 * Foreground and Background events.
 */
@Singleton
public class ScreenshotManager
    implements EventBus.IEventHandler,
    RequestPermissionNavigator.Listener {
    public final String logTag = ScreenshotManager.class.getSimpleName();

    public Context context = null;

    public Words2Application application;
    // Holds the active Screenshot action listener.
    public ScreenshotListener listener = null;
    // Holds the screenshot observer used to listen to screenshot action.
    public ContentObserver screenshotObserver = null;
    // Remember if we have a screenshot observer registered.
    public Boolean observerRegistered = null;

    // Holds feature manager and EOS config objects.
    public IFeatureManager featureManager;

    public ScreenshotSharingEOSConfig sharingConfig;

    // Holds the debugging flag boolean.
    public RNObservable<Boolean> debugEnabledObservable;

    // Observer waiting for the debugging flag to be enabled.
    public RNObservable.RNObserver<Boolean> debugEnabledObserver;
    // Holds the Screenshot Debug Mail listener, used to send mails for each screenshot action
    public Screenshot2DebugMailListener debugMailListener;
    // Holds the Screenshot Social Sharing listener, used to social share for each screenshot action
    public ScreenshotSharingListener sharingListener;

    // Holds the screenshot observers uri, so it can be processed again after a permission grant.
    public Uri screenshotUri;

    // Holds the set of known screenshot paths, since we may be called
    // several times for the same change event.
    public Map<String, Boolean> handledPaths;

    // Creates the permission request navigators.
    public RequestPermissionNavigatorFactory permissionNavigatorFactory;

    // Holds a reference to the current PermissionRequestNavigator instance so we can process
    // accept / decline request.
    public RequestPermissionNavigator permissionNavigator;

    // Holds the exception logger instance
    public ExceptionLogger exceptionLogger;

    @Inject
    public ScreenshotManager(@Named("application_context") Context appCtx,
                             IFeatureManager featureManager,
                             Screenshot2DebugMailListener debugMailListener,
                             ScreenshotSharingListener sharingListener,
                             ScreenshotSharingEOSConfig sharingConfig,
                             RequestPermissionNavigatorFactory permissionNavigatorFactory,
                             Words2Application application,
                             ExceptionLogger exceptionLogger) {
        this.featureManager = featureManager;
        this.context = appCtx;
        this.application = application;
        this.debugMailListener = debugMailListener;
        this.sharingListener = sharingListener;
        this.sharingConfig = sharingConfig;
        this.permissionNavigatorFactory = permissionNavigatorFactory;
        this.exceptionLogger = exceptionLogger;
    }


    /**
     * Register a listener, ignore repeat calls if we all ready have a listener registered.
     */
    public final void registerListener(ScreenshotListener listener) {
        // Only the first non-null listener is kept; later calls are ignored, so the observer and
        // event bus registration happen at most once.
        if (listener != null && this.listener == null) {
            this.listener = listener;
            // Register for all level observing of screenshots
            // instantiate observer internally so no one else can.
            screenshotObserver = new ContentObserver(new Handler()) {
                @Override
                public void onChange(boolean selfChange, Uri uri) {
                    super.onChange(selfChange, uri);
                    String path = uri.getPath();
                    // MediaStore can report the same change several times; on Android O and above
                    // the path key makes each screenshot get tracked and processed only once. Below
                    // O the path is always the collection, so it is not used as a key there.
                    // handledPaths must be set by initialize() before this runs.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !handledPaths.containsKey(path)) {
                        // False means no permission request has been made yet for this path;
                        // processScreenshot flips it to true.
                        handledPaths.put(path, false);

                        // Kept so onPermissionGranted can retry the same item after the user
                        // answers the permission prompt.
                        screenshotUri = uri;

                        // inform the listener of the screenshot action,
                        // used for tracking actions.
                        listener.trackScreenshotAction();
                        processScreenshot(screenshotUri);
                    }
                }

                @Override
                public boolean deliverSelfNotifications() {
                    // Changes caused by this app's own writes are not reported.
                    return false;
                }
            };
            // Register for screenshot action.
            registerObserver(screenshotObserver);

            // Register as a foreground / background observer of the activity.
            EventBus.getInstance().registerEvent(new Event.Type[]{
                Event.Type.APP_FOREGROUNDED,
                Event.Type.APP_BACKGROUNDED
            }, this);
        }
    }

    /**
     * Requires a registered listener; called from the observer and again after a permission grant.
     */
    public final void processScreenshot(Uri uri) {
        // if the listener doesn't want us to act on this screen shot then don't continue on.
        if (!listener.shouldListenToScreenshotAction()) {
            return;
        }
        Cursor cursor = null;
        try {
            String[] projection = new String[]{
                MediaStore.Images.ImageColumns.DATA
            };

            cursor = context.getContentResolver().query(
                uri,
                projection,
                null,
                null,
                null);
            // The last row is used when the query returns several.
            if (cursor != null && cursor.moveToLast()) {
                String dataPath = cursor.getString(cursor.getColumnIndex(projection[0]));
                Uri screenshotFile = Uri.fromFile(new File(dataPath));
                if (screenshotFile != null) {
                    listener.onScreenShotAction(screenshotFile);
                }
            } else {
                // On Android O and above, request read storage permission once per
                // screenshot path when the content could not be read.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Uses the stored screenshotUri rather than the uri argument; on the observer
                    // path they are the same.
                    String path = screenshotUri.getPath();
                    // Only a path first seen by the observer (value false) triggers a request, so
                    // one path prompts at most once.
                    if (handledPaths.containsKey(path) &&
                        !handledPaths.get(path)) {
                        handledPaths.put(path, true);
                        requestReadPermission();
                    }
                }
            }
        } catch (IllegalStateException e) {
            // Thrown by the cursor calls above, for example when the DATA column cannot be read;
            // it is logged and the screenshot is dropped.
            exceptionLogger.caughtException(logTag, e);
        } catch (SecurityException e) {
            // We don't have the permission to read from storage.
            if (listener.requestPermissionImmediately()) {
                requestReadPermission();
            } else {
                listener.handlePermissionRequest();
            }
        } finally {
            // Closed on every path, including the permission branches, so the cursor never leaks.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final void registerObserver(@NonNull ContentObserver observer) {
        // On Android O and above, changes to child URIs of the images collection are reported as
        // well, which is what carries the per-image URI.
        boolean notifyForDescendants = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            notifyForDescendants,
            observer);
        // Kept in step with the real registration so background and foreground events do not
        // register or unregister twice.
        observerRegistered = true;
    }

    /**
     * Must run before any change notification, because it creates handledPaths.
     */
    public void initialize() {
        // Mark the screenshot as not handled
        handledPaths = new HashMap<>();
        // Get the feature manager decoupling flag.
        final boolean decoupleFlagEnabled =
            featureManager.isActive("wf_screenshot2mail");

        // Add observer for debugging enabled, this way we can determine on the fly if the debugging
        // tools has been enabled.
        debugEnabledObservable =
            new RNObservableBoolean("debug.enabled", false, false);

        // Pick the screenshot listener.
        ScreenshotListener createdListener;
        // A forced master overrides the debug choice; otherwise sharing is used only when neither
        // the decoupling flag nor the debug flag is on.
        if (sharingConfig.isMasterForced() || (!decoupleFlagEnabled && !debugEnabledObservable.get())) {
            // Sharing also needs master ON or FORCED and a version check; if either fails there is
            // no listener.
            createdListener = sharingConfig.isMasterOn() && Utils.isVersionGreaterThanLollipop() ? sharingListener : null;
        } else {
            createdListener = debugMailListener;
        }

        if (createdListener != null) {
            registerListener(createdListener);
        }
        // Otherwise wait on the debugging flag to be set.
        else {
            // With no listener yet, registration waits for the debug flag observable to change.
            debugEnabledObserver = new ScreenshotObserver(this);
            debugEnabledObservable.addObserver(debugEnabledObserver);
        }
    }

    /**
     * Handles the Foreground and Background events to process screenshot listeners.
     */
    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case APP_FOREGROUNDED:
                // Nothing to register before a listener exists, or when the observer is already
                // registered.
                if (screenshotObserver == null || observerRegistered == true) {
                    return;
                }
                registerObserver(screenshotObserver);
                break;
            case APP_BACKGROUNDED:
                // Unregistering while backgrounded means screenshots taken outside the app are not
                // seen.
                if (screenshotObserver != null && observerRegistered) {
                    final ContentObserver finalObserver = screenshotObserver;
                    context.getContentResolver().unregisterContentObserver(finalObserver);
                    observerRegistered = false;
                }
                break;
        }
    }

    @Override
    public void onPermissionDeclined() {
        listener.onPermissionDenied();
    }

    @Override
    public void onPermissionGranted() {
        // Retries the most recent screenshot; the path is already in handledPaths, so the observer
        // will not pick it up again.
        processScreenshot(screenshotUri);
    }

    /**
     * Request read from storage permission.
     */
    public void requestReadPermission() {
        final Words2UXBaseActivity activity = getBaseActivity();
        // With no usable activity the request is dropped silently and the path stays marked as
        // requested.
        if (activity == null) {
            return;
        }

        // Create a new PermissionRequestNavigatorData
        @SuppressWarnings("ResourceType") final PermissionRequestNavigatorData data =
            PermissionRequestNavigatorData.builder()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .permissionDialogTitle(-1)
                .permissionDialogMessage(-1)
                .taxonomyKingdom(null)
                .taxonomyPhylum(null)
                .listener(new WeakReference<>(this))
                .checkForPrePrompt(false)
                .build();

        // Perform the request.
        permissionNavigator = permissionNavigatorFactory.create(activity);

        permissionNavigator.execute(data);
    }

    /**
     * Get the base activity for screenshot listeners.
     *
     * @return the current activity, or null if there is none or it is finishing
     */
    private Words2UXBaseActivity getBaseActivity() {
        Words2UXBaseActivity activity = application.getCurrentActivity();
        // A finishing activity cannot host the permission dialog.
        return activity == null || activity.isFinishing() ? null : activity;
    }

}
