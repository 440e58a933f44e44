/*
 * Dialog that introduces custom tiles on the games list with a staged reveal. onCreate inflates
 * the layout, binds the views and schedules fade-ins for the text and the close button. After an
 * 800 ms timer it loads a Lottie animation whose image assets are drawn as tile bitmaps from app
 * resources. buildObjectGraph injects the presenter, and the close button goes through
 * onBackPressed, the same path as the back key.
 */
package com.meldelix.wwf3.customtile.ui.gameslist.ftue;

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

public class CustomTileGamesListFTUEDialogView extends BaseDialogView<CustomTileGamesListFTUEDialogPresenter, CustomTileGamesListFTUEDialogPresenterData, Void> {

    @BindView(R.id.customtile_gameslist_ftue_header)
    TextView mTitle;

    @BindView(R.id.customtile_gameslist_ftue_subheader)
    TextView mSubTitle;

    @BindView(R.id.customtile_gameslist_ftue_description)
    TextView mDescription;

    @BindView(R.id.customtile_gameslist_ftue_button)
    Button mCloseButton;

    @BindView(R.id.customtile_gameslist_ftue_animation)
    LottieAnimationView mAnimation;

    public CustomTileGamesListFTUEDialogView(Activity activity, CustomTileGamesListFTUEDialogPresenterData popupPresenterData) {
        super(activity, popupPresenterData);
    }

    public static CustomTileGamesListFTUEDialogView create(Activity activity, CustomTileGamesListFTUEDialogPresenterData popupPresenterData) {
        return new CustomTileGamesListFTUEDialogView(activity, popupPresenterData);
    }

    @OnClick(R.id.customtile_gameslist_ftue_button)
    void onCloseClicked() {
        // A button close and a back-key close share the same dismissal handling.
        onBackPressed();
    }

    @Override
    public void buildObjectGraph() {
        // The module hands this dialog instance to the graph, so the presenter built during
        // injection is wired to this exact view.
        W3ComponentProvider.get().newCustomTileGamesListFTUEDxComponent(new CustomTileGamesListFTUEDxModule(this)).inject(this);
    }

    @Override
    public void setWindowAttributes() {
        super.setWindowAttributes();
        // 0.90 on the 0 to 1 dim scale darkens the content behind the dialog almost fully.
        getWindow().setDimAmount(0.90f);
        // The back key can dismiss the dialog, but a touch outside it cannot.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customtile_gameslist_ftue);
        ButterKnife.bind(this);

        // Title and subtitle both start after 400 ms, the description after three times that (1200
        // ms) and the close button after 1900 ms, so the content appears in stages.
        final int feedAnimationDelay = 400;
        fadeInWithDelay(mTitle, feedAnimationDelay);

        fadeInWithDelay(mSubTitle, feedAnimationDelay);

        final LottieDrawable lottieDrawable = new LottieDrawable();
        lottieDrawable.enableMergePathsForKitKatAndAbove();
        // Lottie asks this delegate for each image asset, and createTileBitmap answers with a tile
        // drawable from app resources.
        lottieDrawable.setImageAssetDelegate(asset -> createTileBitmap(asset));

        // Results are observed on the main thread, where loadAnimation and the later view updates
        // run. Timer errors are ignored through Actions.empty().
        Observable.timer(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(W2Schedulers.executorScheduler()).subscribe(
                (timerDelay) -> {
                    loadAnimation(lottieDrawable, timerDelay);
                },
                Actions.empty()
        );

        fadeInWithDelay(mDescription, feedAnimationDelay*3);

        fadeInWithDelay(mCloseButton, 1900);
    }

    private void fadeInWithDelay(View view, int delay) {
        // Hiding the view first keeps it from showing before its delay runs out.
        view.setVisibility(View.INVISIBLE);
        W2AnimationUtils.fadeInView(getContext(), view, 400, delay);
    }

    private void loadAnimation(LottieDrawable lottieDrawable, Long timerDelay) {
        // Loads the composition from app assets asynchronously. Playback starts only when the
        // callback delivers the composition.
        LottieComposition.Factory.fromAssetFileName(getContext(),
                "lottie_words3/introTilesFtueLottie.json",
                (composition) -> {
                    playIntroAnimation(lottieDrawable, composition);
                }
        );
    }

    private void playIntroAnimation(LottieDrawable lottieDrawable, LottieComposition composition) {
        lottieDrawable.setComposition(composition);
        mAnimation.setImageDrawable(lottieDrawable);
        mAnimation.setVisibility(View.VISIBLE);
        // The drawable is attached and the view shown only once the drawable holds the
        // composition.
        lottieDrawable.playAnimation();
    }

    private Bitmap createTileBitmap(LottieImageAsset asset) {

        // img_0.png maps to the blue polka-dot tile, img_1.png to the red tile and img_2.png to
        // the yellow tile. Any other name keeps the default tile.
        int drawable = R.drawable.tileset_default_tile;

        switch (asset.getFileName()) {
            case "img_0.png":
                drawable = R.drawable.tileset_polkadot_blue_tile;
                break;
            case "img_1.png":
                drawable = R.drawable.tileset_solid_fall_red_tile;
                break;
            case "img_2.png":
                drawable = R.drawable.tileset_solid_fall_yellow_tile;
                break;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), drawable);
        // Scales the bitmap without filtering to the size Lottie declares for the asset. For
        // example, an asset declared as 100 by 100 gets a 100 by 100 bitmap, whatever the
        // resource's own size.
        return Bitmap.createScaledBitmap(bitmap, asset.getWidth(), asset.getHeight(), false);
    }
}
