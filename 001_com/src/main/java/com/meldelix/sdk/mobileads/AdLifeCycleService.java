package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.view.View;

/**
 * Told at each step of a creative's life, for measurement services that watch ads.
 */
public interface AdLifeCycleService extends AdService {

    /**
     * Gets the activity and adapter as soon as the adapter exists, before any view.
     */
    void onCreatedCreativeAdapter(Activity activity, CreativeAdapter creativeAdapter);

    void onCreatedView(View content, CreativeAdapter creativeAdapter);

    void onBeforeShow(CreativeAdapter creativeAdapter, AdContainer container);

    /**
     * Reuse and destroy are reported apart, so a service can tell a kept adapter from a dropped
     * one.
     */
    void onBeforeReuse(CreativeAdapter creativeAdapter);

    void onBeforeDestroy(CreativeAdapter creativeAdapter);
}
