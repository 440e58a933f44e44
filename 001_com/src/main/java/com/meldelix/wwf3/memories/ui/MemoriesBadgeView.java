/*
 * A frame layout that inflates the badge layout into itself and shows a memory statistic and its
 * title. Outside the layout editor it binds its two text views and, in a posted task, sizes itself
 * from the width in its layout params. The height is 64% of that width, the number text is 30% of
 * the height and the title text is 12%.
 */
package com.meldelix.wwf3.memories.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.memories.data.MemoryType;

/**
 * Class handles drawing a Badge view showing a memory stat and its title
 */

public class MemoriesBadgeView extends FrameLayout {
    @BindView(R.id.stat_number)
    TextView mStatNumber;

    @BindView(R.id.stat_title)
    TextView mStatTitle;

    public MemoriesBadgeView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MemoriesBadgeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.memories_badge_view, this);
        // In the layout editor only the inflated layout is shown; binding and resizing happen only
        // outside edit mode.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
            this.post(() -> {
                adjustHeight();
            });
        }
    }

    private void adjustHeight() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();

        int width = layoutParams.width;
        // Uses the width from the layout params, not the measured width. For example, a width of
        // 500 px gives a height of 320 px, a number size of about 96 px and a title size of about
        // 38.4 px. The cast truncates toward zero.
        int height = (int) (width * 0.64f);
        layoutParams.height = height;
        this.setLayoutParams(layoutParams);
        mStatNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, (height * 0.3f));
        mStatTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (height * 0.12f));
    }

    public void updateStat(String stat) {
        mStatNumber.setText(stat);
    }

    public void updateStatTitle(MemoryType type) {
        mStatTitle.setText(type.getBadgeCopyTextResource());
    }
}
