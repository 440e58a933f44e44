/*
 * Runs several interstitial ad controllers side by side and shows whichever loaded one ranks best,
 * by revenue and then priority. precache picks the controllers not already in a cycle, marks them
 * attempted and issues one selectAds call under a fresh request id. The select-ads listener's
 * three-argument callback then hands each controller its own slot result to load. Each controller
 * reports back through its own lifecycle listener, which updates the shared tracker (queued on
 * load, dropped from the attempted set on dismissal, skip or failure) and forwards the event to
 * the app delegate. show pops the head of the loaded queue, and a display failure falls through to
 * the next loaded controller.
 */
package com.meldelix.sdk.mobileads;

import android.text.TextUtils;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.sdk.mobileads.model.AdSlotResult;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.PriorityBlockingQueue;

public class ParallelInterstitialController implements InterstitialAd {

	/**
	 * Labels for the client auction result report: a load type (FULL or PARTIAL) and a winning
	 * metric (CPM, PRIORITY or OTHER) go into one reason string in
	 * reportClientAuctionResultTaxonomy.
	 */
	public interface WINNING_REASON {
		public static final String FULLY_LOADED = "FULL";
		public static final String PARTIALLY_LOADED = "PARTIAL";
		public static final String CPM = "CPM";
		public static final String PRIORITY = "PRIORITY";
		public static final String OTHER = "OTHER";
	}

	private static final String LOG_TAG = "ParallelInterstitialController";

	private AdConfiguration adConfiguration;
	private AdRemoteService adRemoteService;
	private AdReportService adReportService;

	/**
	 * Rotated each time precache actually issues a request; previousRequestId keeps the prior
	 * value for the auction report. Both stay null until the first such precache.
	 */
	private String requestId;
	private String previousRequestId;

	/**
	 * Keyed by ad slot name; if two controllers share a name only the later one is kept here,
	 * although both were given a lifecycle listener.
	 */
	private Map<String, InterstitialController> interstitialControllersMap;
	private PALInterstitialControllersTracker interstitialControllersTracker;
	/**
	 * The one listener instance handed to every selectAds call made by precache.
	 */
	private PALSelectAdsListener selectAdsListener = new PALSelectAdsListener();

	private InterstitialAdDelegate delegate;

	private AdTargetingParameters adTargetingParameters;

	public ParallelInterstitialController(
			List<InterstitialController> interstitialControllers,
			AdRemoteService adRemoteService,
			AdReportService adReportService,
			AdConfiguration adConfiguration) {

		// The controller count becomes the loaded queue's initial capacity; PriorityBlockingQueue
		// rejects a capacity below one, so an empty controller list throws
		// IllegalArgumentException here.
		this(interstitialControllers,
				adRemoteService,
				adReportService,
				adConfiguration,
				new AdTargetingParameters(),
				new PALInterstitialControllersTracker(interstitialControllers.size()));
	}

	public ParallelInterstitialController(
			List<InterstitialController> interstitialControllers,
			AdRemoteService adRemoteService,
			AdReportService adReportService,
			AdConfiguration adConfiguration,
			AdTargetingParameters adTargetingParameters,
			PALInterstitialControllersTracker interstitialControllersTracker) {

		this.adRemoteService = adRemoteService;
		this.adReportService = adReportService;
		this.adConfiguration = adConfiguration;

		// Listeners are installed here with no app delegate; events are not forwarded until
		// setDelegate pushes one into them.
		this.interstitialControllersMap = createMapForControllersAndAddListeners(interstitialControllers);
		this.adTargetingParameters = adTargetingParameters;

		this.interstitialControllersTracker = interstitialControllersTracker;
	}

	/**
	 * Runs on every setDelegate. A controller whose delegate was replaced by something other than
	 * a PALInterstitialListener gets a fresh listener first, so the cast below cannot fail; each
	 * listener then forwards to the new app delegate.
	 */
	private void addDelegateToInterstitialControllerListeners() {
		for (InterstitialController controller : getInterstitialControllers()) {
			updateBadControllerListenerJustInCase(controller);
			PALInterstitialListener listener = (PALInterstitialListener) controller.getDelegate();
			listener.setDelegate(delegate);
		}
	}

