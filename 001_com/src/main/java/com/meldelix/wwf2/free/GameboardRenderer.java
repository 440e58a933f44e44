package com.meldelix.wwf2.free;

import android.app.Activity;
import android.graphics.Bitmap;

import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.words2.ui.game.Words2GameFragment;

import java.lang.ref.WeakReference;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2dx.lib.Cocos2dxRenderer;

/**
 * The game board's renderer. Words2GameFragment.shareGameBoard fills the share fields and sets
 * shareRequested; the next drawn frame is captured and offered to the share chooser.
 */
public class GameboardRenderer extends Cocos2dxRenderer {
    public boolean shareRequested;
    public String shareText;
    public String gameTestId;
    public boolean shareBoard;
    public int specialTiles;
    public boolean zeroScore;
    public int score;

    /**
     * The reference is weak so the renderer does not keep the fragment reachable. Once the
     * fragment is collected or detached, a pending share is dropped.
     */
    private final WeakReference<Words2GameFragment> fragmentRef;
    private int width;
    private int height;

    public GameboardRenderer(Words2GameFragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        super.onSurfaceChanged(gl, width, height);
        // These are kept for the capture. Until the first onSurfaceChanged, both are 0.
        this.width = width;
        this.height = height;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // The parent draws first, so the capture comes after this frame's drawing.
        super.onDrawFrame(gl);
        if (shareRequested) {
            // Cleared first, so a failed capture is not retried every frame.
            shareRequested = false;
            Words2GameFragment fragment = fragmentRef.get();
            Activity activity = fragment == null ? null : fragment.getActivity();
            if (activity != null) {
                Bitmap bitmap = SharingUtils.captureBoard(width, height, 0);
                // shareBoard picks "with_tiles" or "without_tiles", and score is passed as its
                // decimal text.
                SharingUtils.showSocialShareChooser(activity, shareText, bitmap, "share_gameboard", gameTestId,
                        String.valueOf(score), shareBoard ? "with_tiles" : "without_tiles");
            }
        }
    }
}
