package com.meldelix.words2.theirprofile.ui;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.myprofile.ui.LineGraphView;
import com.meldelix.wwf2.free.R;

public class ComparativeLineGraphViewHolder extends ViewHolder<ComparativeLineGraphViewHolder.Presenter> {

    /**
     * These indices must agree between the setLineTextView calls and the setLineData calls, or a
     * series would update the other player's score label.
     */
    private static final int MY_LINE_INDEX = 0;
    private static final int THEIR_LINE_INDEX = 1;

    public interface Presenter {
        @StringRes
        int getLineGraphTitle();
        String[] getSectionLabels();
        @Nullable
        float[] getMyGraphData();
        @Nullable
        float[] getTheirGraphData();
        @Nullable
        String getTheirName();
    }

    @BindView(R.id.stats_comparative_linegraph)
    LineGraphView mLineGraphView;

    @BindView(R.id.textview_comparative_line_graph_title)
    TextView mTitleTextView;

    @BindView(R.id.textview_stats_comparative_linegraph_score_me)
    TextView mMyScoreTextView;

    @BindView(R.id.textview_stats_comparative_linegraph_score_them)
    TextView mTheirScoreTextView;

    @BindView(R.id.textview_stats_comparative_linegraph_user_them)
    TextView mTheirNameTextView;

    /**
     * The bound view fields are used right after super returns, so the base constructor must
     * already have bound them; otherwise these graph calls would hit null.
     */
    public ComparativeLineGraphViewHolder(ViewGroup parent) {
        super(parent, R.layout.comparative_line_graph_view);
        mLineGraphView.initNumLines(2);
        mLineGraphView.setLineTextView(MY_LINE_INDEX, mMyScoreTextView);
        mLineGraphView.setLineTextView(THEIR_LINE_INDEX, mTheirScoreTextView);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        setTitle(presenter.getLineGraphTitle());
        setTheirName(presenter.getTheirName());
        setSectionLabels(presenter.getSectionLabels());
        setMyGraphData(presenter.getMyGraphData());
        setTheirGraphData(presenter.getTheirGraphData());
    }

    public void setTitle(@StringRes int resId) {
        mTitleTextView.setText(resId);
    }

    /**
     * A null or empty name leaves the previous text in place, so a reused holder can keep an
     * earlier opponent's name.
     */
    public void setTheirName(@Nullable String theirName) {
        if (!TextUtils.isEmpty(theirName)) {
            mTheirNameTextView.setText(theirName);
        }
    }

    private void setSectionLabels(String[] sectionLabels) {
        mLineGraphView.initSectionLabels(sectionLabels);
    }

    /**
     * A null series is skipped, which leaves whatever data the graph already held for this line
     * index. Non-null data is set with the Draw animation type.
     */
    private void setMyGraphData(@Nullable final float[] data) {
        if (data != null) {
            mLineGraphView.setLineData(MY_LINE_INDEX, data, LineGraphView.LineAnimationType.Draw, true);
        }
    }

    private void setTheirGraphData(@Nullable final float[] data) {
        if (data != null) {
            mLineGraphView.setLineData(THEIR_LINE_INDEX, data, LineGraphView.LineAnimationType.Draw, true);
        }
    }
}
