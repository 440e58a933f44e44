/*
 * Receives the outcome of a weekly challenge opt-in request. Completion clears the retry marker
 * and tells the use case through updateCallbackRetValue. An error resends the opt-in with this
 * same callback, bounded by the retried marker. onPostExecute does nothing.
 */
package com.meldelix.words2.ui.settings.usecase;


import com.meldelix.words2.weeklychallenge.domain.SetWeeklyChallengeNotifToggleUseCase;
import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

final class WeeklyChallengeOptInCallback extends RemoteServiceCallback<Boolean>
{
	final SetWeeklyChallengeNotifToggleUseCase useCase;
	private boolean retried;
	
	WeeklyChallengeOptInCallback(SetWeeklyChallengeNotifToggleUseCase useCase) {
		this.useCase = useCase;
	}

	@Override
	public final void onPostExecute(int requestId, int value1, int value2, boolean flag1, boolean flag2, Boolean result){
		
	}
	
	@Override
	public final void onComplete(int requestId, Boolean result) {
		// Resetting here means a success after a retry leaves the callback ready to retry once
		// more if it is reused.
		retried = false;
		useCase.updateCallbackRetValue();
		
	}

	


	// Retries the opt-in once after a failure.
	@Override
	public final void onError(int requestId, RemoteServiceErrorCode errorCode, String message) {
		// Reuses this same callback; a second failure in a row ends the attempt.
		if (retried) {
			// Trace: fail, retry, fail ends here with retried false and no third request.
			retried = false;
			return;
		}
		retried = true;
		// Passing this routes the retry's outcome back to these handlers with retried already
		// true.
		useCase.weeklyChallengeManager.optIn(this);
		
	}

	
}
