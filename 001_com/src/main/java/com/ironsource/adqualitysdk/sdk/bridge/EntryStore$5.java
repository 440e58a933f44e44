/*
 * When executed, finds the store's entry under the key and gives it the bridge message; if no
 * entry exists, or the map was nulled, nothing is changed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class EntryStore$5 extends ExceptionReportingTask {

	private EntryStore entrystore;

	private String key;

	private BridgeMessage bridgeMessage;

	private boolean flag;

	public EntryStore$5(EntryStore entryStore, String str, BridgeMessage bridgeMessage, boolean z) {
		this.entrystore = entryStore;
		this.key = str;
		this.bridgeMessage = bridgeMessage;
		this.flag = z;
	}

	@Override // com.ironsource.adqualitysdk.sdk.bridge.ExceptionReportingTask
	public final void execute() {
		EntryStore entryStore = this.entrystore;
		// Returns null for an unknown key or once the store's map has been replaced with null.
		CacheEntry entry = EntryStore.getEntry(entryStore, this.key);
		if (entry != null) {
			entry.setMessage(this.bridgeMessage);
		}
	}
}
