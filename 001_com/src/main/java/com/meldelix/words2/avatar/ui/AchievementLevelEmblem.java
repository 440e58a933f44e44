/*
 * A custom LinearLayout that shows an achievement level number over a level-specific image, inside
 * a background chosen by the level's genre. Each constructor runs initView, so the three child
 * views are bound before setupEmblem or setTextColor can touch them. setupEmblem gets a size tier
 * from AchievementLevelEmblemSize using the avatar width. That tier supplies the drawable name
 * prefix, the container size and margins, the image size and margin, and the text margins and
 * size, which are all applied as pixel LayoutParams.
 */
package com.meldelix.words2.avatar.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.achievements.domain.AchievementGenre;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class AchievementLevelEmblem extends LinearLayout {
    @BindView(R.id.avatarview_level_emblem_container)
    LinearLayout mLevelEmblemContainer;
    @BindView(R.id.avatarview_level_emblem_image)
    ImageView mLevelEmblemImage;
    @BindView(R.id.avatarview_level_emblem_number)
    TextView mLevelEmblemNumber;

    public AchievementLevelEmblem(Context context) {
        super(context);
        initView(context);
    }

    public AchievementLevelEmblem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AchievementLevelEmblem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates with attachToRoot true so the layout's views become children of this view.
     * ButterKnife.bind must come after inflation, because each required-view lookup fails if its
     * id is not yet in the hierarchy.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.achievements_level_emblem, this, true);
        ButterKnife.bind(this);
    }

    /**
     * width selects the size tier, and level is both the displayed number and the suffix of the
     * drawable name. For example, level 7 with the LARGE tier looks up
     * "icon_level_emblem_large_7".
     */
    public void setupEmblem(int width, long level) {
        AchievementGenre genre = AchievementGenre.fromLevel(level);

        mLevelEmblemNumber.setText(String.valueOf(level));

        AchievementLevelEmblemSize levelEmblemSize = AchievementLevelEmblemSize.getAchievementLevelSizeForAvatarWidth(width);
        String imageName = levelEmblemSize.mEmblemPrefix + level;
        int imageResource = UIUtils.getDrawableResourceId(getContext(), imageName);
        // A zero id is treated as no matching drawable, and the image then keeps whatever drawable
        // it had before.
        if (imageResource != 0) {
            mLevelEmblemImage.setImageDrawable(getContext().getDrawable(imageResource));
        }

        mLevelEmblemContainer.setBackground(genre.getBackgroundDrawable());

        // Fresh LayoutParams replace the container's inflated ones, so any margin not set here,
        // such as the right margin, goes back to zero on every call.
        LinearLayout.LayoutParams levelEmblemLayoutParams = new LinearLayout.LayoutParams(levelEmblemSize.mEmblemWidth, levelEmblemSize.mEmblemHeight);
        levelEmblemLayoutParams.topMargin = levelEmblemSize.mEmblemTopMargin;
        levelEmblemLayoutParams.bottomMargin = levelEmblemSize.mEmblemBottomMargin;
        levelEmblemLayoutParams.leftMargin = levelEmblemSize.mEmblemLeftMargin;
        mLevelEmblemContainer.setLayoutParams(levelEmblemLayoutParams);

        // Size and place the emblem image
        LinearLayout.LayoutParams levelEmblemImageLayoutParams = new LinearLayout.LayoutParams(levelEmblemSize.mImageSize, levelEmblemSize.mImageSize);
        levelEmblemImageLayoutParams.leftMargin = levelEmblemSize.mImageMargin;
        // Uses integer division, so an image margin of 10 gives 10/3 - 2 = 1. Any margin under 6
        // gives a negative value, for example 5/3 - 2 = -1.
        levelEmblemImageLayoutParams.bottomMargin = (levelEmblemSize.mImageMargin / 3) - 2;
        levelEmblemImageLayoutParams.gravity = Gravity.BOTTOM;
        mLevelEmblemImage.setLayoutParams(levelEmblemImageLayoutParams);

        // Unlike the container and the image, the text keeps its inflated LayoutParams and only
        // two margins are overwritten. The cast relies on the text's parent being a LinearLayout.
        LinearLayout.LayoutParams levelTextParams = (LinearLayout.LayoutParams)mLevelEmblemNumber.getLayoutParams();
        levelTextParams.rightMargin = levelEmblemSize.mLevelTextRightMargin;
        levelTextParams.bottomMargin = levelEmblemSize.mLevelTextBottomMargin;
        mLevelEmblemNumber.setLayoutParams(levelTextParams);
        // The unit is pixels, so mLevelTextSize is applied as raw pixels and not
        // as sp.
        mLevelEmblemNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, levelEmblemSize.mLevelTextSize);
    }

    /**
     * Expects a color resource id, not an ARGB value, and resolves it through the view's context.
     */
    public void setTextColor(@ColorRes int colorRes) {
        mLevelEmblemNumber.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
