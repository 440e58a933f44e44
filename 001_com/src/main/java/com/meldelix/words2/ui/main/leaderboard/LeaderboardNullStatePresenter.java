/*
 * Supplies the subtitle and tap handling for the leaderboard's empty-state cell and keeps the
 * subtitle in step with pending smart-match requests. On a SMART_MATCH_WIDGET_UPDATE event, the
 * request count from the smart match manager picks a subtitle string. That string is cached and
 * pushed to the cell through updateCellSafe. Taps start a random game through the navigator, and
 * detaching from the adapter deregisters this handler from the bus.
 */
package com.meldelix.words2.ui.main.leaderboard;


import android.text.TextUtils;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.Event.Type;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.eventbus.EventBus.IEventHandler;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class LeaderboardNullStatePresenter extends RecyclerViewPresenter<Void> implements EventBus.IEventHandler, LeaderboardNullStateViewHolder.Presenter {
	/**
	 * Null until the first update event; getCellSubtitle then falls back to the create_opponent
	 * string, as it does for an empty value.
	 */
	private String cellSubtitle;

	private SmartMatchManager gameCenter;

	private EventBus eventBus;

	private CreateRandomGameNavigator createRandomGameNavigator;

	/////////
	// Constructor
	/////////

	@Inject public LeaderboardNullStatePresenter(CreateRandomGameNavigator createRandomGameNavigator, EventBus eventBus, SmartMatchManager gameCenter) {
		super(LeaderboardNullStateViewHolder.class);
		this.createRandomGameNavigator = createRandomGameNavigator;
		this.eventBus = eventBus;
		this.gameCenter = gameCenter;
	}

	/////////
	// Presenter
	/////////

	@Override
	public String getCellSubtitle() {
		final String cellSubtitle = this.cellSubtitle;

		return TextUtils.isEmpty(cellSubtitle) ? context.getString(
				R.string.create_opponent) : cellSubtitle;
	}

	@Override public void onSmartMatchClicked() {
		this.createRandomGameNavigator.execute(GameCreateType.LeaderboardSmartMatchButton);
	}

	/////////
	// EventBus
	/////////

	@Override
	public void onEventDispatched(Event event) {
		Event.Type eventType = event.getEventType();

		switch (eventType) {
		case SMART_MATCH_WIDGET_UPDATE:
			int numOfAllSmartMatchRequests = this.gameCenter.getNumOfAllSmartMatchRequests();

			// Example: 0 requests gives create_opponent, 1 gives create_searching, and 3 gives
			// create_searching_multiple formatted with 3.
			if (numOfAllSmartMatchRequests > 0) {
				if (numOfAllSmartMatchRequests == 1) {
					this.cellSubtitle = this.context.getString(R.string.create_searching);
				} else {
					this.cellSubtitle = this.context.getString(R.string.create_searching_multiple, numOfAllSmartMatchRequests);
				}
			} else {
				this.cellSubtitle = this.context.getString(R.string.create_opponent);
			}

			updateCellSafe();
		default:
		}
	}

	@Override public void onDetachedFromAdapter() {
		super.onDetachedFromAdapter();

		// Stops update events from reaching a presenter that is no longer attached to an adapter.
		this.eventBus.deregisterHandler(this);
	}
}
