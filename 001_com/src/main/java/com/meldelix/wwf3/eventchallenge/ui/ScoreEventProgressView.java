/*
 * A compound LinearLayout for an event progress card with a title, a background image, an icon
 * image and a progress bar. All three constructors route through initView, which inflates the
 * card's layout into this view and binds the four view fields. Callers then fill the card through
 * the setters. Progress data can either be replaced at once or animated toward, and both paths
 * delegate to the embedded W3SoloSeriesProgressBarView.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProgressBarView;

public class ScoreEventProgressView extends LinearLayout {

    @BindView(R.id.score_event_progress_title)
    TextView mEventTitleView;
    @BindView(R.id.score_event_progress_bar)
    W3SoloSeriesProgressBarView mProgressBarView;
    @BindView(R.id.score_event_progress_background)
    ImageView mBackground;
    @BindView(R.id.score_event_progress_doober_image)
    ImageView mIconImage;

    public ScoreEventProgressView(Context context) {
        super(context);
        initView(context);
    }

    public ScoreEventProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ScoreEventProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with attachToRoot true adds the layout's children directly under this
     * LinearLayout. Binding is skipped in the layout editor preview, so the view fields stay null
     * there.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.score_event_progress_view, this, true);

        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
    }

    /**
     * Replaces the bar's data immediately, with no transition.
     */
    public void setProgressData(final W3EventProgressBarViewData data) {
        mProgressBarView.updateData(data);
    }

    /**
     * animationDuration is passed through unchanged to the bar's animated update, in whatever unit
     * that view uses.
     */
    public void updateProgressData(final W3EventProgressBarViewData data, final float animationDuration) {
        mProgressBarView.updateDataWithAnimation(data, animationDuration);
    }

    public void setIconImage(Bitmap bitmap) {
        mIconImage.setImageBitmap(bitmap);
    }

    /**
     * Returns the icon view itself, so callers can load into it or change it beyond setting a
     * bitmap.
     */
    public ImageView getIconImage() {
        return mIconImage;
    }

    public void setBackground(Bitmap bitmap) {
        mBackground.setImageBitmap(bitmap);
    }

    public void setTitle(String title) {
        mEventTitleView.setText(title);
    }
}