	private void addLifeCycleListenersToController(InterstitialController controller) {
		// One listener per controller, so each callback knows which controller to move in the
		// tracker.
		controller.setDelegate(new PALInterstitialListener(controller));
	}

	private Map<String, InterstitialController> createMapForControllersAndAddListeners(
			List<InterstitialController> interstitialControllers) {

		Map<String, InterstitialController> createdMap = new HashMap<>();
		for (InterstitialController ic : interstitialControllers) {
			addLifeCycleListenersToController(ic);
			createdMap.put(ic.getAdSlotName(), ic);
		}
		return createdMap;
	}

	private boolean delegateIsNotPALInterstitialListener(
			InterstitialAdDelegate delegateToCheck) {
		return !(delegateToCheck instanceof PALInterstitialListener);
	}

	private void destroyInterstitialControllers() {
		for (InterstitialController controller : getInterstitialControllers()) {
			controller.destroy();
		}
	}

	private List<String> getControllerNames(Collection<InterstitialController> controllers) {
		List<String> list = new ArrayList<>();
		for (InterstitialController controller : controllers) {
			list.add(controller.getAdSlotName());
		}
		return list;
	}

	public Collection<InterstitialController> getInterstitialControllers() {
		return interstitialControllersMap.values();
	}

	private List<String> getOfferImageUrlFromInterstitialControllers() {
		List<String> offerImageUrls = new ArrayList<String>();
		for(InterstitialController controller : getInterstitialControllers()) {
			if(controller.offerImageUrl() != null) {
				offerImageUrls.add(controller.offerImageUrl());
			}
		}
		return offerImageUrls;
	}

	/**
	 * Compares the displayed controller with the runner-up still queued. Example: displayed
	 * revenue 2.5, runner-up 1.0 gives compare(1.0, 2.5) = -1, so CPM; equal revenue with
	 * displayed priority 1 against 3 gives PRIORITY; anything else, including no runner-up, gives
	 * OTHER.
	 */
	private String getWinningMetric(InterstitialController comparisonController,
			InterstitialController bestController) {

		if (bestController != null) {
			if (InterstitialControllerComparator
					.compareRevenueDescending(comparisonController, bestController) == -1) {
				return WINNING_REASON.CPM;

			} else if (InterstitialControllerComparator.comparePriorityAscending(
					comparisonController, bestController) == -1) {
				return WINNING_REASON.PRIORITY;
			}
		}

		return WINNING_REASON.OTHER;
	}

	/**
	 * Names missing from the map are skipped. A name with no entry in the results passes a null
	 * AdSlotResult on, which the tracker wraps in a one-element list.
	 */
	private void loadLineItemsByInterstitialControllers(List<String> controllerNames, String requestId,
			Map<String, AdSlotResult> adSlotResults) {

		for (String adSlotName : controllerNames) {
			InterstitialController ic = interstitialControllersMap.get(adSlotName);
			if (ic != null) {
				AdSlotResult adSlotResult = adSlotResults.get(adSlotName);
				interstitialControllersTracker.load(ic, requestId, adSlotResult);
			}
		}
	}

