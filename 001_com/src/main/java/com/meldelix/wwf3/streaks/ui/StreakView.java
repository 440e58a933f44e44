/*
 * Shows one streak badge, made of a container, an image and a length number inflated from the
 * streak layout, and holds an injected analytics helper. After construction the caller must call
 * init with StreakData and a StreakViewContext. init hides the view for null data or when the data
 * says not to show. Otherwise it sets the length text and picks the background, text colour and
 * font by whether the streak is expiring soon. Every touch is intercepted and reported to
 * StreaksTaxonomyHelper as a streak click tagged with the view context, except in the info dialog
 * context.
 */
package com.meldelix.wwf3.streaks.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf3.common.typeface.TypefaceCache;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.streaks.domain.StreakData;
import com.meldelix.wwf3.streaks.domain.StreaksTaxonomyHelper;

import javax.inject.Inject;

public class StreakView extends FrameLayout {
    @Inject StreaksTaxonomyHelper taxonomyHelper;

    @BindView(R.id.streak_container) View mContainer;
    @BindView(R.id.streak_image) ImageView mStreakImage;
    @BindView(R.id.streak_length) TextView mStreakLength;

    private StreakData streakData;
    private StreakViewContext viewContext;

    public StreakView(@NonNull final Context context) {
        super(context);
        initView(context);
    }

    public StreakView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Order matters here: the layout must be inflated into this view before ButterKnife looks up
     * the three bound children. Injection then fills taxonomyHelper, which the touch handler
     * relies on.
     */
    private void initView(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.streak, this);
        ButterKnife.bind(this);
        W3ComponentProvider.get().inject(this);
    }

    public void init(final StreakData streakData, StreakViewContext viewContext) {
        // Null data hides the view and returns early, leaving streakData and viewContext from any
        // earlier init unchanged.
        if (streakData == null) {
            this.setVisibility(GONE);
            return;
        }

        this.streakData = streakData;
        this.viewContext = viewContext;

        // When shouldShow is false the view is hidden, but the text and styling below are still
        // applied.
        this.setVisibility(streakData.shouldShow() ? VISIBLE : GONE);
        this.mStreakLength.setText(Long.toString(this.streakData.length()));
        // expiringSoon chooses between two styles: the expiring background, the expiring colour
        // and the -500 font file, or the normal background, the normal colour and the -300 font
        // file.
        this.mContainer.setBackground(getContext().getDrawable(streakData.expiringSoon() ? R.drawable.streak_background_expiring : R.drawable.streak_background_normal));
        this.mStreakLength.setTextColor(getResources().getColor(streakData.expiringSoon() ? R.color.streaks_number_text_expiring : R.color.streaks_number_text_normal));
        this.mStreakLength.setTypeface(TypefaceCache.get(getContext(), streakData.expiringSoon() ? "fonts/MuseoSansRounded-500.otf" : "fonts/MuseoSansRounded-300.otf"));
    }

    /**
     * Returning true claims every touch for this view, so children never get it. A touch before
     * init with real data is not reported.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The INFO_DIALOG context is left out, so badges shown in the info dialog send no click
        // event.
        if (this.streakData != null && this.viewContext != StreakViewContext.INFO_DIALOG) {
            this.taxonomyHelper.trackStreakClick(this.streakData.opponentId(), this.viewContext, this.streakData.expiringSoon(), this.streakData.length());
        }
        return true;
    }
}
