package com.meldelix.sdk.mobileads.customcontent;

import java.util.List;

/**
 * The app's side of custom content: the content loaded for a slot, and what became of a click.
 */
public interface CustomContentDelegate {

    void onLoadedCustomContent(List<CustomContent> content, String adSlotName);

    void onFailedLoadCustomContent(String adSlotName, String cause);

    void onHandledClick(String adSlotName, long lineItemId, String url);

    /**
     * The failure form of onHandledClick: the same slot, line item and URL, plus the error text.
     */
    void onFailedHandleClick(String adSlotName, long lineItemId, String url, String error);
}
