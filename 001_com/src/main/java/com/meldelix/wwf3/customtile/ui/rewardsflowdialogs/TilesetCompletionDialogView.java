/*
 * Runs the celebration dialog shown when a tileset is completed, with a different reveal sequence
 * for RARE tilesets and for every other rarity. onCreate must run first: it sets mRarity and the
 * texts, and loadTileAsset and pulseTileImage both branch on that rarity. The RARE path builds a
 * LottieDrawable whose image assets come from createAssetBitmap, which reads the bitmap stored by
 * loadRareDoober, and chains timers that show the tile, flash the light and fade the controls in.
 * The other path grows and shrinks the grey reveal view, then loads the tile bitmap, plays the
 * grey animation, sparkles and a tile pulse. RxJava timers do the work on the executor scheduler,
 * and UI work is moved back to the main thread.
 */
package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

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
import com.meldelix.wwf3.customtile.domain.TilesetRarity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class TilesetCompletionDialogView extends BaseDialogView<TilesetCompletionDialogPresenter, TilesetCompletionDialogPresenterData, Void> {
    /**
     * Read only by logDooberError as the log tag.
     */
    private static String TAG = TilesetCompletionDialogView.class.getSimpleName();

    @BindView(R.id.customtile_completion_dialog_header)
    TextView mTitle;

    @BindView(R.id.customtile_completion_dialog_subheader)
    TextView mSubTitle;

    @BindView(R.id.customtile_completion_dialog_button)
    Button mCloseButton;

    @BindView(R.id.customtile_completion_dialog_equip_button)
    Button mEquipButton;

    @BindView(R.id.customtile_completion_dialog_tile)
    ImageView mTileImageView;

    @BindView(R.id.customtile_completion_dialog_common_grey_reveal_animation)
    LottieAnimationView mGreyAnimation;

    @BindView(R.id.customtile_completion_dialog_common_sparkles_animation)
    LottieAnimationView mSparklesAnimation;

    @BindView(R.id.customtile_completion_dialog_ending_sparkles_animation)
    LottieAnimationView mSparklesAnimation2;

    @BindView(R.id.customtile_completion_dialog_rare_animation_reveal)
    LottieAnimationView mRareIntroAnimation;

    @BindView(R.id.customtile_completion_dialog_rare_animation_light_flash)
    LottieAnimationView mRareIntroAnimationLightFlash;

    /**
     * Null until loadRareDoober's subscription delivers a bitmap; it is written on the executor
     * scheduler's thread and read whenever Lottie asks createAssetBitmap for an image.
     */
    private Bitmap mDooberBitmap;
    /**
     * Set in onCreate from presenterData; any value other than RARE takes the common reveal in
     * loadTileAsset and skips the extra ending sparkles in pulseTileImage.
     */
    private TilesetRarity mRarity;

    public static TilesetCompletionDialogView create(final Activity activity, final TilesetCompletionDialogPresenterData presenterData) {
        return new TilesetCompletionDialogView(activity, presenterData);
    }

    public TilesetCompletionDialogView(@NonNull final Activity activity, final TilesetCompletionDialogPresenterData presenterData) {
        super(activity, presenterData);
    }

    @OnClick(R.id.customtile_completion_dialog_button)
    void onCloseClicked() {
        onBackPressed();
    }

    @OnClick(R.id.customtile_completion_dialog_equip_button)
    void onEquipClicked() {
        // Hands the tileset id to the presenter before closing, so equipping happens even though
        // the dialog then dismisses just as the close button does.
        presenter.setActiveTileset(presenterData.tilesetId());
        onBackPressed();
    }

    @Override
    public void buildObjectGraph() {
        // Builds the component from a module holding this view and its data, then injects this
        // view's members, which include the presenter that onEquipClicked uses.
        W3ComponentProvider.get().newTilesetCompletionDialogDxComponent(new TilesetCompletionDialogDxModule(this, presenterData)).inject(this);
    }

    @Override
    public void setWindowAttributes() {
        super.setWindowAttributes();

        // Heavy dim behind the dialog; back dismisses it, but a touch outside does not, so users
        // leave through back or one of the two buttons.
        getWindow().setDimAmount(0.9f);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.customtile_completion_dialog);
        ButterKnife.bind(this);

        // Only RARE gets the rare subtitle; every other rarity falls through to the common
        // subtitle.
        mRarity = TilesetRarity.fromId(presenterData.rarity());
        int titleStringRes;
        switch (mRarity) {
            case RARE:
                titleStringRes = R.string.customtile_completion_dialog_subtitle_rare;
                break;
            default:
                titleStringRes = R.string.customtile_completion_dialog_subtitle_common;
                break;
        }

        mSubTitle.setText(titleStringRes);
        final String optionalSpace = presenterData.name() ;
        // The title format string receives the tileset name from presenterData as its single
        // argument.
        final String title = getContext().getResources().getString(R.string.customtile_completion_dialog_title, optionalSpace);
        mTitle.setText(title);
    }

    public TilesetCompletionDialogPresenterData getPresenterData() {
        return presenterData;
    }

    private void showWithFade(final View v, final int delay) {
        // INVISIBLE keeps the view's layout space while hidden, so fading in causes no relayout;
        // the fade lasts 400 ms and starts after the given delay.
        v.setVisibility(View.INVISIBLE);
        W2AnimationUtils.fadeInView(getContext(), v, 400, delay);
    }

    /**
     * The timer tick is ignored; it exists only so the method fits the timer subscription.
     */
    private void startGreyAnimation(final Animation animation, final Long it) {
        mGreyAnimation.setVisibility(View.VISIBLE);
        mGreyAnimation.startAnimation(animation);
    }

    private Observable createAssetObservable(LottieDrawable lottieDrawable) {
        // Lottie calls the delegate for each image asset as it draws the composition, so
        // installing it here makes every image render as the scaled tile bitmap; the returned
        // single-null Observable only signals that setup is done.
        lottieDrawable.setImageAssetDelegate(this::createAssetBitmap);
        return Observable.just(null);
    }

    private void displayRevealWithBitmap(Observable<Void> observable, LottieDrawable lottieDrawable, Bitmap bitmap) {
        mTileImageView.setImageBitmap(bitmap);
        // The setup Observable runs on the executor and its result is observed on the main thread,
        // so the composition load starts on the UI thread.
        observable.observeOn(AndroidSchedulers.mainThread())
                  .subscribeOn(W2Schedulers.executorScheduler())
                  .subscribe(aVoid -> {
                      loadRareRevealComposition(lottieDrawable, aVoid);
                  });
    }

    private void loadRareRevealComposition(LottieDrawable lottieDrawable, Void aVoid) {
        // Loads the rare reveal JSON from app assets asynchronously; playback starts only in the
        // callback, once the composition is ready.
        LottieComposition.Factory.fromAssetFileName(getContext(), "lottie_words3/custom_tiles_rare_completion_reveal.json", composition -> {
            playRareReveal(lottieDrawable, composition);
        });
    }

    private void playRareReveal(LottieDrawable lottieDrawable, LottieComposition composition) {
        // The composition must be set before playAnimation; the image delegate was installed
        // earlier, when the deferred setup Observable was subscribed.
        lottieDrawable.setComposition(composition);
        mRareIntroAnimation.setImageDrawable(lottieDrawable);
        mRareIntroAnimation.setVisibility(View.VISIBLE);
        lottieDrawable.playAnimation();
        // Two separate 3200 ms timers fire together: one shows and pulses the tile, the other
        // starts the light flash, both partway through the reveal.
        Observable.timer(3200L, TimeUnit.MILLISECONDS)
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribeOn(W2Schedulers.executorScheduler())
                  .subscribe(this::showTileAndPulse);

        Observable.timer(3200L, TimeUnit.MILLISECONDS)
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribeOn(W2Schedulers.executorScheduler())
                  .subscribe(this::playLightFlash);
        // The title, subtitle and both buttons fade in only when the whole reveal animation has
        // ended, with no extra delay.
        lottieDrawable.addAnimatorListener(new W2AnimationUtils.SimpleAnimatorListener() {
            @Override
            public final void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);
                // animation complete, show the rest of the dialog elements
                showWithFade(mTitle, 0);
                showWithFade(mSubTitle, 0);
                showWithFade(mCloseButton, 0);
                showWithFade(mEquipButton, 0);
            }
        });
    }

    private void playGreyAnimation() {
        mGreyAnimation.playAnimation();
    }

    final void pulseTileImage() {
        // The size is based on the current layout width; for a width of 200 the tile grows to 300
        // in 100 ms and then shrinks back to 200 in 100 ms.
        final int startSize = mTileImageView.getLayoutParams().width;
        mTileImageView.setVisibility(View.VISIBLE);
        final int largeSize = (int) (startSize * 1.5);
        final Animation animation = new ResizeAnimation(mTileImageView, startSize, largeSize);
        animation.setDuration(100);

        final ResizeAnimation shrinkAnimation = new ResizeAnimation(mTileImageView, largeSize, startSize);
        shrinkAnimation.setDuration(100);
        mTileImageView.startAnimation(animation);
        // The grow listener starts the shrink, which chains the two halves of the pulse.
        animation.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public final void onAnimationEnd(final Animation animation) {
                mTileImageView.startAnimation(shrinkAnimation);
                // For RARE, the ending sparkles are timed to the shrink's 100 ms duration so they
                // begin as the pulse finishes; the common path starts its ending sparkles from the
                // grey animation listener instead.
                if (mRarity == TilesetRarity.RARE) {
                    // play the ending sparkles once the shrink has finished
                    Observable.timer(shrinkAnimation.getDuration(), TimeUnit.MILLISECONDS)
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribeOn(W2Schedulers.executorScheduler())
                              .subscribe(TilesetCompletionDialogView.this::playEndingSparkles);
                }
            }
        });
    }

    private void playEndingSparkles(final Long it) {
        mSparklesAnimation2.setVisibility(View.VISIBLE);
        mSparklesAnimation2.playAnimation();
    }

    private void playLightFlash(final Long it) {
        mRareIntroAnimationLightFlash.setVisibility(View.VISIBLE);
        mRareIntroAnimationLightFlash.playAnimation();
    }

    private void showTileAndPulse(Long l) {
        mTileImageView.setVisibility(View.VISIBLE);
        pulseTileImage();
    }

    private Bitmap createAssetBitmap(LottieImageAsset asset) {
        // A local copy makes the null check and the scaling use the same value even if
        // setDooberBitmap writes the field from another thread in between.
        Bitmap dooberBitmap = mDooberBitmap;
        if (dooberBitmap == null) {
            // Without a tile bitmap yet, Lottie gets a 1x1 placeholder instead of the tile image.
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        // The bitmap is scaled to the size the composition declares for this asset, with filtering
        // off.
        Bitmap scaledDooberBitmap = Bitmap.createScaledBitmap(dooberBitmap, asset.getWidth(), asset.getHeight(), false);
        return scaledDooberBitmap;
    }

    public void loadTileAsset(final Observable<Bitmap> dooberBitmap) {
        switch (mRarity) {
            case RARE:
                // Image assets named in the rare composition are resolved relative to this assets
                // folder.
                LottieDrawable lottieDrawable = new LottieDrawable();
                lottieDrawable.setImagesAssetsFolder("lottie_words3/tileset_rare_completion_dialog");
                // The defer postpones installing the image delegate until displayRevealWithBitmap
                // subscribes, which happens on the executor scheduler.
                Observable<Void> composition = Observable.defer(() -> {
                    return createAssetObservable(lottieDrawable);
                });
                // The tile bitmap is loaded on the executor and delivered on the main thread; if
                // it fails, the error is only logged and the rare reveal never starts.
                dooberBitmap.observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(W2Schedulers.executorScheduler())
                            .subscribe((bitmap) -> {
                                displayRevealWithBitmap(composition, lottieDrawable, bitmap);
                            }, TilesetCompletionDialogView::logDooberError);
                break;
            default:
                // On the common path the title and subtitle fade in after 400 ms, while the grey
                // animation is still to come.
                showWithFade(mTitle, 400);
                showWithFade(mSubTitle, 400);

                mTileImageView.setVisibility(View.INVISIBLE);
                mGreyAnimation.setVisibility(View.INVISIBLE);

                // The grey view is collapsed to 2x2 after its full width is saved; for a width of
                // 200 it grows from 2 to 300 over 300 ms and then shrinks to 200 over 100 ms.
                final int startSize = mGreyAnimation.getLayoutParams().width;
                mGreyAnimation.getLayoutParams().width = 2;
                mGreyAnimation.getLayoutParams().height = 2;

                final int largeSize = (int) (startSize * 1.5);
                final Animation animation = new ResizeAnimation(mGreyAnimation, mGreyAnimation.getLayoutParams().width, largeSize);
                animation.setDuration(300);

                final ResizeAnimation shrinkAnimation = new ResizeAnimation(mGreyAnimation, largeSize, startSize);
                shrinkAnimation.setDuration(100);

                // The end of the grow starts the shrink, so the two resizes run back to back.
                animation.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
                    @Override
                    public final void onAnimationEnd(final Animation animation) {
                        mGreyAnimation.startAnimation(shrinkAnimation);
                    }
                });
                shrinkAnimation.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
                    @Override
                    public final void onAnimationEnd(final Animation animation) {
                        // This subscription has no observeOn, so onDooberLoaded runs off the main
                        // thread, which is why it posts UI work through runOnUiThread; the buttons
                        // fade in at once and do not wait for the bitmap.
                        dooberBitmap.subscribeOn(W2Schedulers.executorScheduler())
                                    .subscribe(this::onDooberLoaded,
                                               TilesetCompletionDialogView::logDooberError);

                        showWithFade(mCloseButton, 0);
                        showWithFade(mEquipButton, 0);
                    }

                    private void onDooberLoaded(final Bitmap bitmap) {
                        final TilesetCompletionDialogView view = TilesetCompletionDialogView.this;
                        Activity activity = view.getActivity();
                        // A null activity means the dialog no longer has a host, so nothing is
                        // shown.
                        if (activity == null) {
                            return;
                        }

                        activity.runOnUiThread(() -> showTileBitmap(bitmap));

                        // The activity is read again before the second UI post, so a host lost in
                        // between is not used.
                        activity = view.getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(() -> view.playGreyAnimation());

                            // When the grey Lottie animation ends, the sparkles start, the ending
                            // sparkles follow after half the sparkles' duration, and the tile
                            // pulses at the same time.
                            view.mGreyAnimation.addAnimatorListener(new W2AnimationUtils.SimpleAnimatorListener() {
                                @Override
                                public final void onAnimationEnd(final Animator animation) {
                                    super.onAnimationEnd(animation);
                                    view.mSparklesAnimation.setVisibility(View.VISIBLE);

                                    view.mSparklesAnimation.playAnimation();
                                    // For sparkles lasting 1000 ms the ending sparkles begin at
                                    // 500 ms, overlapping the first set.
                                    Observable.timer(view.mSparklesAnimation.getDuration() / 2L, TimeUnit.MILLISECONDS)
                                              .observeOn(AndroidSchedulers.mainThread())
                                              .subscribeOn(W2Schedulers.executorScheduler())
                                              .subscribe(view::playEndingSparkles);
                                    view.pulseTileImage();
                                }
                            });
                        }
                    }

                    private void showTileBitmap(final Bitmap bitmap) {
                        mTileImageView.setImageBitmap(bitmap);
                        mTileImageView.setVisibility(View.VISIBLE);
                    }
                });

                final TilesetCompletionDialogView view = this;
                // The grey grow starts 800 ms after loadTileAsset, on the main thread, once the
                // 400 ms text fades are under way.
                Observable.timer(800L, TimeUnit.MILLISECONDS)
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribeOn(W2Schedulers.executorScheduler())
                          .subscribe(it -> {
                              view.startGreyAnimation(animation, it);
                          });
                break;
        }
    }

    public void loadRareDoober(Observable<Bitmap> dooberBitmap) {
        // Clearing the field first makes createAssetBitmap return the placeholder until the new
        // bitmap arrives; setDooberBitmap then runs on the executor thread, since there is no
        // observeOn.
        mDooberBitmap = null;
        dooberBitmap.subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(this::setDooberBitmap,
                               TilesetCompletionDialogView::logDooberError);
    }

    private void setDooberBitmap(final Bitmap bitmap) {
        mDooberBitmap = bitmap;
    }

    private static void logDooberError(final Throwable ignoredException) {
        // A failed tile bitmap is only logged; whichever reveal depends on it simply does not
        // continue.
        Log.w(TAG, "doober was not available: " + ignoredException.getMessage());
    }
}
