/*
 * Handles profile updates and failures with empty methods, so both are ignored.
 */
package com.meldelix.wwf3.zlmc.domain;

import java.util.List;

public class SimpleProfileDataConsumer implements ProfileFetchAsyncTask.IProfileDataConsumer {

    @Override
	public void onProfileUpdate(List<Profile> list) {
	}

    @Override
	public void onProfileUpdateFailed(Throwable e) {
	}

}
