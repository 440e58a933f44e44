/*
 * Shows a level-up dialog that runs a chain of Lottie animations. First a level-up banner plays,
 * then a book opens with looping sparkles, then the reward, quote and buttons fade in, and the
 * "great" button plays a book-closing animation that ends in the back-press path. buildObjectGraph
 * injects the presenter and services, then onCreate binds the views and starts loading the user's
 * profile picture into coverBitmap for the banner's image delegate. String and drawable resource
 * names are all derived from the presenter's new level. The animation-end callbacks and the
 * delayed steps up to showBookDetails return early once the dialog is no longer showing.
 */
package com.meldelix.wwf3.achievements.ui;

import android.animation.Animator;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieImageAsset;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.achievements.data.AchievementLevelupDialogPresenterData;

import javax.inject.Inject;

/**
 * The presenter supplies newLevel, levelXpGoal and the pill colours, and presenterData carries the
 * level data given to create.
 */
public class AchievementLevelupDialogView extends BaseDialogView<AchievementLevelupDialogPresenter, AchievementLevelupDialogPresenterData, Void> {

    private static final String LOG_TAG = "AchievementLevelupDialogView";

    @BindView(R.id.layout_level_up_dialog)
    ViewGroup mDialogLayout;

    @BindView(R.id.banner_levelup)
    ViewGroup mTitleContainer;

    @BindView(R.id.level_up_text)
    TextView mLevelUpTitle;

    @BindView(R.id.book_title_container)
    ViewGroup mBookTitleContainer;

    @BindView(R.id.book_title_textview)
    TextView mBookTitle;

    @BindView(R.id.achievement_level_up_book_level)
    TextView mBookLevel;

    @BindView(R.id.sparkle_view)
    LottieAnimationView mSparkleView;

    @BindView(R.id.book_quote)
    TextView mBookQuote;

    @BindView(R.id.animation_container)
    ViewGroup mAnimationContainer;

    @BindView(R.id.level_up_great_button)
    TextView mGreatButton;

    @BindView(R.id.achievement_list_button)
    TextView mAchievementListButton;

    @BindView(R.id.achievement_level_up_reward_container)
    ViewGroup mRewardContainer;

    @BindView(R.id.achievement_level_up_reward_page_amount)
    TextView mRewardPageAmount;

    @BindView(R.id.levelup_animation)
    LottieAnimationView mLevelupAnimation;

    @BindView(R.id.book_open_animation)
    LottieAnimationView mBookOpenAnimation;

    @Inject
    ExceptionLogger exceptionLogger;

    @Inject
    ImageLoaderManager imageLoaderManager;

    @Inject
    Words2UserCenter userCenter;

    /**
     * Stays null until the profile picture finishes loading, or for good if the user lookup fails;
     * resolveImageAsset then returns null for the cover asset.
     */
    Bitmap coverBitmap;

    /**
     * Static factory that only forwards to the constructor.
     */
    public static AchievementLevelupDialogView create(Activity activity, AchievementLevelupDialogPresenterData data) {
        return new AchievementLevelupDialogView(activity, data);
    }

    public AchievementLevelupDialogView(Activity activity, AchievementLevelupDialogPresenterData data) {
        super(activity, data);
    }

    @Override
    public void buildObjectGraph() {
        // Builds the subcomponent from a module holding this view and presenterData, then fills
        // the presenter, lifecycle and service fields through the members injector.
        W3ComponentProvider.get().newAchievementLevelupDxComponent(new AchievementLevelupDxModule(this, presenterData)).inject(this);
    }

    @Override
    public void setWindowAttributes() {
        super.setWindowAttributes();
        // Dims the screen behind the dialog heavily, and lets both back and an outside touch
        // cancel it.
        getWindow().setDimAmount(0.9f);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.achievement_level_up_dialog);
        // Must follow setContentView, because binding looks the ids up in the window's decor view
        // and requires every one of them to exist.
        ButterKnife.bind(this);

