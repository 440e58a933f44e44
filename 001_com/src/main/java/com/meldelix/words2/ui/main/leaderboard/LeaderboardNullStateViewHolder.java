/*
 * Holds the leaderboard empty-state cell inflated from leaderboard_null_state. It shows a subtitle
 * taken from its presenter and reports taps on the smart match area back to that presenter. The
 * nested Presenter interface is the contract that presenter implements.
 */
package com.meldelix.words2.ui.main.leaderboard;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

public class LeaderboardNullStateViewHolder extends ViewHolder<LeaderboardNullStateViewHolder.Presenter> {
	@BindView(R.id.textview_creategame_random_sub) TextView mCellSubtitle;

	/////////
	// Constructor
	/////////

	public LeaderboardNullStateViewHolder(ViewGroup viewGroup) {
		super(viewGroup, R.layout.leaderboard_null_state);
	}

	/////////
	// ViewHolder
	/////////

	@Override public void bindPresenterData(LeaderboardNullStateViewHolder.Presenter dataHolder) {
		super.bindPresenterData(dataHolder);

		// The subtitle text is copied once per bind, so later changes in the presenter appear only
		// after another bind.
		setCellSubtitle(dataHolder.getCellSubtitle());
	}

	/////////
	// UI
	/////////

	@OnClick(R.id.layout_leaderboard_null_state_smart_match) void onLeaderboardSmartMatchClicked() {
		// Taps that arrive while no presenter is bound are ignored.
		if (mPresenter != null) {
			mPresenter.onSmartMatchClicked();
		}
	}

	/////////
	// View Modification
	/////////

	private void setCellSubtitle(String cellSubtitle) {
		this.mCellSubtitle.setText(cellSubtitle);
	}

    public interface Presenter {
    	void onSmartMatchClicked();
    	String getCellSubtitle();
    }
}
