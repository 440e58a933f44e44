/*
 * Holds everything one load needs. When executed, it first asks EventListener.createConnection for
 * a BridgeMessage for the name and adapter, then passes that connection with the config, id,
 * constants, adapter and callback to loadWithConnection. The connection is created inside execute,
 * so it is made on whichever thread runs the task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

public final class LoadTask extends ExceptionReportingTask {

    private BaseAdapter adapter;
    private String config;
    private ExceptionReportingTask callback;
    private EventListener owner;
    private Context context;
    private String id;
    private ConstantsProvider constants;
    private String name;

    public LoadTask(EventListener owner, Context context, String name, BaseAdapter adapter, String config, String id, ConstantsProvider constants, ExceptionReportingTask callback) {
        super();
        this.owner = owner;
        this.context = context;
        this.name = name;
        this.adapter = adapter;
        this.config = config;
        this.id = id;
        this.constants = constants;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        BridgeMessage connection = EventListener.createConnection(this.owner, this.context, this.name, this.adapter);
        // The connection from the line above is passed straight in, so createConnection must
        // finish before loading starts.
        EventListener.loadWithConnection(this.owner, this.context, this.config, this.id, this.constants, connection, true, this.adapter, this.callback);
    }
}
