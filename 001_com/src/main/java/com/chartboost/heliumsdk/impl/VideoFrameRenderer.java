/*
 * Draws spherical or stereo video. init() runs first on the GL thread: it compiles the shader
 * program, looks up its handles and creates the external texture wrapped in the returned
 * SurfaceTexture. As each frame is about to be released, onVideoFrameAboutToBeRendered queues its
 * presentation time, plus a decoded projection when the stream's projection or stereo mode
 * changes, both keyed by release time. Camera motion callbacks fill the rotation queue. drawFrame
 * latches a flagged frame, uses its timestamp to pull the matching rotation and projection, and
 * draws the mesh for the requested eye.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.TimedValueQueue;
import com.google.android.exoplayer2.video.VideoFrameMetadataListener;
import com.google.android.exoplayer2.video.spherical.CameraMotionListener;
import com.google.android.exoplayer2.video.spherical.FrameRotationQueue;
import com.google.android.exoplayer2.video.spherical.Projection;
import com.google.android.exoplayer2.video.spherical.ProjectionDecoder;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Draws video frames from a {@link SurfaceTexture} through a projection mesh, applying the
 * camera rotation that belongs to each frame.
 */
public class VideoFrameRenderer implements VideoFrameMetadataListener,
        CameraMotionListener {
    /**
     * Null until init() runs; drawFrame dereferences it only after a frame has been flagged.
     */
    @Nullable
    public SurfaceTexture surfaceTexture;

    /**
     * Consumed with compareAndSet in drawFrame, so each flagged frame leads to at most one
     * updateTexImage.
     */
    public final AtomicBoolean frameAvailable = new AtomicBoolean();
    /**
     * Starts true so the first latched frame resets the rotation to identity; onCameraMotionReset
     * sets it again.
     */
    public final AtomicBoolean firstFrame = new AtomicBoolean(true);

    public final ProjectionProgram projectionRenderer;
    public final FrameRotationQueue rotationQueue;
    /**
     * Maps a frame's release time in ns to its presentation time in µs, the time base that
     * onCameraMotion uses for the rotation queue.
     */
    public final TimedValueQueue<Long> timestampQueue;
    /**
     * Projections keyed by release time; drawFrame takes the latest one at or before the frame's
     * timestamp.
     */
    public final TimedValueQueue<Projection> projectionQueue;
    /**
     * A 4x4 matrix in android.opengl.Matrix layout; it keeps its last value whenever a frame has
     * no matching rotation.
     */
    public final float[] rotationMatrix;
    public final float[] mvpMatrix;
    public int textureId;

    /**
     * Read in onVideoFrameAboutToBeRendered whenever the frame's format gives no stereo mode.
     */
    public volatile int defaultStereoMode;

    /**
     * Starts at -1, so with the default mode 0 the first frame counts as a change and queues a
     * projection.
     */
    public int lastStereoMode;
    @Nullable
    public byte[] projectionData;

    public VideoFrameRenderer() {
        projectionRenderer = new ProjectionProgram();
        rotationQueue = new FrameRotationQueue();
        timestampQueue = new TimedValueQueue<>();
        projectionQueue = new TimedValueQueue<>();
        rotationMatrix = new float[16];
        mvpMatrix = new float[16];
        defaultStereoMode = 0;
        lastStereoMode = -1;
    }

    /**
     * eye picks both the mesh and the texture region; viewMatrix is multiplied on the left of the
     * current rotation.
     */
    public void drawFrame(float[] viewMatrix, int eye) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GlUtil.checkGlError();
        if (frameAvailable.compareAndSet(true, false)) {
            Assertions.checkNotNull(surfaceTexture).updateTexImage();
            GlUtil.checkGlError();
            if (firstFrame.compareAndSet(true, false)) {
                // Set the identity rotation for the first frame.
                Matrix.setIdentityM(rotationMatrix, 0);
            }
            // The SurfaceTexture timestamp is in ns and is looked up against the releaseTimeNs
            // keys of both queues.
            long timestampNs = surfaceTexture.getTimestamp();
            @Nullable
            Long rotationTimestampNs = timestampQueue.poll(timestampNs);
            // No entry means the rotation from an earlier frame stays in place.
            if (rotationTimestampNs != null) {
                rotationQueue.pollRotationMatrix(rotationMatrix, rotationTimestampNs);
            }
            @Nullable
            Projection projection = projectionQueue.pollFloor(timestampNs);
            if (projection != null) {
                projectionRenderer.setProjection(projection);
            }
        }
        // This runs even when no new frame arrived, so changes in viewMatrix still move the
        // picture.
        Matrix.multiplyMM(mvpMatrix, 0, viewMatrix, 0, rotationMatrix, 0);
        // Eye 2 draws the right mesh, every other eye the left one.
        ProjectionProgram.MeshData meshData =
                eye == 2 ? projectionRenderer.rightMeshData : projectionRenderer.leftMeshData;
        // When the chosen mesh is null, only the clear takes effect.
        if (meshData != null) {
            GLES20.glUseProgram(projectionRenderer.program);
            GlUtil.checkGlError();
            GLES20.glEnableVertexAttribArray(projectionRenderer.positionHandle);
            GLES20.glEnableVertexAttribArray(projectionRenderer.texCoordsHandle);
            GlUtil.checkGlError();
            int stereoMode = projectionRenderer.stereoMode;
            float[] texMatrix;
            // Mode 1 splits the frame top/bottom and mode 2 left/right. For example, mode 1 with
            // eye 2 samples the bottom half; any other mode samples the whole frame.
            if (stereoMode == 1) {
                texMatrix = eye == 2 ? ProjectionProgram.TEX_MATRIX_BOTTOM : ProjectionProgram.TEX_MATRIX_TOP;
            } else if (stereoMode == 2) {
                texMatrix = eye == 2 ? ProjectionProgram.TEX_MATRIX_RIGHT : ProjectionProgram.TEX_MATRIX_LEFT;
            } else {
                texMatrix = ProjectionProgram.TEX_MATRIX_WHOLE;
            }
            GLES20.glUniformMatrix3fv(projectionRenderer.texMatrixHandle, 1, false, texMatrix, 0);
            GLES20.glUniformMatrix4fv(projectionRenderer.mvpMatrixHandle, 1, false, mvpMatrix, 0);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
            GLES20.glUniform1i(projectionRenderer.textureHandle, 0);
            GlUtil.checkGlError();
            // The stride of 12 is 3 floats x 4 bytes per position; the 8 below is 2 floats x 4
            // bytes per texture coordinate.
            GLES20.glVertexAttribPointer(
                    projectionRenderer.positionHandle, 3, GLES20.GL_FLOAT, false, 12, meshData.vertexBuffer);
            GlUtil.checkGlError();
            GLES20.glVertexAttribPointer(
                    projectionRenderer.texCoordsHandle, 2, GLES20.GL_FLOAT, false, 8, meshData.textureBuffer);
            GlUtil.checkGlError();
            GLES20.glDrawArrays(meshData.drawMode, 0, meshData.vertexCount);
            GlUtil.checkGlError();
            // Disabling the arrays after the draw keeps this vertex state from carrying over into
            // other GL drawing.
            GLES20.glDisableVertexAttribArray(projectionRenderer.positionHandle);
            GLES20.glDisableVertexAttribArray(projectionRenderer.texCoordsHandle);
        }
    }

    public SurfaceTexture init() {
        // Set the background frame color.
        GLES20.glClearColor(0.5f, 0.5f, 0.5f, 1);

        GlUtil.checkGlError();
        // The program must exist before the uniform and attribute lookups below, because every
        // handle is resolved against it.
        projectionRenderer.program =
                GlUtil.compileProgram(ProjectionProgram.VERTEX_SHADER, ProjectionProgram.FRAGMENT_SHADER);
        projectionRenderer.mvpMatrixHandle =
                GLES20.glGetUniformLocation(projectionRenderer.program, "uMvpMatrix");
        projectionRenderer.texMatrixHandle =
                GLES20.glGetUniformLocation(projectionRenderer.program, "uTexMatrix");
        projectionRenderer.positionHandle =
                GLES20.glGetAttribLocation(projectionRenderer.program, "aPosition");
        projectionRenderer.texCoordsHandle =
                GLES20.glGetAttribLocation(projectionRenderer.program, "aTexCoords");
        projectionRenderer.textureHandle =
                GLES20.glGetUniformLocation(projectionRenderer.program, "uTexture");

        GlUtil.checkGlError();

        // SurfaceTexture delivers frames into a GL_TEXTURE_EXTERNAL_OES texture, and drawFrame
        // binds that same target.
        textureId = GlUtil.createExternalTexture();

        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(new FrameAvailableListener(this));
        return surfaceTexture;
    }

    // CameraMotionListener implementation.

    @Override
    public void onCameraMotion(long timeUs, float[] rotation) {
        // Rotations are keyed by presentation time in µs and matched later through timestampQueue.
        rotationQueue.setRotation(timeUs, rotation);
    }

    @Override
    public void onCameraMotionReset() {
        // Drops pending timestamps and rotations and re-arms firstFrame, so the next latched frame
        // starts from identity.
        timestampQueue.clear();
        rotationQueue.reset();
        firstFrame.set(true);
    }

    // VideoFrameMetadataListener implementation.

    @Override
    public void onVideoFrameAboutToBeRendered(
            long presentationTimeUs, long releaseTimeNs, Format format) {
        // Keyed by release time so drawFrame can find the entry from the SurfaceTexture timestamp.
        timestampQueue.add(releaseTimeNs, presentationTimeUs);
        byte[] projectionData = format.projectionData;
        int stereoMode = format.stereoMode;
        byte[] oldProjectionData = this.projectionData;
        int oldStereoMode = this.lastStereoMode;
        this.projectionData = projectionData;
        // Format.NO_VALUE means the stream states no stereo mode, so the default applies.
        if (stereoMode == Format.NO_VALUE) {
            stereoMode = defaultStereoMode;
        }
        this.lastStereoMode = stereoMode;
        // A projection is queued only on a change; a run of frames with the same bytes and mode
        // queues nothing after the first.
        if (oldStereoMode != stereoMode
                || !Arrays.equals(oldProjectionData, this.projectionData)) {
            Projection projection = null;
            if (this.projectionData != null) {
                projection = ProjectionDecoder.decode(this.projectionData, this.lastStereoMode);
            }
            // Falls back to an equirectangular projection when there is no data, decoding returns
            // null, or ProjectionProgram cannot draw the result.
            if (projection == null || !ProjectionProgram.isSupported(projection)) {
                projection =
                        Projection.createEquirectangular(this.lastStereoMode);
            }
            projectionQueue.add(releaseTimeNs, projection);
        }
    }

    // Public methods.

    /**
     * Sets the default stereo mode. If the played video doesn't contain a stereo mode the default one
     * is used.
     *
     * @param stereoMode The stereo mode.
     */
    public void setDefaultStereoMode(int stereoMode) {
        // Applies from the next frame that states no stereo mode of its own; if that differs from
        // lastStereoMode, a new projection is queued.
        defaultStereoMode = stereoMode;
    }
}
