/*
 * Shows a bitmap in a full-screen transparent dialog that zooms out from a source ImageView, then
 * fades away and dismisses itself. onStart runs popIn on the source view, whose screen position
 * and width set where the image starts and how small it is. When that 500 ms animation ends,
 * fadeOut reports completion to the callback and runs a 300 ms fade, after which the dialog
 * dismisses. Back presses and outside touches cannot cancel it, so it closes only through this
 * animation chain.
 */
package com.meldelix.words2.avatar.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.ui.game.Words2GameFragment;
import com.meldelix.wwf2.free.R;

public class ThumbnailDialog extends Dialog {
    private Bitmap bitmap;
    private ImageView imageView;
    ImageView sourceView;
    Words2GameFragment gameFragment;
    private AppModelCallback callback;

    public ThumbnailDialog(Context context, Bitmap bitmap, ImageView source, AppModelCallback callback, Words2GameFragment gameFragment) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // Window features must be requested before setContentView below, or Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_thumbnail);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        imageView = (ImageView) findViewById(R.id.imageview_thumbnail_dialog_image);

        // A null bitmap leaves whatever image the layout declares.
        if (bitmap != null) {
            this.bitmap = bitmap;
            imageView.setImageBitmap(bitmap);
        }

        this.callback = callback;
        this.sourceView = source;
        this.gameFragment = gameFragment;
    }

    @Override
    public void onStart() {
        // The source position is read when the dialog starts, so the source must already be laid
        // out. A zero width makes the image start at scale 0.
        popIn(sourceView);
    }

    public void popIn(ImageView iv) {
        int w = iv.getWidth();
        int[] xy = new int[2];
        iv.getLocationOnScreen(xy);
        // Turns the top-left screen position into the source view's centre.
        xy[0] += iv.getWidth()/2;
        xy[1] += iv.getHeight()/2; // centre points

        // use the abs width no matter what device
        int fullW = Resources.getSystem().getDisplayMetrics().widthPixels;
        int fullH = Resources.getSystem().getDisplayMetrics().heightPixels;

        // The start scale is the source width as a fraction of the screen width. For example, a
        // 270 px source on a 1080 px screen starts at 0.25 in both axes.
        final float relativeW = (w*1.0f)/Resources.getSystem().getDisplayMetrics().widthPixels;

        ScaleAnimation expand = new ScaleAnimation(relativeW, 1f, relativeW, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        expand.setFillEnabled(true);
        expand.setFillAfter(true);
        expand.setDuration(500);


        // Starts offset from screen centre to the source centre and ends above centre by a
        // fortieth of the screen height. For example, a source centre of (200, 600) on a 1080x1920
        // screen starts at (-340, -360) and ends at (0, -48).
        TranslateAnimation move = new TranslateAnimation(xy[0]-fullW/2,0,xy[1]-fullH/2,-fullH/40);
        move.setFillEnabled(true);
        move.setFillAfter(true);
        move.setDuration(500);
        // Only the move's end triggers the fade; both animations last 500 ms, so they finish
        // together.
        move.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                fadeOut();
            }
        });

        // true makes both animations share the set's interpolator.
        AnimationSet set=new AnimationSet(true);
        set.addAnimation(expand);
        set.addAnimation(move);
        imageView.startAnimation(set);
    }

    public void fadeOut() {
        // The callback fires, with null, when the fade starts rather than after the dialog
        // dismisses.
        if (callback != null) {
            callback.onComplete(null);
        }

        AlphaAnimation hide = new AlphaAnimation(1f, 0f);
        // Fill-after keeps the image invisible until dismiss removes the dialog.
        hide.setFillEnabled(true);
        hide.setFillAfter(true);
        hide.setDuration(300);
        hide.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }
        });
        imageView.startAnimation(hide);
    }
}
