/*
 * Single callback the manager calls when the community prestitial should be shown.
 */
package com.meldelix.words2.managers;

public interface Words2CommunityManager$ICommunityPrestitialRequestListener {
    void onRequestingCommunityPrestitial();
}