	/**
	 * A controller stays attempted from its request until dismissal, skip or failure, including
	 * while loaded and waiting to be shown, so this re-requests only controllers whose previous
	 * cycle has ended.
	 */
	private void loadUnattemptedAdsWithCallbackToListener(PALSelectAdsListener palSelectAdsListener) {

		// Ignore ad request for controllers that are still being attempted.
		Set<InterstitialController> unattemptedControllers =
				interstitialControllersTracker.getUnattempted(getInterstitialControllers());
		if (unattemptedControllers.isEmpty()) {
			AdLog.i(LOG_TAG, "Skipping precache since all ads are still being attempted");
			return;
		}

		// Marked before the network call, so a second precache made before the response arrives
		// skips these controllers instead of requesting them twice.
		interstitialControllersTracker.addToAttempted(unattemptedControllers);

		// Rotated before reporting so the load-ad report and the selectAds request carry the same
		// new id.
		updateCurrentAndPreviousRequestId();
		// Report the load ad call.
		reportLoadAdTaxonomy();

		adRemoteService.selectAds(
				getControllerNames(unattemptedControllers),
				requestId,
				adTargetingParameters,
				adConfiguration.getMaxInterstitialLineItems(),
				palSelectAdsListener);
	}

	/**
	 * Called from onDisplayedAd after show has already popped the displaying controller, so the
	 * queue head is the runner-up and one is added back to count the displayed ad. Example: with
	 * three controllers and two still queued, 2 + 1 = 3 equals the map size, giving FULL; with one
	 * still queued it is 2, giving PARTIAL. No runner-up reports a null slot name and revenue.
	 */
	private void reportClientAuctionResultTaxonomy(InterstitialController displayingIC) {
		InterstitialController bestController = interstitialControllersTracker.peekBestLoaded();
		boolean arePaidCountersNull = (bestController == null);
		int paidCountersSize = interstitialControllersTracker.loadedControllersSize() + 1;
		String loadedType = paidCountersSize == interstitialControllersMap.size() ?
				WINNING_REASON.FULLY_LOADED :
				WINNING_REASON.PARTIALLY_LOADED;

		adReportService.reportClientAuctionResult(displayingIC.getAdSlotName(), requestId,
				arePaidCountersNull ? null : bestController.getAdSlotName(),
						CommonUtils.concatBuilder(loadedType, "_")
						.append(getWinningMetric(displayingIC, bestController)).toString(),
						paidCountersSize, arePaidCountersNull ? null : Double.valueOf(bestController.getRevenue()));
	}

	/**
	 * Sent when selection results arrive and before any controller loads from them, so the loaded
	 * count covers only ads from earlier cycles still queued.
	 */
	private void reportClientAuctionTaxonomy() {
		adReportService.reportClientAuction(getName(), requestId,
				interstitialControllersMap.size(),
				interstitialControllersTracker.loadedControllersSize(),
				previousRequestId);
	}

	private void reportLoadAdTaxonomy() {
		adReportService.reportLoadAd(getName(), LineItem.AdSlotType.Interstitial, requestId, true, null);
	}

	private void setFacebookDelegateInInterstitialControllers(
			FacebookDelegate facebookDelegate) {

		for (InterstitialController controller : getInterstitialControllers()) {
			controller.setFacebookDelegate(facebookDelegate);
		}
	}

	/**
	 * Resets the controller's display state to IDLE and shows it with the precache flag true, as
	 * it came from the loaded queue.
	 */
	private void showFromInterstitialController(InterstitialController interstitialController, String sourceAdSlot) {
		interstitialController.mDisplayState = BaseInterstitialController.Interstitial.DisplayState.IDLE;
		interstitialController.show(true, sourceAdSlot);
	}

	/**
	 * A null or foreign delegate is replaced; an existing PALInterstitialListener is kept along
	 * with its app delegate.
	 */
	private void updateBadControllerListenerJustInCase(InterstitialController controller) {
		final InterstitialAdDelegate controllerDelegate = controller.getDelegate();
		if ((controllerDelegate == null) || (delegateIsNotPALInterstitialListener(controllerDelegate))) {
			controller.setDelegate(new PALInterstitialListener(controller));
		}
	}

	private void updateCurrentAndPreviousRequestId() {
		previousRequestId = requestId;
		requestId = UUID.randomUUID().toString();
	}

	@Override
	public void addTargetingParameter(String key, AdTargetingValue value) {
		adTargetingParameters.add(key, value);
	}

	@Override
	public void destroy() {
		destroyInterstitialControllers();
	}

