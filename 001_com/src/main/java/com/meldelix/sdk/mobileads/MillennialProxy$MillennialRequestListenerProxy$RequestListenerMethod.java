/*
 * Names the Millennial request listener callbacks; isMethod matches a method name string against a
 * constant by exact, case-sensitive comparison.
 */
package com.meldelix.sdk.mobileads;

enum MillennialProxy$MillennialRequestListenerProxy$RequestListenerMethod {
        MMAdOverlayLaunched, MMAdOverlayClosed, MMAdRequestIsCaching, requestCompleted, requestFailed, onSingleTap;

        public final boolean isMethod(String name) {
            return this.name().equals(name);
        }
    }
