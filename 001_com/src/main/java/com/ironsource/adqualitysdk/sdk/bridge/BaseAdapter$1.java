/*
 * Hands back whatever the wrapped adapter's createValue produces, ignoring the argument list and
 * the callback context.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class BaseAdapter$1 implements BaseAdapter.BridgeFunction {

	private BaseAdapter baseAdapter;

	public BaseAdapter$1(BaseAdapter baseAdapter) {
		this.baseAdapter = baseAdapter;
	}

	@Override
	public final Object call(List<Object> list, Callback2 context) {
		return this.baseAdapter.createValue();
	}
}
