/*
 * Event queue used by AdEventUploader: fetch non-pending events, mark them pending while sending,
 * then delete them, or update attempt counts and reset them after a retryable failure.
 */
package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.model.AdEvent;

import java.util.List;

public interface AdLocalStorage extends AdService {
    void addEvent(AdEvent event);
    void deleteEvents(List<AdEvent> events);
    void updateEventAttemptCount(List<AdEvent> events);
    void setEventsPending(List<AdEvent> events);
    List<AdEvent> getNonPendingEvents();
    void resetEvents(List<AdEvent> events);
    void resetAllEvents();


}
