/*
 * Adapts the Android MediaDrm key-status callback to ExoPlayer's ExoMediaDrm listener. Each
 * platform KeyStatus is copied into an ExoMediaDrm.KeyStatus with the same status code and key id,
 * and the listener receives the FrameworkMediaDrm wrapper in place of the raw MediaDrm.
 */
package com.chartboost.heliumsdk.impl;

import android.media.MediaDrm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class FrameworkKeyStatusListener implements MediaDrm.OnKeyStatusChangeListener {
    public final FrameworkMediaDrm frameworkDrm;
    public final ExoMediaDrm.OnKeyStatusChangeListener keyStatusListener;

    public FrameworkKeyStatusListener(FrameworkMediaDrm frameworkMediaDrm, ExoMediaDrm.OnKeyStatusChangeListener onKeyStatusChangeListener) {
        this.frameworkDrm = frameworkMediaDrm;
        this.keyStatusListener = onKeyStatusChangeListener;
    }

    @Override // android.media.MediaDrm.OnKeyStatusChangeListener
    public final void onKeyStatusChange(MediaDrm mediaDrm, byte[] sessionId, List list, boolean hasNewUsableKey) {
        FrameworkMediaDrm frameworkMediaDrm = this.frameworkDrm;
        ExoMediaDrm.OnKeyStatusChangeListener onKeyStatusChangeListener = this.keyStatusListener;
        Objects.requireNonNull(frameworkMediaDrm);
        // The new list keeps the platform's order, and an empty input list is forwarded as an
        // empty list.
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            MediaDrm.KeyStatus keyStatus = (MediaDrm.KeyStatus) it.next();
            arrayList.add(new ExoMediaDrm.KeyStatus(keyStatus.getStatusCode(), keyStatus.getKeyId()));
        }
        // sessionId and hasNewUsableKey are passed through unchanged.
        onKeyStatusChangeListener.onKeyStatusChange(frameworkMediaDrm, sessionId, arrayList, hasNewUsableKey);
    }
}
