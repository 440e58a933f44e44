/*
 * Adapts a FrameTask to Choreographer, so each frame callback runs the task again and keeps the
 * per-frame loop going; the frame time is ignored.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Choreographer;

public final class FrameCallbackBridge implements Choreographer.FrameCallback {

    private FrameTask frameTask;

    public FrameCallbackBridge(FrameTask frameTask) {
        this.frameTask = frameTask;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        this.frameTask.run();
    }
}
