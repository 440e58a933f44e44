/*
 * Abstract base for stored game records, each reporting which game it belongs to.
 */
package com.meldelix.words2.move.data;

import com.meldelix.wwf3.base.localstorage.ModelObject;

public abstract class GameAction extends ModelObject
{
	GameAction() {
		super();
	}

	GameAction(int pk) {
		super(pk);
	}

	public abstract long getGameId();
}
