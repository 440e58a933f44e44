/*
 * Shows a dialog that introduces custom tiles in the inventory. It binds its text views, button
 * and Lottie view, then fades the texts and the button in on a staggered schedule. After a delay
 * it loads and plays a Lottie animation whose embedded images are replaced with tile drawables.
 * buildObjectGraph injects the presenter through CustomTileInventoryFTUEDxComponent, and the close
 * button goes through onBackPressed, so it closes the dialog the same way the back key does.
 */
package com.meldelix.wwf3.customtile.ui.inventory.ftue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieImageAsset;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;

public class CustomTileInventoryFTUEDialogView extends BaseDialogView<CustomTileInventoryFTUEDialogPresenter,
        CustomTileInventoryFTUEDialogPresenterData, Void> {
    @BindView(R.id.customtile_inventory_ftue_header)
    TextView mTitle;

    @BindView(R.id.customtile_inventory_ftue_subheader)
    TextView mSubTitle;

    @BindView(R.id.customtile_inventory_ftue_description)
    TextView mDescription;

    @BindView(R.id.customtile_inventory_ftue_button)
    Button mCloseButton;

    @BindView(R.id.customtile_inventory_ftue_animation)
    LottieAnimationView mAnimation;

    public CustomTileInventoryFTUEDialogView(final Activity activity, final CustomTileInventoryFTUEDialogPresenterData data) {
        super(activity, data);
    }

    public static CustomTileInventoryFTUEDialogView create(final Activity activity, final CustomTileInventoryFTUEDialogPresenterData data) {
        return new CustomTileInventoryFTUEDialogView(activity, data);
    }

    @OnClick(R.id.customtile_inventory_ftue_button)
    void onCloseClicked() {
        // Routing through onBackPressed keeps the button and the back key on one close path.
        onBackPressed();
    }

    @Override
    public void buildObjectGraph() {
        // Creates a new subcomponent whose module provides this very view, then fills this view's
        // injectable members, including its presenter.
        W3ComponentProvider.get().newCustomTileInventoryFTUEDxComponent(
                new CustomTileInventoryFTUEDxModule(this)).inject(this);
    }

    @Override
    public void setWindowAttributes() {
        super.setWindowAttributes();

        // A 0.9 dim makes the backdrop almost opaque. The back key can close the dialog, but
        // touches outside it do not.
        getWindow().setDimAmount(0.9f);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.customtile_inventory_ftue);
        // Binding must come after setContentView, because the binding searches the window's decor
        // view; the fades below depend on these fields being set.
        ButterKnife.bind(this);

        // Every delay is counted from onCreate, not from the previous step. Title and subtitle
        // start at 400 ms, the animation starts loading at 800 ms, the description starts at 1200
        // ms and the button at 1900 ms.
        int textAnimationDelayMs = 400;
        fadeInWithDelay(mTitle, textAnimationDelayMs);
        fadeInWithDelay(mSubTitle, textAnimationDelayMs);

        //Set up animation
        final LottieDrawable lottieDrawable = new LottieDrawable();
        lottieDrawable.enableMergePathsForKitKatAndAbove();
        // Image layers in the animation are supplied by loadImageAsset instead of the images
        // bundled with the animation file.
        lottieDrawable.setImageAssetDelegate(((LottieImageAsset asset) -> this.loadImageAsset(asset)));

        // The timer runs on the executor scheduler, and its tick is delivered on the main thread,
        // where loadComposition starts. Any error goes to the empty action and is dropped, so a
        // failed timer means the animation is never played.
        Observable.timer(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(
                        (Long aLong) -> this.loadComposition(lottieDrawable, aLong),
                        Actions.empty());

        int animationDelayMilli = 1200;
        fadeInWithDelay(mDescription, animationDelayMilli);
        fadeInWithDelay(mCloseButton, 1900);
    }

    /**
     * Slowly fade in a view over a given amount of time and delay. {@code delayMs} is not additive.
     */
    private void fadeInWithDelay(View view, int delayMs) {
        // Hiding the view first keeps it invisible during the whole delay, so it never shows
        // briefly before the fade begins.
        view.setVisibility(View.INVISIBLE);
        W2AnimationUtils.fadeInView(getContext(), view, 400, delayMs);
    }

    private void loadComposition(final LottieDrawable lottieDrawable, Long aLong) {
        // The timer value aLong is ignored. The composition is read from the asset file and then
        // passed to showAnimation together with the drawable prepared in onCreate.
        LottieComposition.Factory.fromAssetFileName(
                getContext(),
                "lottie_words3/freeTilesOnUsLottie.json",
                (LottieComposition composition) -> showAnimation(lottieDrawable, composition));
    }

    private void showAnimation(LottieDrawable lottieDrawable, LottieComposition composition) {
        // The composition is set before the drawable goes into the view and before playback
        // starts, so the view shows and plays a drawable that already has content.
        lottieDrawable.setComposition(composition);
        mAnimation.setImageDrawable(lottieDrawable);
        mAnimation.setVisibility(View.VISIBLE);
        lottieDrawable.playAnimation();
    }

    /**
     * Replace a static image from a Lottie asset
     *
     * @param asset LottieImageAsset is a reference to an image contained in the animation in the asset file
     * @return bitmap of the desired replacement image, scaled to the asset's size
     */
    private Bitmap loadImageAsset(LottieImageAsset asset) {
        int imageResId;
        // Four known image names map to specific tile drawables. Any other name, for example
        // img_4.png, falls back to the default tile.
        switch (asset.getFileName()) {
            case "img_0.png":
                imageResId = R.drawable.tileset_solid_fall_orange_doober;
                break;
            case "img_1.png":
                imageResId = R.drawable.tileset_solid_blue_doober;
                break;
            case "img_2.png":
                imageResId = R.drawable.tileset_polkadot_purple_doober;
                break;
            case "img_3.png":
                imageResId = R.drawable.tileset_solid_fall_red_doober;
                break;
            default:
                imageResId = R.drawable.tileset_default_tile;
        }

        // The decoded drawable is stretched without filtering to exactly the width and height the
        // animation declares for that image, so the replacement fills its slot whatever the
        // drawable's own size.
        Bitmap resource = BitmapFactory.decodeResource(getContext().getResources(), imageResId);
        return Bitmap.createScaledBitmap(resource, asset.getWidth(), asset.getHeight(),  false);
    }
}
