/*
 * Runnable that swaps a new surface texture into the spherical view. It wraps the texture in a new
 * Surface, stores both on the view, and tells the listener about the new surface. Only after that
 * does it release the previous texture and surface.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.google.android.exoplayer2.ui.spherical.SphericalSurfaceView;

public final class SurfaceUpdateTask implements Runnable {
    public final SphericalSurfaceView view;
    public final SurfaceTexture surfaceTexture;

    public SurfaceUpdateTask(SphericalSurfaceView view, SurfaceTexture surfaceTexture) {
        this.view = view;
        this.surfaceTexture = surfaceTexture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SphericalSurfaceView sphericalSurfaceView = this.view;
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        SurfaceTexture surfaceTexture2 = sphericalSurfaceView.surfaceTexture;
        Surface surface2 = sphericalSurfaceView.surface;
        sphericalSurfaceView.surfaceTexture = surfaceTexture;
        Surface surface = sphericalSurfaceView.surface = new Surface(surfaceTexture);
        SphericalSurfaceView.SurfaceListener surfaceListener = sphericalSurfaceView.surfaceListener;
        // A null listener is skipped; the new surface is still stored on the view.
        if (surfaceListener != null) {
            surfaceListener.surfaceChanged(surface);
        }
        // The old objects are released only after the listener has been given the new surface.
        // Either old value may be null, and then its release is skipped.
        if (surfaceTexture2 != null) {
            surfaceTexture2.release();
        }
        if (surface2 != null) {
            surface2.release();
        }
    }
}
