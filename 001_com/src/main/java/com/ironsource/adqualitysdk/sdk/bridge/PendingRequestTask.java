/*
 * Picks one of two paths by asking AppController.isCached with the name and the owner's config
 * key. When cached, it calls loadFromNetwork with a PendingRequestCheck as its callback and stops.
 * Otherwise it stores a JSON object filled by fillJson in the owner's cache under the name, then
 * schedules a PendingRequestRetry after AppController's delay. Both later tasks read the public
 * owner, context, urls and runnable fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public final class PendingRequestTask extends ExceptionReportingTask {

    public final Context context;
    private String config;
    private String name;
    public final List urls;
    /**
     * list is used only on the cached path, while urls is used only by the retry tasks.
     */
    private List list;
    public final Runnable runnable;
    public final EventListener owner;

    public PendingRequestTask(EventListener owner, String name, Context context, String config, List urls, List list, Runnable runnable) {
        super();
        this.owner = owner;
        this.name = name;
        this.context = context;
        this.config = config;
        this.list = list;
        this.urls = urls;
        this.runnable = runnable;
    }

    @Override
    public final void execute() {
        if (AppController.getInstance().isCached(this.name, EventListener.getConfigKey(this.owner))) {
            EventListener.loadFromNetwork(this.owner, this.context, this.config, this.name, this.list, new PendingRequestCheck(this));
            return;
        }
        JSONObject entry = new JSONObject();
        EventListener.fillJson(this.owner, this.name, entry);
        EventListener.getCache(this.owner).put(this.name, entry);
        TaskExecutor.execute(new PendingRequestRetry(this), AppController.getInstance().getDelay());
    }
}
