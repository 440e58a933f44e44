package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.ClientStorageValue;
import com.meldelix.sdk.mobileads.model.IncentivizedCredit;

import java.util.List;
import java.util.Map;

public interface AdLocalStorage extends AdService {
    void addEvent(AdEvent event);
    void deleteEvents(List<AdEvent> events);
    void updateEventAttemptCount(List<AdEvent> events);
    void setEventsPending(List<AdEvent> events);
    /**
     * Returns events not yet marked pending by setEventsPending; resetEvents clears that mark
     * again.
     */
    List<AdEvent> getNonPendingEvents();
    void resetEvents(List<AdEvent> events);
    void resetAllEvents();

    void                    addCredit(IncentivizedCredit credit);
    List<IncentivizedCredit> getCredits();
    void                    updateCredit(IncentivizedCredit credit);
    void                    deleteCredit(IncentivizedCredit credit);

    void                    updateClientStorageData(Map<String, ClientStorageValue> data);
    Map<String, ClientStorageValue> getClientStorageValues();
}