	public AdConfiguration getAdConfiguration() {
		return adConfiguration;
	}

	public AdRemoteService getAdRemoteService() {
		return adRemoteService;
	}

	public InterstitialAdDelegate getDelegate() {
		return delegate;
	}

	/**
	 * Sorted slot names joined with colons, so the result does not depend on HashMap order; slots
	 * "b" and "a" give "a:b". Used in reports and in the failure callback of show.
	 */
	public String getName() {
		return TextUtils.join(":", new TreeSet<>(interstitialControllersMap.keySet()));
	}

	@Override
	public String getRequestId() {
		return requestId;
	}

	public PALSelectAdsListener getSelectAdsListener() {
		return selectAdsListener;
	}

	@Override
	public BrandedHudIcon getBrandedHudIcon() {
		return null;
	}

	@Override
	public boolean isAvailable() {
		// True only while some loaded controller is still queued; show removes the one it
		// displays.
		return interstitialControllersTracker.containsLoadedControllers();
	}

	@Override
	public String offerImageUrl() {
		// Joins the non-null URLs of all controllers with commas, or returns null when none has
		// one.
		List<String> offerImageUrls = getOfferImageUrlFromInterstitialControllers();
		return offerImageUrls.isEmpty() ?
				null : TextUtils.join(",", offerImageUrls);
	}

	@Override
	public void onPauseActivity() {
		AdLog.w(LOG_TAG, "Method onPauseActivity is unsupported");
	}

	@Override
	public void onResumeActivity() {
		AdLog.w(LOG_TAG, "Method onResumeActivity is unsupported");
	}

	@Override
	public void precache() {
		loadUnattemptedAdsWithCallbackToListener(selectAdsListener);
	}

	@Override
	public void removeAllTargetingParameters() {
		adTargetingParameters.removeAll();
	}

	@Override
	public void removeTargetingParameter(String key) {
		adTargetingParameters.remove(key);
	}

	@Override
	public void setDelegate(InterstitialAdDelegate delegate) {
		this.delegate = delegate;
		addDelegateToInterstitialControllerListeners();
	}

	@Override
	public void setFacebookDelegate(FacebookDelegate facebookDelegate) {
		setFacebookDelegateInInterstitialControllers(facebookDelegate);
	}

	@Override
	public void show(String sourceAdSlot) {
		// Removing the head (highest revenue, then lowest priority) keeps the same ad from being
		// shown twice; with nothing queued the app delegate gets the failure under the combined
		// name.
		InterstitialController interstitialController = interstitialControllersTracker.popBestLoaded();
		if (interstitialController == null) {
			AdLog.w(LOG_TAG, "Failed to display ads because no ads have been loaded");
			if (delegate != null) {
				delegate.onFailedToDisplayAd(getName(), false, sourceAdSlot);
			}

		} else {
			showFromInterstitialController(interstitialController, sourceAdSlot);
		}
	}

	@Override
	public void show(boolean fromPrecacheQueue, String sourceAdSlot) {
		// Both checks only log; the call always goes on to show(sourceAdSlot) whatever the flag
		// says.
		if (!fromPrecacheQueue) {
			AdLog.w(LOG_TAG, "Argument 'preachedOnly' is ignored,"
					+ " PAL interstitial ads are only shown after precaching");
		}

		if (TextUtils.isEmpty(sourceAdSlot)) {
			AdLog.w(LOG_TAG, "Empty surfaceName passed. You should be passing a non-empty surfaceName.");
		}
		show(sourceAdSlot);
	}

	/**
	 * Sorting interstitials by the following criteria: Revenue: descending,
	 * Priority: ascending
	 */
	public static class InterstitialControllerComparator implements Comparator<InterstitialController> {

		private static int comparePriorityAscending(InterstitialController ic1, InterstitialController ic2) {
			return Double.compare(ic1.getPriority(), ic2.getPriority());
		}

