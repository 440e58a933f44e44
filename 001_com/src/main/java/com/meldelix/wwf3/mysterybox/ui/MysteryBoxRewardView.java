/*
 * A reward tile that inflates its own layout, pops its icon in by scaling, then plays a looping
 * sparkle and fades in the reward text. Callers set the image and text first, call startAnimations
 * to run the sequence, and call destroy to stop the sparkle. Getters expose the image view's
 * position, size and drawable, and the last quantity set.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.wwf3.R;

import java.util.Random;

public class MysteryBoxRewardView extends FrameLayout {
    private static float scaleFactor = 1.1f;
    private static long scaleUpDuration = 150;
    private static long scaleDownDuration = 300;

    /**
     * One of these two sparkle files is chosen at random for each view when it is created.
     */
    private static final String[] animationPaths = new String[] {
            "lottie_words3/reward_vfx_01.json",
            "lottie_words3/reward_vfx_02.json"
    };

    @BindView(R.id.reward_image)
    ImageView mRewardView;

    @BindView(R.id.reward_sparkle)
    LottieAnimationView mSparkleView;

    @BindView(R.id.reward_text)
    TextView mRewardText;

    private Random random;
    /**
     * Last quantity passed to setText; stays 0 until then.
     */
    private int quantity = 0;

    public MysteryBoxRewardView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MysteryBoxRewardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors run this; the layout must be inflated into this view before
     * ButterKnife.bind, since binding looks up the ids among the inflated children.
     */
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.mystery_box_reward_view, this);

        ButterKnife.bind(this);

        random = new Random();

        setRandomSparkleAnimation();
    }

    private void setRandomSparkleAnimation() {
        // nextInt with the array length gives 0 or 1, so either file is equally likely.
        int animIndex = random.nextInt(animationPaths.length);
        String animFile = animationPaths[animIndex];

        // Looping is set here, but playback only starts when the pop animation ends.
        mSparkleView.loop(true);
        mSparkleView.setAnimation(animFile);
    }

    public void startAnimations() {
        mRewardView.setVisibility(View.VISIBLE);

        ScaleAnimation scaleUpAnimation = getScaleUpAnimation();
        ScaleAnimation scaleDownAnimation = getScaleDownAnimation();

        // false lets each scale keep its own linear interpolator; the down scale is offset by
        // scaleUpDuration, so the icon grows from 0 to 1.1 over 0 to 150 ms and settles from 1.1
        // to 1 over 150 to 450 ms.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleUpAnimation);
        scaleDownAnimation.setStartOffset(scaleUpDuration);
        animationSet.addAnimation(scaleDownAnimation);
        // The sparkle and text start only after both scales finish, about 450 ms after the call.
        animationSet.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                mSparkleView.playAnimation();
                mRewardText.setVisibility(View.VISIBLE);
                W2AnimationUtils.fadeInView(getContext(), mRewardText, 200, 0);
            }
        });

        mRewardView.startAnimation(animationSet);
    }

    private ScaleAnimation getScaleUpAnimation() {
        ScaleAnimation scaleUpAnimation = new ScaleAnimation(0, scaleFactor, 0, scaleFactor, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_PARENT, .5f);
        scaleUpAnimation.setDuration(scaleUpDuration);
        scaleUpAnimation.setInterpolator(new LinearInterpolator());
        return scaleUpAnimation;
    }

    private ScaleAnimation getScaleDownAnimation() {
        ScaleAnimation scaleDownAnimation = new ScaleAnimation(scaleFactor, 1, scaleFactor, 1, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        scaleDownAnimation.setDuration(scaleDownDuration);
        scaleDownAnimation.setInterpolator(new LinearInterpolator());
        return scaleDownAnimation;
    }

    /**
     * A non-null displayName wins and is shown as quantity then name, e.g. 3 and "Coins" give "3
     * Coins"; otherwise formatterRes is formatted with quantity, so it needs a single integer
     * placeholder.
     */
    public void setText(int quantity, @StringRes int formatterRes, String displayName) {
        this.quantity = quantity;
        if (displayName != null) {
            mRewardText.setText(String.format("%d %s", quantity, displayName));
        } else {
            mRewardText.setText(getResources().getString(formatterRes, quantity));
        }
    }

    public void setImage(@DrawableRes int resId) {
        mRewardView.setImageResource(resId);
    }

    public void setImage(Bitmap bitmap) {
        mRewardView.setImageBitmap(bitmap);
    }

    public Drawable getImageDrawable() {
        return mRewardView.getDrawable();
    }

    /**
     * X and Y are relative to the image's parent; width and height are 0 until the image has been
     * laid out.
     */
    public float getIconX() {
        return mRewardView.getX();
    }

    public float getIconY() {
        return mRewardView.getY();
    }

    public float getIconWidth() {
        return mRewardView.getWidth();
    }

    public float getIconHeight() {
        return mRewardView.getHeight();
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Cancels the sparkle and drops the reference; the null check makes a second call do nothing.
     */
    public void destroy() {
        if (mSparkleView != null) {
            mSparkleView.cancelAnimation();
            mSparkleView = null;
        }
    }
}
