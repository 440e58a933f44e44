/*
 * Empties the store's entry map and then drops the reference to it, leaving the store with no map.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Map;

public final class EntryStore$4 extends ExceptionReportingTask {

	private EntryStore entrystore;

	public EntryStore$4(EntryStore entryStore) {
		this.entrystore = entryStore;
	}

	@Override // com.ironsource.adqualitysdk.sdk.bridge.ExceptionReportingTask
	public final void execute() {
		EntryStore.getEntries(this.entrystore).clear();
		// After this, getEntry and getData return null for every key.
		EntryStore.setEntries(this.entrystore, (Map) null);
	}
}