		private static int compareRevenueDescending(InterstitialController ic1, InterstitialController ic2) {
			return Double.compare(ic2.getRevenue(), ic1.getRevenue());
		}

		@Override
		public int compare(InterstitialController ic1, InterstitialController ic2) {
			// Example: A (revenue 3, priority 2) and B (3, 1) tie on revenue, and B comes first
			// since 1 < 2; C (5, 9) precedes both.
			int comparison = compareRevenueDescending(ic1, ic2);
			if (comparison == 0) {
				return comparePriorityAscending(ic1, ic2);
			}

			return comparison;
		}
	}

	/**
	 * Keeps two independent collections: a PriorityBlockingQueue of loaded controllers whose head
	 * is the best to show, and a synchronized set of controllers in a request-to-dismissal cycle.
	 * A loaded, unshown controller is in both.
	 */
	public static class PALInterstitialControllersTracker {

		private PriorityBlockingQueue<InterstitialController> loadedControllers;
		private Set<InterstitialController> attemptedControllers;

		public PALInterstitialControllersTracker(int queueCapacity) {
			loadedControllers = new PriorityBlockingQueue<>(queueCapacity, new InterstitialControllerComparator());
			attemptedControllers = Collections.synchronizedSet(new HashSet<InterstitialController>());
		}

		/**
		 * Puts the controller back into its loading state and hands it the
		 * selected ad slot result so that it loads the creative.
		 */
		private void prepareAndLoadCreative(InterstitialController controller,
				String requestId, AdSlotResult adSlotResult) {

			controller.setInternalStatesToLoading();
			controller.onSelectAdsComplete(requestId, Collections.singletonList(adSlotResult));
		}

		public void addLoaded(InterstitialController controller) {
			loadedControllers.add(controller);
		}

		public void addToAttempted(Collection<InterstitialController> controllers) {
			attemptedControllers.addAll(controllers);
		}

		public boolean containsLoadedControllers() {
			return !loadedControllers.isEmpty();
		}

		/**
		 * Returns a new set; neither the input nor the attempted set is changed.
		 */
		public Set<InterstitialController> getUnattempted(Collection<InterstitialController> controllers) {
			Set<InterstitialController> unattemptedControllers = new HashSet<>(controllers);
			unattemptedControllers.removeAll(attemptedControllers);
			return unattemptedControllers;
		}

		public boolean isBeingAttempted(InterstitialController controller) {
			return attemptedControllers.contains(controller);
		}

		/**
		 * The attempted set ignores duplicates, so marking here after precache already did so
		 * changes nothing.
		 */
		public void load(InterstitialController controller, String requestId, AdSlotResult adSlotResult) {
			controller.setRequestId(requestId);
			attemptedControllers.add(controller);
			prepareAndLoadCreative(controller, requestId, adSlotResult);
		}

		public int loadedControllersSize() {
			return loadedControllers.size();
		}

		public InterstitialController peekBestLoaded() {
			return loadedControllers.peek();
		}

		public InterstitialController popBestLoaded() {
			return loadedControllers.poll();
		}

		public void removeFromAttempted(InterstitialController controller) {
			attemptedControllers.remove(controller);
		}
	}

	/**
	 * Sits between one controller and the app delegate, updating the outer controller's tracker
	 * before forwarding each event; forwarding is skipped while no delegate is set.
	 */
	public class PALInterstitialListener implements com.meldelix.sdk.mobileads.InterstitialAdDelegate {

		private InterstitialController controller;
		private InterstitialAdDelegate delegate;

		public PALInterstitialListener(InterstitialController interstitialController) {
			this.controller = interstitialController;
		}

		/**
		 * A display failure falls through to the outer show, which pops the next best loaded
		 * controller; only with an empty queue is the failure forwarded. Each pop shrinks the
		 * queue, so repeated failures end once it is drained.
		 */
		private void showNextIfLoadedOtherWiseNotifyWithError(String adSlotName, boolean preachedOnly,
				String sourceAdSlot) {
			if (interstitialControllersTracker.loadedControllersSize() == 0) {
				if (delegate != null) {
					delegate.onFailedToDisplayAd(adSlotName, preachedOnly, sourceAdSlot);
				}
			} else {
				ParallelInterstitialController.this.show(sourceAdSlot);
			}
		}

