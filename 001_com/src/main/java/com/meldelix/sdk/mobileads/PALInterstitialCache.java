package com.meldelix.sdk.mobileads;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * Stores preloaded Interstitials, ordered by priority, and keeps track of the Interstitials for
 * which a load was attempted.
 */
class PALInterstitialCache {
  /**
   * Queue ordered by InterstitialController.getPriority(). The constructor size is only an initial
   * capacity. The queue grows past it and never evicts.
   */
  private PriorityBlockingQueue<InterstitialController> loadedControllers;
  // Attempted and failed load attempts.
  private Set<InterstitialController> attemptedControllers;

  /**
   * palCacheSize must be at least 1, or PriorityBlockingQueue throws IllegalArgumentException.
   */
  PALInterstitialCache(int palCacheSize) {
    loadedControllers =
        new PriorityBlockingQueue<>(palCacheSize, new InterstitialControllerComparator());
    // Synchronized so that callers on different threads can share the set, as they share the
    // blocking queue.
    attemptedControllers = Collections.synchronizedSet(new HashSet<InterstitialController>());
  }

  /**
   * Returns if the cache is empty, only checks for loaded Interstitials.
   */
  boolean isEmpty() {
    return loadedControllers.isEmpty();
  }

  /**
   * Returns true if a previous attempt to load for the given ad slot was made, the result may be
   * either failed or succeeded. A subsequent precache attempt won't proceed if the previous
   * attempt was already made for the given Ad slot name.
   */
  boolean contains(InterstitialController controller) {
    // NOTE: even after controllers are added for caching they are being removed after being
    // displayed.
    return attemptedControllers.contains(controller);
  }

  /** Remove an InterstitialController from the attemptedControllers group */
  boolean remove(InterstitialController controller) {
    return attemptedControllers.remove(controller);
  }

  /**
   * It performs the precache if no previous attempts have been made for the given controller.
   */
  void load(InterstitialController controller) {
    // Controllers already attempted are skipped, so precache() runs at most once until the
    // controller is removed or popped.
    if (contains(controller)) {
      return;
    }

    // Marked before precache() so that a reentrant load() during precache does not start a second
    // attempt.
    attemptedControllers.add(controller);
    controller.precache();
  }

  /**
   * Inserts a precached controller into the queue of loaded Interstitials.
   */
  void add(InterstitialController controller) {
    // A controller added directly also counts as attempted, so a later load() for it is ignored.
    attemptedControllers.add(controller);
    loadedControllers.add(controller);
  }

  /**
   * Extracts the next Interstitial controller based on the PriorityBlockingQueue.
   */
  InterstitialController pop() {
    // poll() returns null instead of blocking when nothing is loaded. The controller with the
    // lowest priority value comes out first.
    InterstitialController controller = loadedControllers.poll();
    // We should remove the controller from attemptedControllers if it has been pulled from
    // loadedControllers, otherwise contains() would keep returning true and the controller
    // would never be precached again.
    if (controller != null) {
      attemptedControllers.remove(controller);
    }
    return controller;
  }

  class InterstitialControllerComparator implements Comparator<InterstitialController> {
    private InterstitialControllerComparator() {}

    @Override
    public int compare(InterstitialController leftController, InterstitialController rightController) {
      // The order is ascending by getPriority().
      return Integer.compare(leftController.getPriority(), rightController.getPriority());
    }
  }
}
