/*
 * Draws a profile line-graph row from a LineGraphPresenter. The title is set from a string
 * resource, the section labels go to the graph view, and each inner array of the graph data
 * becomes one line of the graph, animated in two passes.
 */
package com.meldelix.words2.ui.main.myprofile.linegraph;

import android.support.annotation.StringRes;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.ui.main.myprofile.LineGraphView;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.LineGraphPresenter;

public class ProfileLineGraphViewHolder extends ViewHolder<LineGraphPresenter> {
    @BindView(R.id.textview_stats_linegraph_title)
    TextView mTitleTextView;
    @BindView(R.id.stats_linegraph)
    LineGraphView mLineGraphView;
    @BindView(R.id.textview_stats_linegraph_score_me)
    TextView mScoreTextView;

    public ProfileLineGraphViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.profile_line_graph_view);
    }

    @Override
    public void bindPresenterData(LineGraphPresenter data) {
        super.bindPresenterData(data);
        setTitle(data.getTitleStringResource());
        setSectionLabels(data.getSectionLabels());
        setGraphData(data.getGraphData());
    }

    public void setTitle(@StringRes int titleResId) {
        mTitleTextView.setText(titleResId);
    }

    private void setSectionLabels(String[] labels) {
        mLineGraphView.initSectionLabels(labels);
    }

    private void setGraphData(float[][] data) {
        mLineGraphView.initNumLines(data.length);
        mLineGraphView.setLineTextView(0, mScoreTextView);
        for (int i = 0; i < data.length; i++) {
            mLineGraphView.setLineData(i, data[i], LineGraphView.LineAnimationType.Change, false);
        }
        for (int i = 0; i < data.length; i++) {
            if (data[i] != null) {
                mLineGraphView.setLineData(i, data[i], LineGraphView.LineAnimationType.Draw, true);
            }
        }
    }
}
