/*
 * Extends the Cocos2d-x renderer to gate surface creation on a supplied check, to log surface
 * callbacks for native crash reports, and to capture the board for social sharing. shareGameboard
 * only records a request and its details; the next onDrawFrame, after the base class has drawn,
 * captures the board at the size from the last onSurfaceChanged and opens the share chooser. The
 * share fields are written by shareGameboard and read by onDrawFrame, with no locking between
 * them.
 */
package com.meldelix.words2.game.gameboard;

import android.graphics.Bitmap;
import android.os.Looper;

import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.words2.socialsharing.SharingUtils;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class Words2Cocos2dxRenderer extends Cocos2dxRenderer {
    /**
     * Returning false makes onSurfaceCreated return before any base-class setup runs.
     */
    public interface ISurfaceCreatedCheck {
        boolean canProceed();
    };

    /**
     * The two first flags only choose which log message is written.
     */
    private boolean firstSurfaceCreated = true;
    private boolean firstSurfaceChanged = true;
    private ISurfaceCreatedCheck surfaceCheck = null;
    /**********************
     * Share Tile methods *
     **********************/
    private boolean sharePending = false;
    private boolean showTiles = true;
    /**
     * Updated by each onSurfaceChanged and zero until the first one; used as the capture size.
     */
    private int width, height;
    private String message, extra;
    /**
     * 0 means capture with tiles, and it is also the default.
     */
    private int tilesMode = 0;
    private int score;
    private boolean endOfGame;

    public Words2Cocos2dxRenderer(ISurfaceCreatedCheck _check) {
        super();
        surfaceCheck = _check;
    }
    
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // A null check means surface creation is never gated.
        if(surfaceCheck != null && !surfaceCheck.canProceed()) {
            return;
        }

        // Make sure the calling thread has a Looper
        if (Looper.myLooper() == null) {
            // Looper.prepare throws if the thread already has a Looper, so it is called only when
            // none exists.
            Looper.prepare();
        }
        if (firstSurfaceCreated) {
            firstSurfaceCreated = false;
            Words2Bindings.logExtraInfoForNativeCrash("first time start Cocos2dxRenderer.onSurfaceCreated");
        } else {
            Words2Bindings.logExtraInfoForNativeCrash("start Cocos2dxRenderer.onSurfaceCreated");
        }
        super.onSurfaceCreated(gl, config);
        Words2Bindings.logExtraInfoForNativeCrash("end Cocos2dxRenderer.onSurfaceCreated");
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        if (firstSurfaceChanged) {
            firstSurfaceChanged = false;
            Words2Bindings.logExtraInfoForNativeCrash("first time start Cocos2dxRenderer.onSurfaceChanged");
        } else {
            Words2Bindings.logExtraInfoForNativeCrash("start Cocos2dxRenderer.onSurfaceChanged");
        }
        super.onSurfaceChanged(gl, width, height);
        this.width = width;
        this.height = height;
        Words2Bindings.logExtraInfoForNativeCrash("end Cocos2dxRenderer.onSurfaceChanged");
    }

    /**********************
     * Share Tile methods *
     **********************/

    public void shareGameboard(int gameModeWithDisplay, String title, final String message, final String extra, final int score, final boolean endOfGame) {
        sharePending = true;
        this.message = message;
        this.extra = extra;
        this.endOfGame = endOfGame;
        this.score = score;
        // Example: a mode of 0 gives showTiles true and tilesMode 0; a mode of 3 gives showTiles
        // false and tilesMode 3.
        this.showTiles = gameModeWithDisplay == 0;

        if(showTiles) {
            this.tilesMode = 0;
        } else {
            this.tilesMode = gameModeWithDisplay;
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        super.onDrawFrame(gl);

        // Grab the frame buffer for a share gameboard call
        if(sharePending) {
            // Cleared before capturing, so a null bitmap ends the request instead of retrying on
            // every frame.
            sharePending = false;

            // Runs after the base class has drawn this frame.
            Bitmap bitmap = SharingUtils.captureBoard(width, height, this.tilesMode);
            if (bitmap != null) {
                // The labels passed depend on state: end_of_game or share_gameboard from
                // endOfGame, the score as a string, and with_tiles only when tilesMode is 0.
                SharingUtils.showSocialShareChooser(Cocos2dxHelper.getActivity(), message, bitmap, endOfGame
                        ? "end_of_game"
                        : "share_gameboard", extra,
                        String.valueOf(score),
                        (tilesMode == 0
                                ? "with_tiles"
                                : "without_tiles"));
            }
        }
    }
}