		public InterstitialAdDelegate getDelegate() {
			return delegate;
		}

		@Override
		public float getVolumeForAd(String adSlotName) {
			// Volume 0 when no delegate is set.
			return delegate != null ?
					delegate.getVolumeForAd(adSlotName) : 0;
		}

		@Override
		public void onClickedAd(String adSlotName, String sourceAdSlot) {
			if (delegate != null) {
				delegate.onClickedAd(adSlotName, sourceAdSlot);
			}
		}

		@Override
		public void onDismissedAd(String adSlotName, boolean fromPreloadQueue, String sourceAdSlot) {
			// Dismissal ends this controller's cycle, making it eligible for the next precache.
			interstitialControllersTracker.removeFromAttempted(controller);
			if (delegate != null) {
				delegate.onDismissedAd(adSlotName, fromPreloadQueue, sourceAdSlot);
			}
		}

		@Override
		public void onDisplayedAd(String adSlotName, String sourceAdSlot) {
			// Reported before forwarding, while the queue still reflects the state right after
			// show popped this controller.
			reportClientAuctionResultTaxonomy(controller);
			if (delegate != null) {
				delegate.onDisplayedAd(adSlotName, sourceAdSlot);
			}
		}

		@Override
		public void onFailedMemoryThreshold(String adSlotName, String action, String sourceAdSlot) {
			interstitialControllersTracker.removeFromAttempted(controller);
			if (delegate != null) {
				delegate.onFailedMemoryThreshold(adSlotName, action, sourceAdSlot);
			}
		}

		@Override
		public void onFailedToDisplayAd(String adSlotName, boolean wasPreloaded, String sourceAdSlot) {
			interstitialControllersTracker.removeFromAttempted(controller);
			showNextIfLoadedOtherWiseNotifyWithError(adSlotName, wasPreloaded, sourceAdSlot);
		}

		@Override
		public void onFailedToLoadAd(String adSlotName) {
			interstitialControllersTracker.removeFromAttempted(controller);

			if (delegate != null) {
				delegate.onFailedToLoadAd(adSlotName);
			}
		}

		@Override
		public void onLoadedAd(String adSlotName) {
			// Queued for show but left in the attempted set, so precache will not request it again
			// until it is dismissed or fails.
			interstitialControllersTracker.addLoaded(controller);
			if (delegate != null) {
				delegate.onLoadedAd(adSlotName);
			}
		}

		@Override
		public void onSkippedAd(String adSlotName) {
			interstitialControllersTracker.removeFromAttempted(controller);
			if (delegate != null) {
				delegate.onSkippedAd(adSlotName);
			}
		}

		public void setDelegate(com.meldelix.sdk.mobileads.InterstitialAdDelegate delegate) {
			this.delegate = delegate;
		}
	}

	public class PALSelectAdsListener implements SelectAdsListener {

		@Override
		public void onSelectAdsComplete(String requestId, List<AdSlotResult> adSlotResults) {
			// Only the three-argument overload below does any work; this one always throws.
			throw new UnsupportedOperationException(
					"This method should never be called, and will go away in a future release");
		}

		public void onSelectAdsComplete(List<String> controllerNames, String requestId,
				Map<String, AdSlotResult> adSlotResults) {
			// A null result map is treated as empty, so every named controller still loads, each
			// with a null slot result.
			Map<String, AdSlotResult> safeMap = adSlotResults != null ? adSlotResults : Collections. <String, AdSlotResult> emptyMap();

			reportClientAuctionTaxonomy();

			loadLineItemsByInterstitialControllers(controllerNames, requestId, safeMap);
		}
	}
}
