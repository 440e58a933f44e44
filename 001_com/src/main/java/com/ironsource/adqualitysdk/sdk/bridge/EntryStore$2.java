/*
 * When executed, looks up the store's entry under the key and changes its state; an unknown key or
 * a nulled map leaves everything untouched.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class EntryStore$2 extends ExceptionReportingTask {

	private EntryStore entrystore;

	private String key;

	private CacheEntry.EntryState entryState;

	public EntryStore$2(EntryStore entryStore, String key, CacheEntry.EntryState entryState) {
		this.entrystore = entryStore;
		this.key = key;
		this.entryState = entryState;
	}

	@Override // com.ironsource.adqualitysdk.sdk.bridge.ExceptionReportingTask
	public final void execute() {
		EntryStore entryStore = this.entrystore;
		// A null here means either an unknown key or a store whose map was already dropped.
		CacheEntry entry = EntryStore.getEntry(entryStore, this.key);
		if (entry != null) {
			entry.setState(this.entryState);
		}
	}
}
