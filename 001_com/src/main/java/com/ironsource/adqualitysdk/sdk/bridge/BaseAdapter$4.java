package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class BaseAdapter$4 implements BaseAdapter.BridgeFunction {

	private BaseAdapter baseAdapter;

	public BaseAdapter$4(BaseAdapter baseAdapter) {
		this.baseAdapter = baseAdapter;
	}

	@Override
	public final Object call(List<Object> list, Callback2 context) {
		return BaseAdapter.findValue(this.baseAdapter, (String) list.get(0));
	}
}
