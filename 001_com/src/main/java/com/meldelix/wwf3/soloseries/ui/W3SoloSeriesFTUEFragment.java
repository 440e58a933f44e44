/*
 * Shows an introduction screen that fades and scales six views in one after another, then closes
 * when its close area is tapped. onCreateView builds the injection graph, which supplies the
 * presenter, then inflates and binds the layout and picks texts and images from movesLimit, which
 * the presenter's constructor sets through setMovesLimit. The presenter then calls
 * startSoloProgressionFtue, which runs a chain of animations in which the end of each starts the
 * next. A tap on the close area navigates back and reports the tap to the presenter.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.animation.Animator;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

public class W3SoloSeriesFTUEFragment extends MvpFragment<W3SoloSeriesFTUEPresenter> implements W3SoloSeriesFTUEView {

    @BindView(R.id.solo_progression_ftue_text_introducing)
    TextView mFtueTextIntroduction;

    @BindView(R.id.solo_progression_ftue_text_solo_series_name)
    TextView mFtueTextSeriesName;

    @BindView(R.id.solo_progression_ftue_text_now)
    TextView mFtueTextNow;

    @BindView(R.id.solo_progression_ftue_image_bg)
    ImageView mFtueImageBackground;

    @BindView(R.id.solo_progression_ftue_image_fg)
    ImageView mFtueImageForeground;

    @BindView(R.id.solo_progression_ftue_text_x_moves_fg)
    TextView mFtueImageXMoves;

    @BindView(R.id.solo_progression_ftue_text_moves_fg)
    TextView mFtueImageMoves;

    @BindView(R.id.solo_progression_ftue_layout_fg)
    ViewGroup mFtueLayoutForeground;

    @BindView(R.id.solo_progression_ftue_layout_close)
    View mFtueLayoutClose;

    /**
     * Only while ftueActive is true does the end of one animation start the next one. A movesLimit
     * of zero or less selects the layout without a move count.
     */
    private boolean ftueActive = false;
    private int movesLimit = 0;
    /**
     * Parallel arrays: entry i of scales is the final scale for entry i of animatedViews, so both
     * must keep the same length and order.
     */
    private View[] animatedViews;
    private float[] scales;

    protected void buildObjectGraph() {
        W3ComponentProvider.get().
                newW3SoloProgressionFTUEDxComponent(new W3SoloSeriesFTUEDxModule(this)).
                inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter's constructor calls setMovesLimit on this fragment, so the graph must be
        // built before movesLimit is read below, otherwise it would still be 0.
        buildObjectGraph();
        View view = inflater.inflate(R.layout.solo_progression_ftue, container, false);
        ButterKnife.bind(this, view);

        // With a limit of 5, the text is formatted with 5 and the foreground label shows "5"; with
        // 0 the else branch hides both move labels and uses the two images without a move count.
        if (movesLimit > 0) {
            mFtueTextNow.setText(Html.fromHtml(getString(R.string.beat_word_masters_in_x_moves, movesLimit)));
            mFtueImageXMoves.setText(String.valueOf(movesLimit));
        } else {
            mFtueTextNow.setText(Html.fromHtml(getString(R.string.beat_word_masters)));
            mFtueImageXMoves.setVisibility(View.GONE);
            mFtueImageMoves.setVisibility(View.GONE);
            mFtueImageBackground.setImageResource(R.drawable.icon_solo_series_ftue_v1);
            mFtueImageForeground.setImageResource(R.drawable.icon_solo_series_ftue_02_v1);
        }

        // Array order is the on-screen reveal order: intro text, series name, background image,
        // foreground group, the "now" text, then the close area.
        animatedViews = new View[]{mFtueTextIntroduction, mFtueTextSeriesName, mFtueImageBackground, mFtueLayoutForeground, mFtueTextNow, mFtueLayoutClose};
        // The two image entries grow to 1.2 times their size, and every other view settles at its
        // normal size.
        scales = new float[]{1, 1, 1.2f, 1.2f, 1, 1};

        return view;
    }

    @Override
    public void setMovesLimit(int moves) {
        movesLimit = moves;
    }

    @Override
    public void startSoloProgressionFtue() {
        // animatedViews is only filled in onCreateView, so calling this before the view exists
        // throws a NullPointerException.
        ftueActive = true;
        animateViewAt(0);
    }

    /**
     * Each step fades the view to full opacity and scales it over 500 ms with an overshoot, so the
     * full chain of six views takes about 3 seconds.
     */
    private void animateViewAt(final int index) {
        W2AnimationUtils.SimpleAnimatorListener animatorListener = new W2AnimationUtils.SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The view is made visible when its animation starts, so a view is never shown
                // before its turn comes.
                animatedViews[index].setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if(!ftueActive) {
                    return;
                } else if(index < animatedViews.length - 1) {
                    animateViewAt(index + 1);
                }
            }
        };

        animatedViews[index].animate()
                .alpha(1.0f)
                .scaleX(scales[index])
                .scaleY(scales[index])
                .setInterpolator(new OvershootInterpolator())
                .setDuration(500)
                .setListener(animatorListener)
                .start();
    }

    @OnClick(R.id.solo_progression_ftue_layout_close)
    public void onCloseClicked() {
        // Navigation back happens first, and the presenter then records the tap and stores the
        // clicked state.
        getActivity().onBackPressed();
        mPresenter.onInterstitialClicked();
    }
}
