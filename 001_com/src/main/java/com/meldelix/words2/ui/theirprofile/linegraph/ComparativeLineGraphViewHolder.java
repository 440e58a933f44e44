/*
 * Renders one comparative line graph row: a title, the opponent's name, and a two-line graph whose
 * lines hold my move scores and the opponent's. The constructor sets up the graph's two lines and
 * links each to its score text view. bindPresenterData then pulls every value from a Presenter and
 * pushes it into the views.
 */
package com.meldelix.words2.ui.theirprofile.linegraph;

import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.ui.main.myprofile.LineGraphView;
import com.meldelix.wwf2.free.R;

public class ComparativeLineGraphViewHolder extends ViewHolder<ComparativeLineGraphViewHolder.Presenter> {
    /**
     * Line slots in the graph; both must stay below the count of 2 given to initNumLines.
     */
    private static final int MY_LINE_INDEX = 0;
    private static final int THEIR_LINE_INDEX = 1;

    @BindView(R.id.textview_comparative_line_graph_title) TextView mTitleTextView;
    @BindView(R.id.stats_comparative_linegraph) LineGraphView mLineGraphView;
    @BindView(R.id.textview_stats_comparative_linegraph_score_me) TextView mMyScoreTextView;
    @BindView(R.id.textview_stats_comparative_linegraph_score_them) TextView mTheirScoreTextView;
    @BindView(R.id.textview_stats_comparative_linegraph_user_them) TextView mTheirNameTextView;

    public ComparativeLineGraphViewHolder(ViewGroup parent) {
        super(parent, R.layout.comparative_line_graph_view);
        // mLineGraphView is used right after super, so the bound views must already be set when
        // the base constructor returns.
        mLineGraphView.initNumLines(2);
        mLineGraphView.setLineTextView(MY_LINE_INDEX,mMyScoreTextView);
        mLineGraphView.setLineTextView(THEIR_LINE_INDEX, mTheirScoreTextView);
    }

    @Override
    public void bindPresenterData(ComparativeLineGraphViewHolder.Presenter presenter) {
        super.bindPresenterData(presenter);
        setTitle(presenter.getLineGraphTitle());
        setTheirName(presenter.getTheirName());
        setSectionLabels(presenter.getSectionLabels());
        setMyGraphData(presenter.getMyGraphData());
        setTheirGraphData(presenter.getTheirGraphData());
    }

    public void setTitle(@StringRes int titleRes) {
        mTitleTextView.setText(titleRes);
    }

    private void setSectionLabels(String[] sectionLabels) {
        mLineGraphView.initSectionLabels(sectionLabels);
    }

    private void setMyGraphData(@Nullable float[] data) {
        // A null array skips the call, so the view keeps whatever line it held before.
        if(data != null) {
            mLineGraphView.setLineData(MY_LINE_INDEX, data, LineGraphView.LineAnimationType.Draw, true);
        }
    }

    private void setTheirGraphData(@Nullable float[] data) {
        if(data != null) {
            mLineGraphView.setLineData(THEIR_LINE_INDEX,data, LineGraphView.LineAnimationType.Draw, true);
        }
    }

    public void setTheirName(@Nullable String theirName) {
        // A null or empty name leaves the text view's previous text in place.
        if(!TextUtils.isEmpty(theirName)) {
            mTheirNameTextView.setText(theirName);
        }
    }

    /**
     * bindPresenterData reads this on each bind. The title is a string resource id, and the three
     * nullable values may be missing.
     */
    public interface Presenter {
        @StringRes
        int getLineGraphTitle();
        String[] getSectionLabels();
        @Nullable float[] getMyGraphData();
        @Nullable float[] getTheirGraphData();
        @Nullable String getTheirName();
    }
}
