/*
 * Dialog that shows the favoriting FTUE: it injects itself through its own subcomponent, dims the
 * screen behind it, inflates its layout and binds five views, then fades them in one after another
 * and starts the Lottie animation once they have all appeared. The close button goes through back
 * handling, so the button and the back key close the dialog by the same path. Each view starts
 * invisible and is revealed by a 400 ms fade delayed by its own offset.
 */
package com.meldelix.wwf3.customtile.ui.inventory.favoritingftue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class CustomTileInventoryFavoritingFTUEDialogView extends BaseDialogView<CustomTileInventoryFavoritingFTUEDialogPresenter, CustomTileInventoryFavoritingFTUEDialogPresenterData, Void> {

    @BindView(R.id.customtile_inventory_favoriting_ftue_header)
    TextView mTitle;

    @BindView(R.id.customtile_inventory_favoriting_ftue_animation)
    LottieAnimationView mAnimation;

    @BindView(R.id.customtile_inventory_favoriting_ftue_description)
    TextView mDescription;

    @BindView(R.id.customtile_inventory_favoriting_ftue_button)
    Button mCloseButton;

    @BindView(R.id.default_tile_image_view_favoriting_ftue)
    ImageView mDefaultTileImageView;

    public CustomTileInventoryFavoritingFTUEDialogView(Activity activity, CustomTileInventoryFavoritingFTUEDialogPresenterData presenterData) {
        super(activity, presenterData);
    }

    public static CustomTileInventoryFavoritingFTUEDialogView create(Activity activity,
            CustomTileInventoryFavoritingFTUEDialogPresenterData presenterData) {
        return new CustomTileInventoryFavoritingFTUEDialogView(activity, presenterData);
    }

    /**
     * Set up the inject graphs.
     */
    @Override
    public void buildObjectGraph() {
        // The module hands back this very view, so the presenter injected here is built around
        // this same dialog instance.
        W3ComponentProvider.get().newCustomTileInventoryFavoritingFTUEDxComponent(
                new CustomTileInventoryFavoritingFTUEDxModule(this)).inject(this);
    }

    @Override
    public void setWindowAttributes() {
        super.setWindowAttributes();
        // A dim amount of 0.9 darkens the content behind heavily; back cancels the dialog, but a
        // tap outside it does not.
        this.getWindow().setDimAmount(0.9f);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.customtile_inventory_favoriting_ftue);
        ButterKnife.bind(this);

        // Offsets stagger the fades: title at 400 ms, tile image and animation together at 800,
        // description at 1200 and button at 1600, so the button finishes fading at 1600 + 400 =
        // 2000 ms.
        fadeInView(mTitle, 400);
        fadeInView(mDefaultTileImageView, 800);
        fadeInView(mAnimation, 800);
        fadeInView(mDescription, 1200);
        fadeInView(mCloseButton, 1600);

        // 2300 ms falls after the last fade ends at 2000 ms; the result is observed on the main
        // thread because playAnimation acts on a view.
        Observable.timer(2300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::playIntroAnimation);
    }

    @OnClick(R.id.customtile_inventory_favoriting_ftue_button)
    void onCloseClicked() {
        this.onBackPressed();
    }

    private void fadeInView(View view, int startOffset) {
        view.setVisibility(View.INVISIBLE);
        W2AnimationUtils.fadeInView(getContext(), view, 400, startOffset);
    }

    private void playIntroAnimation(Long timerVal) {
        mAnimation.playAnimation();
    }
}
