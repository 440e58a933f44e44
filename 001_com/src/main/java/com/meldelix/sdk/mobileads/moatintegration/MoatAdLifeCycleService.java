/*
 * Keeps one MoatFactory and one WebAdTracker per creative adapter in two maps, and updates them
 * from the per-adapter lifecycle callbacks. A factory is made when the adapter is created, and a
 * tracker is built once the adapter's view is a WebView. onBeforeShow rebuilds both from the
 * container's Activity and starts tracking. onBeforeReuse stops the current tracker and starts a
 * fresh one on the adapter's current content. onBeforeDestroy removes both entries and stops the
 * tracker. The service-wide hooks (start, pause, resume, destroy, setAdsDelegate) have empty
 * bodies.
 */
package com.meldelix.sdk.mobileads.moatintegration;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.ixdenor.analytics.mobile.zyn.MoatFactory;
import com.ixdenor.analytics.mobile.zyn.WebAdTracker;
import com.meldelix.sdk.mobileads.AdConfiguration;
import com.meldelix.sdk.mobileads.AdContainer;
import com.meldelix.sdk.mobileads.AdLifeCycleService;
import com.meldelix.sdk.mobileads.AdsDelegate;
import com.meldelix.sdk.mobileads.CreativeAdapter;
import com.meldelix.sdk.mobileads.config.ClientConfigOptions;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.HashMap;
import java.util.Map;

public class MoatAdLifeCycleService implements AdLifeCycleService {
    private static final String TAG = MoatAdLifeCycleService.class.getSimpleName();
    private final AdConfiguration configuration;
    /**
     * The factory is stored in onCreatedCreativeAdapter, overwritten in onBeforeShow and removed
     * only in onBeforeDestroy. onCreatedView and onBeforeReuse read it, so for the same adapter
     * they rely on one of those earlier calls having stored an entry.
     */
    private final Map<CreativeAdapter, MoatFactory> factoryByCreativeAdapter = new HashMap<>();
    /**
     * A tracker is taken out of this map before it is stopped, in onBeforeReuse and
     * onBeforeDestroy. This keeps it from being stopped twice through the map.
     */
    private final Map<CreativeAdapter, WebAdTracker> trackerByCreativeAdapter = new HashMap<>();

    public MoatAdLifeCycleService(AdConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public void start(Context context, AdsDelegate delegate,
                      ClientConfigOptions options) {}

    @Override
    public void destroy() {}

    @Override
    public void pause() {}

    @Override
    public void resume() {}

    @Override
    public void setAdsDelegate(AdsDelegate delegate) {}

    @Override
    public void onCreatedCreativeAdapter(Activity activity,
                                         CreativeAdapter creativeAdapter) {
        // Any earlier factory for this adapter is replaced. The Activity given here is the one
        // behind the trackers that onCreatedView and onBeforeReuse later build from this factory.
        factoryByCreativeAdapter.put(creativeAdapter, MoatFactory.create(activity));
        log("onCreatedCreativeAdapter created factory creativeAdapter="
                + creativeAdapter + " activity=" + activity);
    }

    @Override
    public void onCreatedView(View content,
                              CreativeAdapter creativeAdapter) {
        log("onCreatedView start view=" + content +" creativeAdapter=" + creativeAdapter);
        // Only WebView content gets a tracker; other views leave both maps unchanged. The tracker
        // is not started here, only stored.
        if(content instanceof WebView) {
            WebView webView = (WebView)content;
            // Relies on the factory that onCreatedCreativeAdapter stored for this same adapter.
            WebAdTracker tracker = factoryByCreativeAdapter.get(creativeAdapter)
                    .createWebAdTracker(webView);
            trackerByCreativeAdapter.put(creativeAdapter, tracker);
            log("onCreatedView created new tracker view=" + content + " creativeAdapter="
                    + creativeAdapter);
        }
        log("onCreatedView done view=" + content +" creativeAdapter=" + creativeAdapter);
    }

    @Override
    public void onBeforeShow(CreativeAdapter creativeAdapter,
                             AdContainer container) {
        log("onBeforeShow start creativeAdapter=" + creativeAdapter + " container=" + container);
        Context context = container.getContext();
        // MoatFactory.create needs an Activity. When the container's context is not one, nothing
        // is stored or started.
        if(context instanceof Activity) {
            Activity activity = (Activity)context;
            log("onBeforeShow retrieved activity creativeAdapter=" + creativeAdapter + " container="
                    + container);
            View content = creativeAdapter.getContent();
            if(content instanceof WebView) {
                WebView webView = (WebView)content;
                // A new factory and tracker are built even if onCreatedView already stored a
                // tracker. The puts below overwrite the earlier entries.
                MoatFactory factory = MoatFactory.create(activity);
                WebAdTracker tracker = factory.createWebAdTracker(webView);
                factoryByCreativeAdapter.put(creativeAdapter, factory);
                trackerByCreativeAdapter.put(creativeAdapter, tracker);
                // startTracking runs while the message string is built, so it runs even when Moat
                // logging is off. Its boolean result only appears in the log.
                log("onBeforeShow started tracking success=" + tracker.startTracking()
                        + " creativeAdapter=" + creativeAdapter + " container=" + container);
            }
        }
        log("onBeforeShow done creativeAdapter=" + creativeAdapter + " container=" + container);
    }

    @Override
    public void onBeforeReuse(CreativeAdapter creativeAdapter) {
        log("onBeforeReuse start creativeAdapter=" + creativeAdapter);
        // Removing before stopping means the old tracker leaves the map even when the content is
        // no longer a WebView and no new tracker is added.
        WebAdTracker tracker = trackerByCreativeAdapter.remove(creativeAdapter);
        if(tracker != null) {
            tracker.stopTracking();
            log("onBeforeReuse stopped tracking creativeAdapter=" + creativeAdapter);
        }
        View content = creativeAdapter.getContent();
        if(content instanceof WebView) {
            WebView webView = (WebView)content;
            // Uses the factory from creation or from the most recent onBeforeShow, so the new
            // tracker is tied to that Activity.
            MoatFactory factory = factoryByCreativeAdapter.get(creativeAdapter);
            tracker = factory.createWebAdTracker(webView);
            tracker.startTracking();
            trackerByCreativeAdapter.put(creativeAdapter, tracker);
            log("onBeforeReuse created/started new tracker view=" + content + " creativeAdapter="
                    + creativeAdapter);
        }
        log("onBeforeReuse done creativeAdapter=" + creativeAdapter);
    }

    @Override
    public void onBeforeDestroy(CreativeAdapter creativeAdapter) {
        log("onBeforeDestroy start creativeAdapter=" + creativeAdapter);
        // After both removals the service holds no reference to this adapter.
        factoryByCreativeAdapter.remove(creativeAdapter);
        WebAdTracker tracker = trackerByCreativeAdapter.remove(creativeAdapter);
        if(tracker != null) {
            tracker.stopTracking();
            log("onBeforeDestroy stopped tracker creativeAdapter=" + creativeAdapter);
        }
        log("onBeforeDestroy done creativeAdapter=" + creativeAdapter);
    }

    private void log(String s) {
        // Callers build their message strings even when logging is off; only the AdLog.d call
        // depends on the configuration flag.
        if(configuration.shouldLogMoat()) {
            AdLog.d(TAG, s);
        }
    }
}
