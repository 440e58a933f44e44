/*
 * Receives the outcome of a weekly challenge opt-out request. Completion notifies the use case
 * through updateCallbackRetValue, and an error may resend the opt-out through the use case's
 * manager with this same instance. retried is never cleared, so a single instance retries at most
 * once over its whole life.
 */
package com.meldelix.words2.ui.settings.usecase;


import com.meldelix.words2.weeklychallenge.domain.SetWeeklyChallengeNotifToggleUseCase;
import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

final class WeeklyChallengeOptOutCallback extends RemoteServiceCallback<Boolean>
{
	final SetWeeklyChallengeNotifToggleUseCase useCase;
	private boolean retried;
	
	WeeklyChallengeOptOutCallback(SetWeeklyChallengeNotifToggleUseCase useCase) {
		this.useCase = useCase;
	}

	@Override
	public final void onPostExecute(int requestId, int value1, int value2, boolean flag1, boolean flag2, Boolean result){
		
	}
	
	@Override
	public final void onComplete(int requestId, Boolean result) {
		// Leaves retried untouched, even after a successful retry.
		useCase.updateCallbackRetValue();
		
	}

	// Retries the opt-out once after a failure.
	@Override
	public final void onError(int requestId, RemoteServiceErrorCode errorCode, String message) {
		// Reuses this same callback, which starts at most one further opt-out.
		if (!retried) {
			// Set before calling optOut, so an error reported by the retry finds it already true
			// and stops.
			retried = true;
			useCase.weeklyChallengeManager.optOut(this);
		}
		
	}

}
