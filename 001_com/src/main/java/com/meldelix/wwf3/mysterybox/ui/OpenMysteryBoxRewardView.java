/*
 * A FrameLayout that shows a reward image and a quantity label. Each constructor inflates a layout
 * into the view itself and binds both child views with ButterKnife, and the setters rely on that
 * binding.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf3.R;

public class OpenMysteryBoxRewardView extends FrameLayout {
    @BindView(R.id.reward_image)
    ImageView mRewardImage;

    @BindView(R.id.quantity_text)
    TextView mQuantityText;

    public OpenMysteryBoxRewardView(@NonNull Context context) {
        super(context);
        inflateLayout(context, R.layout.open_mystery_box_reward_view);
    }

    public OpenMysteryBoxRewardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context, R.layout.open_mystery_box_reward_view);
    }

    /**
     * Package-private so that a subclass can substitute its layout; it is called from the
     * constructors, so an override runs before the subclass's own field initializers.
     */
    void inflateLayout(Context context, int layoutId) {
        // Let the reward image draw outside the view bounds
        setClipToPadding(false);
        setClipChildren(false);
        LayoutInflater.from(context)
                .inflate(layoutId, this);
        ButterKnife.bind(this);
    }

    public void setRewardImage(@DrawableRes int rewardImageRes) {
        mRewardImage.setImageResource(rewardImageRes);
    }

    public void setRewardImage(Bitmap bitmap) {
        mRewardImage.setImageBitmap(bitmap);
    }

    public void setQuantityText(int quantity) {
        // Formats the quantity into the mystery_box_reward_quantity string; for example, 3 is
        // passed as the format argument.
        mQuantityText.setText(getContext().getString(R.string.mystery_box_reward_quantity, quantity));
    }

    public ImageView getImageView() {
        return mRewardImage;
    }
}