        // Compact top margins go on the title banner and the animation container; each one is
        // skipped when the helper returns null layout params.
        if (UIUtils.isDeviceMediumOrLess()) {
            // Use smaller top margins on medium and smaller devices.
            ViewGroup.MarginLayoutParams titleLayoutParams = UIUtils.getMarginLayoutParams(mTitleContainer);
            if (titleLayoutParams != null) {
                titleLayoutParams.setMargins(0, Words2UXMetrics.compactTitleTopMargin, 0, 0);
                mTitleContainer.setLayoutParams(titleLayoutParams);
            }

            ViewGroup.MarginLayoutParams animationLayoutParams = UIUtils.getMarginLayoutParams(mAnimationContainer);
            if (animationLayoutParams != null) {
                animationLayoutParams.setMargins(0, Words2UXMetrics.compactAnimationTopMargin, 0, 0);
                mAnimationContainer.setLayoutParams(animationLayoutParams);
            }
        }

        // The load is asynchronous and its callback only stores the bitmap, so the cover appears
        // only if it arrives before Lottie asks for img_2.png. A missing user is logged and leaves
        // coverBitmap null.
        try {
            String imageUrl = userCenter.getUser().getProfilePictureURL();
            imageLoaderManager.loadImageFromURL(imageUrl, new W2ImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    coverBitmap = loadedImage;
                }
            });
        } catch (UserNotFoundException e) {
            exceptionLogger.caughtException(LOG_TAG, e);
        }
    }

    /**
     * Fills the title, quote and reward text from presenter values; it relies on the views already
     * being bound.
     */
    final void populateContent() {
        setBookTitle();
        setBookQuote();
        setRewardPageAmount();
    }

    /**
     * Everything that fades in later is hidden first, and the level pill is coloured and labelled.
     * The banner animation then starts after a 500 ms pause, and its end listener chains the
     * book-open animation, the sparkles and the fade-ins.
     */
    public void playBookLevelupAnimation() {

        mRewardContainer.setVisibility(View.INVISIBLE);
        mAchievementListButton.setVisibility(View.INVISIBLE);
        mGreatButton.setVisibility(View.INVISIBLE);
        mBookQuote.setVisibility(View.INVISIBLE);

        // The tint and the font colour both come from colour resource ids the presenter picks.
        mBookLevel.setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(presenter.getPillColor())));
        mBookLevel.setTextColor(ContextCompat.getColor(getContext(), presenter.getPillFontColor()));
        mBookTitleContainer.setVisibility(View.INVISIBLE);
        // For example, newLevel 5 shows "5" in the pill.
        mBookLevel.setText(Long.toString(presenter.newLevel));

        Animator.AnimatorListener onLevelUpAnimationEnd = new W2AnimationUtils.SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                // Returns when the dialog was dismissed while the banner played, so no further
                // animations start.
                if (!isShowing()) {
                    return;
                }

                mLevelupAnimation.setVisibility(View.GONE);
                mBookOpenAnimation.setVisibility(View.VISIBLE);

                // resolve image assets
                mBookOpenAnimation.setImageAssetsFolder("lottie_words3/book_images");
                // Book frames are resolved per level through resolveBookAsset instead of fixed
                // files.
                mBookOpenAnimation.setImageAssetDelegate(asset -> {
                    return resolveBookAsset(asset);
                });

                // set and play book open animation
                mBookOpenAnimation.setAnimation("lottie_words3/anim_book_open_android.json");
                // This listener removes itself when it fires, so it does not run again when the
                // same view later plays the close composition with its own listener.
                mBookOpenAnimation.addAnimatorListener(new W2AnimationUtils.SimpleAnimatorListener() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        if (!isShowing()) {
                            return;
                        }

                        // fade in
                        mBookTitleContainer.setVisibility(View.VISIBLE);
                        // The title fades in at once, the level pill 500 ms later and the reward
                        // panel at once; showBookDetails follows 2000 ms later.
                        W2AnimationUtils.fadeInView(getContext(), mBookTitleContainer, 500, 0);
                        W2AnimationUtils.fadeInView(getContext(), mBookLevel, 500, 500);

                        mRewardContainer.setVisibility(View.VISIBLE);
                        W2AnimationUtils.fadeInView(getContext(), mRewardContainer, 500, 0);

                        UIUtils.runOnUIThreadDelayed(() -> {
                            showBookDetails();
                        }, 2000);

                        mBookOpenAnimation.removeAnimatorListener(this);
                    }
                });
                mBookOpenAnimation.playAnimation();

                // set and play sparkle animation
                mSparkleView.setVisibility(View.VISIBLE);
                mSparkleView.setAnimation("lottie_words3/vfx_book_open.json");
                // Loops until onGreatClicked hides the sparkle view.
                mSparkleView.loop(true);
                mSparkleView.playAnimation();
            }
        };

        // Short pause before the level-up animation starts.
        UIUtils.runOnUIThreadDelayed(() -> {
            playLevelupAnimation(onLevelUpAnimationEnd);
        }, 500);
    }

    /**
     * Fades the reward panel out and sets it GONE at the end so it stops taking layout space. The
     * quote then fades in after 500 ms and both buttons after 3000 ms, though the buttons are made
     * VISIBLE straight away.
     */
    private void showBookDetails() {
        if (!this.isShowing()) {
            return;
        }
        W2AnimationUtils.fadeOutView(this.getContext(), mRewardContainer, 500, 0, new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                mRewardContainer.setVisibility(View.GONE);
            }
        });
        mBookQuote.setVisibility(View.VISIBLE);
        W2AnimationUtils.fadeInView(this.getContext(), mBookQuote, 500, 500);
        mGreatButton.setVisibility(View.VISIBLE);
        mAchievementListButton.setVisibility(View.VISIBLE);
        W2AnimationUtils.fadeInView(this.getContext(), mGreatButton, 500, 3000);
        W2AnimationUtils.fadeInView(this.getContext(), mAchievementListButton, 500, 3000);
    }

    private void setBookTitle() {
        // The resource name comes from the level, so level 3 reads achievement_book_title_3.
        int index = UIUtils.getStringResourceId("achievement_book_title_" + presenter.newLevel);
        mBookTitle.setText(getContext().getString(index));
        // Waits 50 ms so the text has been laid out and getLineCount reflects the real wrapping.
        mBookTitle.postDelayed(this::fitBookTitleText, 50);
    }

    private void fitBookTitleText() {
        // Shrink the title text when it wraps onto more than one line.
        if (mBookTitle != null && mBookTitle.getLineCount() > 1) {
            mBookTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Words2UXMetrics.bookTitleMultilineTextSize);
        }
    }

    private void setBookQuote() {
        long level = presenter.newLevel;
        String authorName = getAuthorName(level);
        int quoteResId = UIUtils.getStringResourceId("achievement_book_excerpt_" + level);
        // The excerpt string is a format that takes the author name, so level 4 uses
        // achievement_book_excerpt_4 filled with achievement_book_author_4.
        mBookQuote.setText(getContext().getString(quoteResId, authorName));
    }

    private String getAuthorName(long authorIndex) {
        int index = UIUtils.getStringResourceId("achievement_book_author_" + authorIndex);
        return getContext().getString(index);
    }

    private void setRewardPageAmount() {
        // The reward amount is formatted from the presenter's levelXpGoal.
        mRewardPageAmount.setText(getContext().getString(R.string.achievement_level_up_page_amount, presenter.levelXpGoal));
    }

    private void loadBookCloseAnimation() {
        // The close composition loads asynchronously from assets, and playback starts only in the
        // callback.
        LottieComposition.Factory.fromAssetFileName(getContext(),
                "lottie_words3/anim_book_close_android.json",
                (lottieComposition) -> playBookCloseAnimation(lottieComposition));
    }

    private void playBookCloseAnimation(LottieComposition lottieComposition) {
        // When the close animation ends, the dialog goes through onBackPressed, so the presenter
        // hears about it the same way as for the back key.
        mBookOpenAnimation.addAnimatorListener(new W2AnimationUtils.SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onBackPressed();
            }
        });
        // Reuses the book view and swaps its composition, so the close starts from where the open
        // animation left the layout.
        mBookOpenAnimation.setComposition(lottieComposition);
        mBookOpenAnimation.playAnimation();
    }

    @Override
    public void onBackPressed() {
        // The presenter is told before the base back handling runs.
        presenter.onBackButtonPressed();
        super.onBackPressed();
    }

    @OnClick(R.id.achievement_list_button)
    void onClickAchievementListButton() {
        presenter.onClickAchievementListButton();
    }

    @OnClick(R.id.level_up_great_button)
    void onGreatClicked() {
        // Ignores clicks once the dialog is no longer showing.
        if (!this.isShowing()) {
            return;
        }
        // hide sparkle view, book title, book quote, buttons
        mSparkleView.setVisibility(View.INVISIBLE);
        W2AnimationUtils.fadeOutView(getContext(), mBookTitleContainer, 500, 0);
        W2AnimationUtils.fadeOutView(getContext(), mBookQuote, 500, 0);
        W2AnimationUtils.fadeOutView(getContext(), mGreatButton, 500, 0);
        W2AnimationUtils.fadeOutView(getContext(), mAchievementListButton, 500, 0);

        //  play close animation
        UIUtils.runOnUIThreadDelayed(() -> {
            loadBookCloseAnimation();
        }, 500);
    }

    /**
     * Maps the banner animation's three image names to bitmaps sized to the asset. For newLevel 4,
     * img_1.png becomes level_book_open_3, img_0.png becomes level_book_close_4, and img_2.png
     * becomes the circular profile picture. Any other name gets null.
     */
    private Bitmap resolveImageAsset(LottieImageAsset asset) {
        int width = asset.getWidth();
        int height = asset.getHeight();
        long newLevel = presenter.newLevel;
        long oldLevel = presenter.newLevel - 1;

        switch (asset.getFileName()) {
            case "img_2.png":
                if (coverBitmap != null) {
                    // Scales the picture to the asset's exact width and height without filtering,
                    // then crops it to a circle.
                    return UIUtils.getCircularBitmap(Bitmap.createScaledBitmap(coverBitmap, width, height, false));
                }
                return null;
            case "img_1.png":
                String levelBookOpenName = "level_book_open_" + oldLevel;
                int levelBookOpenResId = UIUtils.getDrawableResourceId(getContext(), levelBookOpenName);
                return UIUtils.getBitmapFromResource(getContext().getResources(), levelBookOpenResId, width, height);
            case "img_0.png":
                String bookCloseName = "level_book_close_" + newLevel;
                int bookCloseResId = UIUtils.getDrawableResourceId(getContext(), bookCloseName);
                return UIUtils.getBitmapFromResource(getContext().getResources(), bookCloseResId, width, height);
            default:
                return null;
        }
    }

    /**
     * LevelUpBookAnimationAsset turns the Lottie file name into a per-level resource name; names
     * it does not know return null.
     */
    private Bitmap resolveBookAsset(LottieImageAsset asset) {
        int width = asset.getWidth();
        int height = asset.getHeight();
        long newLevel = presenter.newLevel;

        final LevelUpBookAnimationAsset levelUpBookAsset = LevelUpBookAnimationAsset.fromLottieKey(asset.getFileName());
        if (levelUpBookAsset == null) {
            return null;
        }

        return UIUtils.getBitmapFromName(levelUpBookAsset.getResourceName(newLevel), width, height);
    }

    /**
     * The "level up" title fades in over 200 ms and fades out over 600 ms after a 500 ms delay.
     * The end listener is attached before playback so it cannot miss the end.
     */
    private void playLevelupAnimation(Animator.AnimatorListener animatorListener) {
        if (!isShowing()) {
            return;
        }
        mLevelUpTitle.setVisibility(View.VISIBLE);
        W2AnimationUtils.fadeInView(getContext(), mLevelUpTitle, 200, 0);
        W2AnimationUtils.fadeOutView(getContext(), mLevelUpTitle, 600, 500);

        mLevelupAnimation.addAnimatorListener(animatorListener);
        mLevelupAnimation.setImageAssetsFolder("lottie_words3/images");
        mLevelupAnimation.setImageAssetDelegate(asset -> {
            return resolveImageAsset(asset);
        });
        // The direction follows presenterData's level parity: level 4 plays the left variant and
        // level 5 the right one.
        if (presenterData.newLevel() % 2 == 0) {
            mLevelupAnimation.setAnimation("lottie_words3/level_up_left_android.json");
        } else {
            mLevelupAnimation.setAnimation("lottie_words3/level_up_right_android.json");
        }
        mLevelupAnimation.playAnimation();
    }
}
