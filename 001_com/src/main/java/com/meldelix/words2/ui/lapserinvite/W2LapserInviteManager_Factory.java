/*
 * Creates the manager by taking one instance of each of its six dependencies from their providers
 * and passing them to its constructor. The factory keeps no manager, so each get call builds a new
 * one and asks every provider again.
 */
package com.meldelix.words2.ui.lapserinvite;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2LapserInviteManager_Factory implements Factory<W2LapserInviteManager> {
	private final Provider<Words2Application> appProvider;
	private final Provider<Words2UserCenter> userCenterProvider;
	private final Provider<EventBus> eventBusProvider;
	private final Provider<Words2ZTrackHelper> trackHelperProvider;
	private final Provider<EOSManager> eosManagerProvider;
	private final Provider<FacebookManager> facebookManagerProvider;

	public W2LapserInviteManager_Factory(Provider<Words2Application> appProvider, 
			Provider<Words2UserCenter> userCenterProvider, 
			Provider<EventBus> eventBusProvider, 
			Provider<Words2ZTrackHelper> trackHelperProvider, 
			Provider<EOSManager> eosManagerProvider, 
			Provider<FacebookManager> facebookManagerProvider) {  
		// These null checks are Java assert statements, so they run only when assertions are
		// enabled; otherwise a null provider fails later, in get.
		assert appProvider != null;
		this.appProvider = appProvider; 
		assert userCenterProvider != null;
		this.userCenterProvider = userCenterProvider; 
		assert eventBusProvider != null;
		this.eventBusProvider = eventBusProvider; 
		assert trackHelperProvider != null;
		this.trackHelperProvider = trackHelperProvider; 
		assert eosManagerProvider != null;
		this.eosManagerProvider = eosManagerProvider; 
		assert facebookManagerProvider != null;
		this.facebookManagerProvider = facebookManagerProvider;  
	}

	@Override 
	public W2LapserInviteManager get() {  
		// The argument order must match the manager constructor. Building a manager also registers
		// it on the event bus, because its constructor does that.
		return new W2LapserInviteManager(
				appProvider.get(), userCenterProvider.get(), eventBusProvider.get(), trackHelperProvider.get(), eosManagerProvider.get(), facebookManagerProvider.get());  
	}

	/**
	 * Only wraps the six providers in a new factory; no provider is called until get.
	 */
	public static Factory<W2LapserInviteManager> create(Provider<Words2Application> appProvider, 
			Provider<Words2UserCenter> userCenterProvider, 
			Provider<EventBus> eventBusProvider, 
			Provider<Words2ZTrackHelper> trackHelperProvider, 
			Provider<EOSManager> eosManagerProvider, 
			Provider<FacebookManager> facebookManagerProvider) {  
		return new W2LapserInviteManager_Factory(appProvider, userCenterProvider, eventBusProvider, trackHelperProvider, eosManagerProvider, facebookManagerProvider);  
	}

}
