package com.meldelix.words2.myprofile.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class ProfileLineGraphViewHolder
        extends ViewHolder<ProfileLineGraphViewHolder.LineGraphPresenter>
{
    @BindView(R.id.textview_stats_linegraph_title)
    TextView mTitleTextView;

    @BindView(R.id.stats_linegraph)
    LineGraphView mLineGraphView;

    @BindView(R.id.textview_stats_linegraph_score_me)
    TextView mScoreTextView;

    public ProfileLineGraphViewHolder(ViewGroup parent)
    {
        super(parent, R.layout.profile_line_graph_view);
    }

    @Override
    public void bindPresenterData(LineGraphPresenter presenter)
    {
        super.bindPresenterData(presenter);
        this.setTitle(presenter.getTitleStringResource());
        this.setSectionLabels(presenter.getSectionLabels());
        this.setGraphData(presenter.getGraphData());
    }

    private void setSectionLabels(String[] sectionLabels)
    {
        mLineGraphView.initSectionLabels(sectionLabels);
    }

    private void setGraphData(float[][] graphData)
    {
        // graphData.length is read, so the array must be non-null; sizing the graph first lets the
        // later setLineData calls use indexes up to length minus one.
        mLineGraphView.initNumLines(graphData.length);
        // Line index 0 is paired with the score text view on every bind.
        mLineGraphView.setLineTextView(0, mScoreTextView);
        for (int i = 0; i < graphData.length; i++)
        {
            // The first pass sets every line, null entries included, with the Change animation and
            // a false flag.
            mLineGraphView.setLineData(i, graphData[i], LineGraphView.LineAnimationType.Change, false);
        }
        for (int i = 0; i < graphData.length; i++)
        {
            if (graphData[i] != null)
            {
                mLineGraphView.setLineData(i, graphData[i], LineGraphView.LineAnimationType.Draw, true);
            }
        }
    }

    public void setTitle(@StringRes int title)
    {
        mTitleTextView.setText(title);
    }

    interface LineGraphPresenter
    {
        int getTitleStringResource();

        String[] getSectionLabels();

        float[][] getGraphData();
    }
}
