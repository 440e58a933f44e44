/*
 * Stand-in for com.chartboost.heliumsdk.ad.HeliumFullscreenAdListener of Chartboost Helium SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.chartboost.heliumsdk.ad;

public interface HeliumFullscreenAdListener {
}
